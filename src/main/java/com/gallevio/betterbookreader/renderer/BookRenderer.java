/*
 * Draws the book's fixed chrome in order (shadow, then frame, then spine) and holds the page
 * geometry that PageRenderer uses to place page textures and their text.
 */
package com.gallevio.betterbookreader.renderer;

import com.gallevio.betterbookreader.gui.ReaderLayout;

import net.minecraft.client.gui.GuiGraphics;

public final class BookRenderer {
    /**
     * Screen-local pixel geometry: the left page spans x 12..160, the right page 184..332, and the
     * spine 167..177 sits in the gap between them.
     */
    public static final int PAGE_WIDTH = 148;
    public static final int PAGE_HEIGHT = 178;
    public static final int LEFT_PAGE_X = 12;
    public static final int RIGHT_PAGE_X = 184;
    public static final int PAGE_Y = 46;
    public static final int SPINE_X = 167;
    public static final int SPINE_WIDTH = 10;

    public void render(GuiGraphics graphics) {
        // The shadow goes first so the frame, drawn at the same spot and size, is painted over it.
        graphics.m_280163_(ReaderTextures.SHADOW, 0, ReaderLayout.BOOK_Y, 0.0F, 0.0F,
                ReaderLayout.BOOK_WIDTH, ReaderLayout.BOOK_HEIGHT, ReaderLayout.BOOK_WIDTH, ReaderLayout.BOOK_HEIGHT);
        graphics.m_280163_(ReaderTextures.FRAME, 0, ReaderLayout.BOOK_Y, 0.0F, 0.0F,
                ReaderLayout.BOOK_WIDTH, ReaderLayout.BOOK_HEIGHT, ReaderLayout.BOOK_WIDTH, ReaderLayout.BOOK_HEIGHT);
        // The spine uses PAGE_Y and PAGE_HEIGHT, so it lines up with the page textures rather than
        // the full book frame.
        graphics.m_280163_(ReaderTextures.SPINE, SPINE_X, PAGE_Y, 0.0F, 0.0F,
                SPINE_WIDTH, PAGE_HEIGHT, SPINE_WIDTH, PAGE_HEIGHT);
    }
}
