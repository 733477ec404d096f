// Stand-in of the host (Minecraft 1.20.1), not the host: a font whose every character is 6 pixels
// wide, with lines 9 pixels high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public final class Font {
    public static final int CHAR_WIDTH = 6;

    private final StringSplitter splitter = new StringSplitter();

    /** getSplitter */
    public StringSplitter m_92865_() {
        return splitter;
    }

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** plainSubstrByWidth: the longest start of the text that fits the width. */
    public String m_92834_(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width / CHAR_WIDTH)));
    }

    /** split: the text broken into lines no wider than the width. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (FormattedText line : splitter.m_92432_(text.getString(), width, Style.f_131099_)) {
            lines.add(new FormattedCharSequence(line.getString()));
        }
        return lines;
    }
}
