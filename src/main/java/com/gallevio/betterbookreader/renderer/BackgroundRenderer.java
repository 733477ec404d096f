/*
 * Draws the reader's backdrop: the background texture over the given width and height, then a
 * single color fill over that same area on top of it.
 */
package com.gallevio.betterbookreader.renderer;

import net.minecraft.client.gui.GuiGraphics;

public final class BackgroundRenderer {
    public void render(GuiGraphics graphics, int width, int height) {
        // Sampled region and texture size are both BACKGROUND_SIZE, so the whole image is fitted
        // to the given rectangle at any screen size.
        graphics.m_280411_(ReaderTextures.BACKGROUND, 0, 0, width, height,
                0.0F, 0.0F, ReaderTextures.BACKGROUND_SIZE, ReaderTextures.BACKGROUND_SIZE,
                ReaderTextures.BACKGROUND_SIZE, ReaderTextures.BACKGROUND_SIZE);
        graphics.m_280509_(0, 0, width, height, 0x3A000000);
    }
}
