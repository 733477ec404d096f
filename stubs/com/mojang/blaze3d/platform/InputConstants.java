// Stand-in of the host (Minecraft 1.20.1), not the host: keys as the keyboard reports them.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type {
        KEYSYM,
        SCANCODE
    }

    /** One key: its type and code; equal by both. */
    public record Key(Type type, int code) {
    }

    private InputConstants() {
    }

    /** The key for a key event; a key code of -1 means the scan code names it. */
    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? new Key(Type.SCANCODE, scanCode) : new Key(Type.KEYSYM, keyCode);
    }
}
