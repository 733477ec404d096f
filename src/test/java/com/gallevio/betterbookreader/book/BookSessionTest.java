/*
 * Drives BookSession over generated books to check page turns, jumps, bookmarks and progress.
 * Pages are shown two to a spread, and in every case here the current page is the left page's
 * index: 0, 2, 4 and so on. A turn started by next or previous changes that index only on the
 * sixth tick, while firstPage and lastPage cancel a running turn and move at once.
 */
package com.gallevio.betterbookreader.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class BookSessionTest {
    /** Bookmarks follow the content, so each test names its own book. */
    private static BookData book(String title, int pageCount) {
        List<Component> pages = new ArrayList<>();
        for (int page = 1; page <= pageCount; page++) {
            // Page texts are one-based, page 1 to page N, so a shown page can be checked by its
            // string.
            pages.add(Component.m_237113_("page " + page));
        }
        return new BookData(title, "", pages, 0, false);
    }

    @Test
    void aTurnRunsSixTicksThenChangesTheSpread() {
        BookSession session = new BookSession(book("turns", 5));
        // On the first spread there is nothing before, so previous returns false; the second next
        // is refused because a turn is already running.
        assertFalse(session.previous());
        assertTrue(session.next());
        assertFalse(session.next());
        // Five ticks are not enough, and the page stays 0 until the sixth.
        for (int tick = 1; tick <= 5; tick++) {
            session.tick();
            assertEquals(0, session.getCurrentPage());
        }
        session.tick();
        assertFalse(session.isAnimating());
        assertEquals(2, session.getCurrentPage());
        // Left page index 2 holds the third page, whose text is page 3.
        assertEquals("page 3", session.getLeftPage().getString());

        session.next();
        for (int tick = 0; tick < 6; tick++) {
            session.tick();
        }
        assertEquals(4, session.getCurrentPage());
        // With five pages the last spread holds only index 4, so there is no right page (-1) and
        // next returns false.
        assertEquals(-1, session.getRightPageIndex());
        assertFalse(session.next());
    }

    @Test
    void homeAndEndCancelARunningTurn() {
        BookSession session = new BookSession(book("ends", 6));
        session.next();
        // lastPage stops the running turn and goes straight to 4, and the six ticks after it do
        // not move the page.
        session.lastPage();
        assertFalse(session.isAnimating());
        for (int tick = 0; tick < 6; tick++) {
            session.tick();
        }
        assertEquals(4, session.getCurrentPage());

        // previous starts a turn back from 4, firstPage cancels it, and the later tick leaves the
        // page at 0.
        session.previous();
        session.firstPage();
        session.tick();
        assertEquals(0, session.getCurrentPage());
    }

    @Test
    void jumpsAlignToTheLeftPageWithinTheBook() {
        BookSession session = new BookSession(book("jumps", 10));
        // 7 drops to its spread's left page 6. 99 is held at 8, the last left page of ten pages
        // (indices 8 and 9), and -3 is held at 0.
        session.jumpToPage(7);
        assertEquals(6, session.getCurrentPage());
        session.jumpToPage(99);
        assertEquals(8, session.getCurrentPage());
        session.jumpToPage(-3);
        assertEquals(0, session.getCurrentPage());

        BookSession empty = new BookSession(book("no pages", 0));
        // With no pages, jumps and lastPage all stay at 0.
        empty.jumpToPage(5);
        empty.lastPage();
        assertEquals(0, empty.getCurrentPage());
    }

    @Test
    void bookmarksWrapAndStayWithTheContent() {
        BookSession session = new BookSession(book("bookmarks", 9));
        // With no bookmark the jump returns false, and toggleBookmark returns true when it adds
        // one on the current spread.
        assertFalse(session.jumpToNextBookmark());
        assertTrue(session.toggleBookmark());
        assertTrue(session.jumpToNextBookmark());
        assertEquals(0, session.getCurrentPage());

        session.jumpToPage(5);
        // Page 5 aligns to 4, so the second bookmark sits on 4. From 8 the next bookmark wraps
        // round to 0, and the following jump goes forward to 4.
        session.toggleBookmark();
        session.jumpToPage(8);
        assertTrue(session.jumpToNextBookmark());
        assertEquals(0, session.getCurrentPage());
        session.jumpToNextBookmark();
        assertEquals(4, session.getCurrentPage());

        // A new session on the same title and pages sees the bookmark at 4, and toggling it off
        // there returns false. That also clears it for the first session, which is still on 4,
        // while a book with another title has none.
        BookSession reopened = new BookSession(book("bookmarks", 9));
        reopened.jumpToPage(4);
        assertTrue(reopened.hasBookmark());
        assertFalse(reopened.toggleBookmark());
        assertFalse(session.hasBookmark());
        assertFalse(new BookSession(book("other", 9)).hasBookmark());
    }

    @Test
    void reportsProgressAndSpreads() {
        BookSession session = new BookSession(book("progress", 5));
        // Five pages make the spreads 0-1, 2-3 and 4, and the current spread is counted from 1.
        assertEquals(3, session.getSpreadCount());
        assertEquals(1, session.getCurrentSpread());
        assertEquals(0.0F, session.getProgress());
        session.jumpToPage(2);
        assertEquals(2, session.getCurrentSpread());
        // The middle of three spreads reports 0.5 progress, and the first and last report 0 and 1.
        assertEquals(0.5F, session.getProgress());
        session.lastPage();
        assertEquals(3, session.getCurrentSpread());
        assertEquals(1.0F, session.getProgress());

        BookSession empty = new BookSession(book("empty", 0));
        // A book with no pages still counts one spread and reports full progress.
        assertEquals(1, empty.getSpreadCount());
        assertEquals(1.0F, empty.getProgress());
    }
}
