/*
 * Checks that BookCache matches entries by item and tag, not by stack object. A fresh stack with
 * the same title finds the stored BookData, while another title, a stack with no tag or
 * ItemStack.EMPTY does not, and remove and clear drop entries.
 */
package com.gallevio.betterbookreader.book;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BookCacheTest {
    private static ItemStack book(String title) {
        CompoundTag tag = new CompoundTag();
        tag.put("title", title);
        return new ItemStack(Items.f_42615_, tag);
    }

    @Test
    void entriesAreKeptByItemAndTag() {
        BookData data = new BookData("One", "", List.of(), 0, false);
        BookCache.put(book("One"), data);
        assertSame(data, BookCache.get(book("One")));
        assertTrue(BookCache.contains(book("One")));
        assertFalse(BookCache.contains(book("Two")));
        assertFalse(BookCache.contains(new ItemStack(Items.f_42615_, null)));

        // Calling put on the empty stack leaves nothing to get: get returns null right after it.
        BookCache.put(ItemStack.EMPTY, data);
        assertNull(BookCache.get(ItemStack.EMPTY));

        BookCache.remove(book("One"));
        assertNull(BookCache.get(book("One")));
        // Two is added only so that clear has an entry to remove.
        BookCache.put(book("Two"), data);
        BookCache.clear();
        assertFalse(BookCache.contains(book("Two")));
    }
}
