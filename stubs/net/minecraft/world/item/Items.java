// Stand-in of the host (Minecraft 1.20.1), not the host: the items used here.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("air");
    /** written_book */
    public static final Item f_42615_ = new Item("written_book");

    private Items() {
    }
}
