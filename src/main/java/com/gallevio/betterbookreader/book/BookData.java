/*
 * Holds one book as an immutable value. The constructor turns null title and author into empty
 * strings and copies pages into an unmodifiable list, so later changes to the caller's list do not
 * show here. Page accessors return a fallback instead of throwing on bad indexes. The spread and
 * progress helpers turn a left-page index into numbers for a two-page layout.
 */
package com.gallevio.betterbookreader.book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;

/**
 * 标准化书籍内容。
 */
public final class BookData {
    private final String title;
    private final String author;
    private final List<Component> pages;
    private final int generation;
    private final boolean resolved;

    public BookData(String title, String author, List<Component> pages, int generation, boolean resolved) {
        this.title = title == null ? "" : title;
        this.author = author == null ? "" : author;
        this.pages = pages == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(pages));
        this.generation = generation;
        this.resolved = resolved;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public List<Component> getPages() {
        return pages;
    }

    /**
     * getPage 返回指定页文本。
     */
    public Component getPage(int index) {
        // Out-of-range indexes, including the -1 that BookNavigator gives for a missing right
        // page, yield m_237119_ instead of throwing.
        return index >= 0 && index < pages.size() ? pages.get(index) : Component.m_237119_();
    }

    public boolean hasPage(int index) {
        return index >= 0 && index < pages.size();
    }

    public int getPageCount() {
        return pages.size();
    }

    public boolean isEmpty() {
        return pages.isEmpty();
    }

    public int getGeneration() {
        return generation;
    }

    public boolean isResolved() {
        return resolved;
    }

    /**
     * getProgress 根据当前翻开页计算读取进度。
     */
    public float getProgress(int currentPage) {
        if (pages.size() <= 1) {
            return 1.0F;
        }
        // Clamps the page into 0..size-1 and divides by size-1: with 5 pages, page 2 gives 2/4 =
        // 0.5 and page 9 gives 1.0.
        return (float) Math.max(0, Math.min(currentPage, pages.size() - 1)) / (pages.size() - 1);
    }

    /**
     * getSpreadCount 返回双页展开的总页数。
     */
    public int getSpreadCount() {
        // Rounds up: 5 pages give 3 spreads, and a book with no pages still reports 1.
        return Math.max(1, (pages.size() + 1) / 2);
    }

    /**
     * getCurrentSpread 返回当前翻开页所在的双页编号。
     */
    public int getCurrentSpread(int page) {
        // One-based: pages 0 and 1 are spread 1 and page 4 is spread 3; negative pages count as
        // page 0.
        return Math.max(page, 0) / 2 + 1;
    }

    /**
     * 返回由书籍内容计算出的稳定阅读状态键。
     */
    public String getReaderKey() {
        // Mixes title, author, generation and each serialized page, so books with equal content
        // get the same key and share bookmarks in BookmarkStore.
        int hash = Objects.hash(this.title, this.author, this.generation);
        for (Component page : this.pages) {
            hash = 31 * hash + Component.Serializer.m_130703_(page).hashCode();
        }
        return Integer.toUnsignedString(hash, 36);
    }

    @Override
    public String toString() {
        return "BookData{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", pages=" + pages.size() +
                ", generation=" + generation +
                ", resolved=" + resolved +
                '}';
    }
}
