/*
 * Registers every mapping in BBRKeyMappings with Forge on the mod event bus, on the client only,
 * so the game knows about them before ReaderClientEvents and ReaderScreen read them.
 */
package com.gallevio.betterbookreader.client;

import com.gallevio.betterbookreader.BetterBookReader;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BetterBookReader.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ReaderClientSetup {
    private ReaderClientSetup() {
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // A mapping added to BBRKeyMappings must also be listed here, because one left out is not
        // added to the game's key settings.
        event.register(BBRKeyMappings.OPEN_READER);
        event.register(BBRKeyMappings.NEXT_PAGE);
        event.register(BBRKeyMappings.PREVIOUS_PAGE);
        event.register(BBRKeyMappings.FIRST_PAGE);
        event.register(BBRKeyMappings.LAST_PAGE);
        event.register(BBRKeyMappings.TOGGLE_BOOKMARK);
        event.register(BBRKeyMappings.NEXT_BOOKMARK);
        event.register(BBRKeyMappings.ZOOM_IN);
        event.register(BBRKeyMappings.ZOOM_OUT);
        event.register(BBRKeyMappings.RESET_ZOOM);
    }
}
