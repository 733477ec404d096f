/*
 * Ties one BookData to a BookNavigator, a PageAnimator and that book's bookmark set. next and
 * previous only start an animation; the page index moves in tick once the animator stops, which
 * reads the direction and calls finish so the turn is applied once. Direct jumps move the
 * navigator at once and cancel any running animation. Bookmarks are left-page indexes held in
 * BookmarkStore, so they outlive the session and are shared by books with equal content.
 */
package com.gallevio.betterbookreader.book;

import com.gallevio.betterbookreader.animation.PageAnimator;

import java.util.NavigableSet;

import net.minecraft.network.chat.Component;

/**
 * 持有一次阅读会话的状态和动画。
 */
public final class BookSession {
    private final BookData bookData;
    private final BookNavigator navigator;
    private final PageAnimator animator;
    private final NavigableSet<Integer> bookmarks;

    public BookSession(BookData bookData) {
        this.bookData = bookData;
        this.navigator = new BookNavigator(bookData);
        this.animator = new PageAnimator();
        this.bookmarks = BookmarkStore.forBook(bookData);
    }

    /**
     * tick 推进翻页动画，动画结束后执行翻页。
     */
    public void tick() {
        animator.tick();
        // Returns early so the turn is applied only after progress reaches 1.
        if (animator.isAnimating()) {
            return;
        }
        // Direction is still NEXT or PREVIOUS right after the animation stops; finish resets it to
        // NONE so later ticks do nothing.
        if (animator.getDirection() == PageAnimator.Direction.NEXT) {
            navigator.next();
            animator.finish();
        } else if (animator.getDirection() == PageAnimator.Direction.PREVIOUS) {
            navigator.previous();
            animator.finish();
        }
    }

    public boolean next() {
        // hasNext is checked first, so no animation starts past the last spread; also false while
        // a turn is already animating.
        return navigator.hasNext() && animator.startNext();
    }

    public boolean previous() {
        return navigator.hasPrevious() && animator.startPrevious();
    }

    public void firstPage() {
        navigator.first();
        // finish cancels any pending turn so tick does not apply it after the jump.
        animator.finish();
    }

    public void lastPage() {
        navigator.last();
        animator.finish();
    }

    /**
     * jumpToPage 立即跳转到指定页。
     */
    public void jumpToPage(int page) {
        navigator.jump(page);
        animator.finish();
    }

    public String getTitle() {
        return bookData.getTitle();
    }

    public String getAuthor() {
        return bookData.getAuthor();
    }

    public Component getLeftPage() {
        return bookData.getPage(navigator.getLeftPage());
    }

    public Component getRightPage() {
        return bookData.getPage(navigator.getRightPage());
    }

    public int getLeftPageIndex() {
        return navigator.getLeftPage();
    }

    public int getRightPageIndex() {
        return navigator.getRightPage();
    }

    public int getCurrentPage() {
        return navigator.getCurrentPage();
    }

    public int getTotalPages() {
        return bookData.getPageCount();
    }

    public int getSpreadCount() {
        return bookData.getSpreadCount();
    }

    public int getCurrentSpread() {
        return bookData.getCurrentSpread(navigator.getCurrentPage());
    }

    public float getProgress() {
        return bookData.getProgress(navigator.getCurrentPage());
    }

    public boolean hasNext() {
        return navigator.hasNext();
    }

    public boolean hasPrevious() {
        return navigator.hasPrevious();
    }

    public boolean isAnimating() {
        return animator.isAnimating();
    }

    public PageAnimator getAnimator() {
        return animator;
    }

    /**
     * toggleBookmark 在当前页保存或移除书签。
     */
    public boolean toggleBookmark() {
        // Bookmarks are keyed by the left page, so either page of a spread toggles the same mark.
        int page = navigator.getCurrentPage();
        if (bookmarks.contains(page)) {
            bookmarks.remove(page);
            return false;
        }
        bookmarks.add(page);
        return true;
    }

    public boolean hasBookmark() {
        return bookmarks.contains(navigator.getCurrentPage());
    }

    /**
     * jumpToNextBookmark 循环跳转到下一枚书签。
     */
    public boolean jumpToNextBookmark() {
        // Wraps around: with bookmarks {2, 6} while on page 6, higher returns null and the first
        // bookmark, 2, is used.
        Integer page = bookmarks.higher(navigator.getCurrentPage());
        if (page == null && !bookmarks.isEmpty()) {
            page = bookmarks.first();
        }
        if (page == null) {
            return false;
        }
        jumpToPage(page);
        return true;
    }
}
