// Stand-in of the host (Minecraft 1.20.1), not the host: breaks text into lines no wider than a
// width, at spaces where it can, and always at a line break.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public final class StringSplitter {
    /** splitLines */
    public List<FormattedText> m_92432_(String text, int width, Style style) {
        int maximumChars = Math.max(1, width / Font.CHAR_WIDTH);
        List<FormattedText> lines = new ArrayList<>();
        for (String rest : text.split("\n", -1)) {
            while (rest.length() > maximumChars) {
                // The last space that still leaves the line within the width; it is dropped.
                int space = rest.lastIndexOf(' ', maximumChars);
                int end = space > 0 ? space : maximumChars;
                lines.add(Component.m_237113_(rest.substring(0, end)));
                rest = rest.substring(space > 0 ? end + 1 : end);
            }
            lines.add(Component.m_237113_(rest));
        }
        return lines;
    }
}
