// Stand-in of the host (Forge 47), not the host: IN_GAME is active while no screen is open, GUI
// while one is.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME,
    GUI;

    @Override
    public boolean isActive() {
        return (Minecraft.m_91087_().f_91080_ != null) == (this == GUI);
    }
}
