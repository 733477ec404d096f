/*
 * Keeps one mutable sorted set of page numbers per reader key in a static concurrent map. forBook
 * creates the set on first request and returns that same set afterwards, so sessions edit it in
 * place.
 */
package com.gallevio.betterbookreader.book;

import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以当前客户端为单位保存所有成书的会话书签。
 */
public final class BookmarkStore {
    private static final Map<String, NavigableSet<Integer>> BOOKMARKS = new ConcurrentHashMap<>();

    private BookmarkStore() {
    }

    /**
     * 根据书籍内容返回它自己的书签集合。
     */
    public static NavigableSet<Integer> forBook(BookData bookData) {
        return BOOKMARKS.computeIfAbsent(bookData.getReaderKey(), key -> new TreeSet<>());
    }
}
