// Stand-in of the host (Minecraft 1.20.1), not the host: an item with its tag, if any.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, null);

    private final Item item;
    private final CompoundTag tag;

    public ItemStack(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag;
    }

    /** is */
    public boolean m_150930_(Item other) {
        return item == other;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == Items.AIR;
    }

    /** hasTag */
    public boolean m_41782_() {
        return tag != null;
    }

    /** getTag, null without one */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }
}
