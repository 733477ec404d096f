/*
 * Draws the bookmark ribbon when one is set, plus a fill over the page area that fades out as
 * animationProgress rises to 1. isBookmarkHovered tests the same 16 by 48 rectangle at 312, 30.
 */
package com.gallevio.betterbookreader.renderer;

import net.minecraft.client.gui.GuiGraphics;

public final class OverlayRenderer {
    private static final int BOOKMARK_X = 312;
    private static final int BOOKMARK_Y = 30;
    private static final int BOOKMARK_WIDTH = 16;
    private static final int BOOKMARK_HEIGHT = 48;

    public void render(GuiGraphics graphics, boolean hasBookmark, float animationProgress) {
        if (hasBookmark) {
            graphics.m_280163_(ReaderTextures.BOOKMARK, BOOKMARK_X, BOOKMARK_Y,
                    0.0F, 0.0F, BOOKMARK_WIDTH, BOOKMARK_HEIGHT, BOOKMARK_WIDTH, BOOKMARK_HEIGHT);
        }

        // At progress 1 or more nothing is drawn. At 0.5 the alpha is round(0.5 * 58) = 29,
        // shifted into the top byte of the color.
        if (animationProgress < 1.0F) {
            int alpha = Math.round((1.0F - animationProgress) * 58.0F);
            graphics.m_280509_(12, 34, 332, 212, alpha << 24);
        }
    }

    public boolean isBookmarkHovered(int localX, int localY) {
        return localX >= BOOKMARK_X && localX < BOOKMARK_X + BOOKMARK_WIDTH
                && localY >= BOOKMARK_Y && localY < BOOKMARK_Y + BOOKMARK_HEIGHT;
    }
}
