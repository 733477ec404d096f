/*
 * Holds a static map from a key string built from an item stack to its parsed BookData. Every
 * method builds the key through createKey, so stacks with the same item and the same tag text
 * share one entry. put ignores null stacks, m_41619_ stacks and null data.
 */
package com.gallevio.betterbookreader.book;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/**
 * 书籍内容缓存。
 */
public final class BookCache {
    private static final Map<String, BookData> CACHE = new HashMap<>();

    private BookCache() {
    }

    /**
     * createKey 为物品生成缓存键。
     */
    private static String createKey(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            // Null and m_41619_ stacks all map to this same key, so get, contains and remove use
            // that one entry for them.
            return "";
        }
        String tag = stack.m_41782_() ? String.valueOf(stack.m_41783_()) : "";
        return String.valueOf(stack.m_41720_()) + "|" + tag;
    }

    /**
     * get 读取书籍缓存。
     */
    public static BookData get(ItemStack stack) {
        return CACHE.get(createKey(stack));
    }

    /**
     * put 写入书籍缓存。
     */
    public static void put(ItemStack stack, BookData data) {
        if (stack == null || stack.m_41619_() || data == null) {
            return;
        }
        CACHE.put(createKey(stack), data);
    }

    /**
     * contains 判断是否已有缓存。
     */
    public static boolean contains(ItemStack stack) {
        return CACHE.containsKey(createKey(stack));
    }

    /**
     * remove 删除指定书籍缓存。
     */
    public static void remove(ItemStack stack) {
        CACHE.remove(createKey(stack));
    }

    public static void clear() {
        CACHE.clear();
    }
}
