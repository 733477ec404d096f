// Stand-in of the host (Minecraft 1.20.1), not the host: one wrapped line of text.
package net.minecraft.util;

public final class FormattedCharSequence {
    private final String text;

    public FormattedCharSequence(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
