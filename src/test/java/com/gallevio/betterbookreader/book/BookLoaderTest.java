/*
 * Checks how BookLoader.load turns a stack's tag into BookData. Title, author, the int generation
 * and the byte resolved flag are copied, and each string in the pages list becomes a Component. A
 * JSON text object with extra children or a JSON array is flattened to its text. A null tag, or a
 * pages entry that is not a list, gives an empty book with generation 0 and resolved false.
 */
package com.gallevio.betterbookreader.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BookLoaderTest {
    @Test
    void readsTheBookFromItsTag() {
        CompoundTag tag = new CompoundTag();
        tag.put("title", "Journal");
        tag.put("author", "Alex");
        tag.put("generation", 2);
        tag.put("resolved", (byte) 1);
        ListTag pages = new ListTag();
        pages.add("{\"text\":\"Day \",\"extra\":[{\"text\":\"one\"}]}");
        pages.add("[\"a\",{\"text\":\"b\"}]");
        // This is not valid JSON, so the page keeps the raw string, braces included.
        pages.add("plain {text}");
        // A page of only spaces comes back as the empty string.
        pages.add("  ");
        tag.put("pages", pages);

        BookData book = BookLoader.load(new ItemStack(Items.f_42615_, tag));

        assertEquals("Journal", book.getTitle());
        assertEquals("Alex", book.getAuthor());
        assertEquals(2, book.getGeneration());
        assertTrue(book.isResolved());
        // The object gives Day plus its extra child one, which is Day one, and the array joins a
        // and b into ab.
        assertEquals(List.of("Day one", "ab", "plain {text}", ""),
                book.getPages().stream().map(Component::getString).toList());
    }

    @Test
    void aMissingTagOrPagesListGivesAnEmptyBook() {
        assertTrue(BookLoader.load(new ItemStack(Items.f_42615_, null)).isEmpty());

        CompoundTag tag = new CompoundTag();
        tag.put("pages", "not a list");
        BookData book = BookLoader.load(new ItemStack(Items.f_42615_, tag));
        assertTrue(book.isEmpty());
        assertEquals(0, book.getGeneration());
        assertFalse(book.isResolved());
    }
}
