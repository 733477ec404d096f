/*
 * Splits plain text into page strings. The font's splitter wraps the text at width with an empty
 * style, and the wrapped lines are grouped into pages of at most MAX_LINES_PER_PAGE. Null or blank
 * text gives one empty page, and the result always has at least one page.
 */
package com.gallevio.betterbookreader.book;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/**
 * 把纯文本按宽度重排为更适合阅读的页面。
 */
public final class BookPaginator {
    private static final int MAX_LINES_PER_PAGE = 14;

    private BookPaginator() {
    }

    /**
     * paginate 将原始文本按行重建为书页。
     */
    public static List<String> paginate(Font font, String text, int width) {
        List<String> pages = new ArrayList<>();
        if (text == null || text.isBlank()) {
            pages.add("");
            return pages;
        }

        List<FormattedText> wrapped = font.m_92865_().m_92432_(text, width, Style.f_131099_);
        StringBuilder pageBuilder = new StringBuilder();
        int lineCount = 0;
        for (FormattedText line : wrapped) {
            pageBuilder.append(line.getString()).append("\n");
            lineCount++;
            if (lineCount >= MAX_LINES_PER_PAGE) {
                // Each page loses its trailing newline and whitespace; a page is flushed when its
                // 14th line is added, so 30 lines give pages of 14, 14 and 2.
                pages.add(pageBuilder.toString().stripTrailing());
                pageBuilder.setLength(0);
                lineCount = 0;
            }
        }
        if (!pageBuilder.isEmpty()) {
            pages.add(pageBuilder.toString().stripTrailing());
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }
}
