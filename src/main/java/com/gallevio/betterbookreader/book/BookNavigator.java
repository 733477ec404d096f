/*
 * Tracks the left-page index of a two-page spread over a BookData and keeps it even, so pages pair
 * as 0-1, 2-3 and so on. next and previous step by two and never leave the book. first, last and
 * jump set the index directly.
 */
package com.gallevio.betterbookreader.book;

/**
 * 负责双页翻页状态管理。
 */
public final class BookNavigator {
    private final BookData bookData;
    private int currentPage;

    public BookNavigator(BookData bookData) {
        this.bookData = bookData;
        this.currentPage = 0;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLeftPage() {
        return currentPage;
    }

    public int getRightPage() {
        int rightPage = currentPage + 1;
        // Returns -1 when the left page is the last one, for example page 4 of a 5-page book.
        return rightPage < bookData.getPageCount() ? rightPage : -1;
    }

    public boolean hasNext() {
        return currentPage + 2 < bookData.getPageCount();
    }

    public boolean hasPrevious() {
        return currentPage >= 2;
    }

    public void next() {
        if (hasNext()) {
            currentPage += 2;
        }
    }

    public void previous() {
        if (hasPrevious()) {
            currentPage -= 2;
        }
    }

    public void first() {
        currentPage = 0;
    }

    public void last() {
        if (bookData.getPageCount() <= 1) {
            currentPage = 0;
            return;
        }
        // Gives the last even index: 7 pages give (6/2) × 2 = 6, and 6 pages give (5/2) × 2 = 4.
        currentPage = ((bookData.getPageCount() - 1) / 2) * 2;
    }

    /**
     * jump 会把页码对齐到左页，避免出现双页错位。
     */
    public void jump(int page) {
        int target = page;
        if (target < 0) {
            target = 0;
        }
        if (target >= bookData.getPageCount()) {
            target = bookData.getPageCount() - 1;
        }
        if ((target & 1) == 1) {
            target--;
        }
        // max covers an empty book, where clamping to count-1 gives -1 and then -2 after the odd
        // check.
        currentPage = Math.max(target, 0);
    }
}
