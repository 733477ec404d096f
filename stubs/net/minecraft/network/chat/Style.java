// Stand-in of the host (Minecraft 1.20.1), not the host: text style; only the empty one is used.
package net.minecraft.network.chat;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style();

    private Style() {
    }
}
