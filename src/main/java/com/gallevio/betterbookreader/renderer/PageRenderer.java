/*
 * Draws the title header, both page textures with their wrapped text, and a page-count line,
 * placing them by fixed offsets from BookRenderer's page constants. All wrapping and line clipping
 * go through one shared TextRenderer.
 */
package com.gallevio.betterbookreader.renderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class PageRenderer {
    /**
     * The text box sits 11 px in and 14 px down on each 148 by 178 page, leaving 11 px on the
     * right (11 + 126 = 137) and 14 px at the bottom (14 + 150 = 164).
     */
    private static final int TEXT_INSET_X = 11;
    private static final int TEXT_INSET_Y = 14;
    private static final int TEXT_WIDTH = 126;
    private static final int TEXT_HEIGHT = 150;

    private final TextRenderer textRenderer = new TextRenderer();

    public void renderHeader(GuiGraphics graphics, Font font, String title, String author) {
        // A null or blank title falls back to "Untitled Book", so the header line is always drawn.
        String safeTitle = title == null || title.isBlank() ? "Untitled Book" : title;
        // The title goes through font.m_92834_ with 238 before drawing; x 172 is the anchor shared
        // with the author and status lines.
        String clippedTitle = font.m_92834_(safeTitle, 238);
        graphics.m_280137_(font, clippedTitle, 172, 4, 0xFFF5DEB3);

        // The author line is skipped when author is null or blank. The limit of TEXT_WIDTH + 24 =
        // 150 applies to the name alone, before "by " is prepended.
        if (author != null && !author.isBlank()) {
            String authorLine = "by " + font.m_92834_(author, TEXT_WIDTH + 24);
            graphics.m_280137_(font, authorLine, 172, 15, 0xFFCFAE78);
        }
    }

    /**
     * Both page textures are drawn before any text so the text lands on top; a null or empty
     * Component leaves its page blank.
     */
    public void renderPages(GuiGraphics graphics, Font font, Component leftPage, Component rightPage) {
        graphics.m_280163_(ReaderTextures.LEFT_PAGE, BookRenderer.LEFT_PAGE_X, BookRenderer.PAGE_Y,
                0.0F, 0.0F, BookRenderer.PAGE_WIDTH, BookRenderer.PAGE_HEIGHT,
                BookRenderer.PAGE_WIDTH, BookRenderer.PAGE_HEIGHT);
        graphics.m_280163_(ReaderTextures.RIGHT_PAGE, BookRenderer.RIGHT_PAGE_X, BookRenderer.PAGE_Y,
                0.0F, 0.0F, BookRenderer.PAGE_WIDTH, BookRenderer.PAGE_HEIGHT,
                BookRenderer.PAGE_WIDTH, BookRenderer.PAGE_HEIGHT);

        textRenderer.drawWrapped(graphics, font, leftPage,
                BookRenderer.LEFT_PAGE_X + TEXT_INSET_X,
                BookRenderer.PAGE_Y + TEXT_INSET_Y,
                TEXT_WIDTH, TEXT_HEIGHT);
        textRenderer.drawWrapped(graphics, font, rightPage,
                BookRenderer.RIGHT_PAGE_X + TEXT_INSET_X,
                BookRenderer.PAGE_Y + TEXT_INSET_Y,
                TEXT_WIDTH, TEXT_HEIGHT);
    }

    public void renderPageStatus(GuiGraphics graphics, Font font, int leftPage, int rightPage, int totalPages) {
        // Indices are zero-based and shown one-based. For example leftPage 0, rightPage 1 and
        // total 5 give "Pages 1-2 / 5", while a negative rightPage gives "Page 1 / 5". A total of
        // 0 overrides both indices.
        String pages = totalPages == 0 ? "No pages"
                : rightPage < 0 ? "Page " + (leftPage + 1) + " / " + totalPages
                : "Pages " + (leftPage + 1) + "-" + (rightPage + 1) + " / " + totalPages;
        graphics.m_280137_(font, pages, 172, 244, 0xFFD8C39A);
    }
}
