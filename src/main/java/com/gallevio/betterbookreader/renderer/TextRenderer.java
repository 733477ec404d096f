/*
 * Wraps a Component to a pixel width and draws as many lines as fit in a pixel height, spaced
 * LINE_HEIGHT apart in one fixed color.
 */
package com.gallevio.betterbookreader.renderer;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class TextRenderer {
    public static final int LINE_HEIGHT = 10;
    private static final int DEFAULT_TEXT_COLOR = 0xFF3A2A1E;

    public void drawWrapped(GuiGraphics graphics, Font font, Component text,
                            int x, int y, int width, int height) {
        // Null or empty text returns before any wrapping work.
        if (text == null || text.getString().isEmpty()) {
            return;
        }

        List<FormattedCharSequence> lines = font.m_92923_(text, width);
        // Integer division: a height of 150 allows 15 lines, and any wrapped lines past that are
        // dropped rather than drawn outside the box.
        int maximumLines = height / LINE_HEIGHT;
        for (int index = 0; index < Math.min(lines.size(), maximumLines); index++) {
            graphics.m_280649_(font, lines.get(index), x, y + index * LINE_HEIGHT, DEFAULT_TEXT_COLOR, false);
        }
    }
}
