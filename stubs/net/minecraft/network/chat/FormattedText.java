// Stand-in of the host (Minecraft 1.20.1), not the host: text that can be read as a string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
