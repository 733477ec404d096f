/*
 * Builds BookData from an item stack's tag. A null stack, an m_41619_ stack or a missing tag gives
 * an empty, unresolved book. Otherwise each entry of the pages list goes through parsePage, and
 * title, author, generation and resolved are read from the same tag.
 */
package com.gallevio.betterbookreader.book;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * 从 ItemStack NBT 中提取书籍原始页面。
 */
public final class BookLoader {
    private BookLoader() {
    }

    /**
     * load 解析物品 NBT 为书籍数据。
     */
    public static BookData load(ItemStack stack) {
        if (stack == null || stack.m_41619_() || stack.m_41783_() == null) {
            return empty();
        }

        CompoundTag tag = stack.m_41783_();
        List<Component> pages = new ArrayList<>();
        if (tag.m_128425_("pages", 9)) {
            ListTag pagesTag = tag.m_128437_("pages", 8);
            for (int index = 0; index < pagesTag.size(); index++) {
                pages.add(parsePage(pagesTag.m_128778_(index)));
            }
        }

        return new BookData(
                tag.m_128461_("title"),
                tag.m_128461_("author"),
                pages,
                tag.m_128441_("generation") ? tag.m_128451_("generation") : 0,
                tag.m_128471_("resolved")
        );
    }

    /**
     * parsePage 将序列化页面恢复为文本组件，解析失败时按纯文本处理。
     */
    private static Component parsePage(String raw) {
        // Blank entries become m_237119_ without any attempt to deserialize.
        if (raw == null || raw.isBlank()) {
            return Component.m_237119_();
        }

        // A page that fails to deserialize, by exception or by a null result, is kept as its raw
        // string via m_237113_ instead of dropped, so the page count matches the tag list size.
        try {
            Component component = Component.Serializer.m_130701_(raw);
            if (component != null) {
                return component;
            }
        } catch (Exception ignored) {
        }

        return Component.m_237113_(raw);
    }

    private static BookData empty() {
        return new BookData("", "", List.of(), 0, false);
    }
}
