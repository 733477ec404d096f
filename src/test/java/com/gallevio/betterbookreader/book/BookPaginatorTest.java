/*
 * Checks that BookPaginator.paginate wraps text to a pixel width and groups the lines into pages
 * of fourteen, and that blank text still gives one empty page.
 */
package com.gallevio.betterbookreader.book;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.Font;
import org.junit.jupiter.api.Test;

class BookPaginatorTest {
    @Test
    void wrapsTextIntoPagesOfFourteenLines() {
        // 60 pixels hold ten characters, so each "word word" line holds one word.
        String text = String.join(" ", Collections.nCopies(30, "wordwords"));
        List<String> pages = BookPaginator.paginate(new Font(), text, 60);
        // Thirty words at one word a line make pages of 14, 14 and 2 lines.
        assertEquals(3, pages.size());
        assertEquals(14, pages.get(0).split("\n").length);
        assertEquals("wordwords\nwordwords", pages.get(2));

        assertEquals(List.of(""), BookPaginator.paginate(new Font(), "  ", 60));
    }
}
