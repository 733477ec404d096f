// Stand-in of the host (Minecraft 1.20.1), not the host: an item, known by its name.
package net.minecraft.world.item;

public final class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
