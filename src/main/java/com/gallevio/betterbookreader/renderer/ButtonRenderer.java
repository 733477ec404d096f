/*
 * Draws one row of four controls at y 260: textured previous and next buttons, and plain filled
 * zoom buttons. It also answers hit tests from the same constants. render gets each hover state
 * from those hit-test methods, so the drawn highlight and the clickable area always agree,
 * provided callers pass the same local mouse coordinates they use for clicks.
 */
package com.gallevio.betterbookreader.renderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public final class ButtonRenderer {
    /**
     * Page buttons are 72 by 20, so previous covers x 48..119 and next covers 224..295; zoom
     * buttons are 20 square, with zoom-out at 16..35 and zoom-in at 308..327.
     */
    private static final int WIDTH = 72;
    private static final int HEIGHT = 20;
    private static final int PREVIOUS_X = 48;
    private static final int NEXT_X = 224;
    private static final int Y = 260;
    private static final int ZOOM_WIDTH = 20;
    private static final int ZOOM_HEIGHT = 20;
    private static final int ZOOM_OUT_X = 16;
    private static final int ZOOM_IN_X = 308;

    public void render(GuiGraphics graphics, Font font, boolean previousEnabled, boolean nextEnabled,
                       int mouseX, int mouseY) {
        drawButton(graphics, font, PREVIOUS_X, "< Prev", previousEnabled, isPreviousHovered(mouseX, mouseY));
        drawButton(graphics, font, NEXT_X, "Next >", nextEnabled, isNextHovered(mouseX, mouseY));
        // The zoom-out label is the Unicode minus sign, not an ASCII hyphen.
        drawZoomButton(graphics, font, ZOOM_OUT_X, "\u2212", isZoomOutHovered(mouseX, mouseY));
        drawZoomButton(graphics, font, ZOOM_IN_X, "+", isZoomInHovered(mouseX, mouseY));
    }

    private void drawZoomButton(GuiGraphics graphics, Font font, int x, String label, boolean hovered) {
        // Hovering swaps in a second fill and border color pair; zoom buttons have no disabled
        // state.
        int fill = hovered ? 0xFF875523 : 0xFF5D3818;
        int border = hovered ? 0xFFFFD587 : 0xFFD3A24C;

        graphics.m_280509_(x, Y, x + ZOOM_WIDTH, Y + ZOOM_HEIGHT, fill);
        // Four one-pixel strips along the top, bottom, left and right edges frame the fill from
        // inside its 20 by 20 area.
        graphics.m_280509_(x, Y, x + ZOOM_WIDTH, Y + 1, border);
        graphics.m_280509_(x, Y + ZOOM_HEIGHT - 1, x + ZOOM_WIDTH, Y + ZOOM_HEIGHT, border);
        graphics.m_280509_(x, Y, x + 1, Y + ZOOM_HEIGHT, border);
        graphics.m_280509_(x + ZOOM_WIDTH - 1, Y, x + ZOOM_WIDTH, Y + ZOOM_HEIGHT, border);
        // The label is anchored at the button's horizontal middle, x + 10, and 6 pixels below its
        // top.
        graphics.m_280137_(font, label, x + (ZOOM_WIDTH / 2), Y + 6, 0xFFFFE4AC);
    }

    private void drawButton(GuiGraphics graphics, Font font, int x, String text, boolean enabled, boolean hovered) {
        // Button sheet rows: normal, hovered, disabled.
        int row = !enabled ? 2 : hovered ? 1 : 0;
        // The sheet is 72 by 60 and the v offset is row * 20, so hovered samples from v 20 and
        // disabled from v 40.
        graphics.m_280163_(ReaderTextures.BUTTONS, x, Y, 0.0F, row * HEIGHT, WIDTH, HEIGHT, WIDTH, HEIGHT * 3);
        // Disabled buttons keep their label, drawn in a muted color.
        graphics.m_280137_(font, text, x + WIDTH / 2, Y + 6, enabled ? 0xFFF4DFAE : 0xFF76634C);
    }

    public boolean isPreviousHovered(int localX, int localY) {
        return isInside(localX, localY, PREVIOUS_X);
    }

    public boolean isNextHovered(int localX, int localY) {
        return isInside(localX, localY, NEXT_X);
    }

    public boolean isZoomOutHovered(int localX, int localY) {
        return isInsideZoom(localX, localY, ZOOM_OUT_X);
    }

    public boolean isZoomInHovered(int localX, int localY) {
        return isInsideZoom(localX, localY, ZOOM_IN_X);
    }

    private boolean isInside(int x, int y, int buttonX) {
        // Half-open ranges: for previous, x 48 hits and x 120 misses; the same holds for y 260 to
        // 279.
        return x >= buttonX && x < buttonX + WIDTH && y >= Y && y < Y + HEIGHT;
    }

    private boolean isInsideZoom(int x, int y, int buttonX) {
        // Same half-open test as isInside, but with the 20 by 20 zoom size.
        return x >= buttonX && x < buttonX + ZOOM_WIDTH && y >= Y && y < Y + ZOOM_HEIGHT;
    }
}
