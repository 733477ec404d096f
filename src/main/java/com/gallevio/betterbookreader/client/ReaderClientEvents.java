/*
 * Watches client ticks for the open-reader key and, when it fires with a written book in hand,
 * loads that book and shows a ReaderScreen for it. getHeldWrittenBook picks the stack, and
 * clientTick tests it again because the helper can return a stack that is not a book.
 */
package com.gallevio.betterbookreader.client;

import com.gallevio.betterbookreader.BetterBookReader;
import com.gallevio.betterbookreader.book.BookData;
import com.gallevio.betterbookreader.book.BookLoader;
import com.gallevio.betterbookreader.gui.ReaderScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BetterBookReader.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ReaderClientEvents {
    private ReaderClientEvents() {
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // Work runs only in the END phase, so each tick is handled once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            return;
        }

        while (BBRKeyMappings.OPEN_READER.m_90859_()) {
            ItemStack stack = getHeldWrittenBook(minecraft);
            // A press with no written book in either slot is skipped instead of ending the loop.
            if (!stack.m_150930_(Items.f_42615_)) {
                continue;
            }

            BookData book = BookLoader.load(stack);
            minecraft.m_91152_(new ReaderScreen(book));
        }
    }

    // Prefers the main hand; falls back to the offhand item
    private static ItemStack getHeldWrittenBook(Minecraft minecraft) {
        ItemStack mainHand = minecraft.f_91074_.m_21205_();
        if (mainHand.m_150930_(Items.f_42615_)) {
            return mainHand;
        }
        // The offhand stack is returned without a check, so the caller must test it.
        return minecraft.f_91074_.m_21206_();
    }
}
