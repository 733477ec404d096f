// Stand-in of the host (Minecraft 1.20.1), not the host: the client, holding the player, the open
// screen, the window's GUI size, the keyboard's Control state and the registered key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    private static Minecraft instance;

    /** player, null until one joins */
    public LocalPlayer f_91074_;
    /** the open screen, or null */
    public Screen f_91080_;

    public final Font font = new Font();
    /** The key settings: every mapping registered, as the controls list shows them. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public int guiWidth = 854;
    public int guiHeight = 480;
    public boolean controlDown;

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** setScreen: opens the screen at the window's GUI size, or closes with null. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(font, guiWidth, guiHeight);
        }
    }
}
