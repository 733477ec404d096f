// Stand-in of the host (Minecraft 1.20.1), not the host: the player's two hands.
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

public final class LocalPlayer {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHand;
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return offHand;
    }
}
