/*
 * Marks an empty entry class as a Forge mod identified by MOD_ID.
 */
package com.gallevio.betterbookreader;

import net.minecraftforge.fml.common.Mod;

@Mod(BetterBookReader.MOD_ID)
public final class BetterBookReader {
    public static final String MOD_ID = "betterbookreader";
}
