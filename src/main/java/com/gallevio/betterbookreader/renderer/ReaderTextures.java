/*
 * Holds the mod's GUI texture locations, each built by gui() under the mod's namespace, plus the
 * background image's pixel size. The private constructor keeps it a static-only holder.
 */
package com.gallevio.betterbookreader.renderer;

import com.gallevio.betterbookreader.BetterBookReader;

import net.minecraft.resources.ResourceLocation;

public final class ReaderTextures {
    /**
     * BackgroundRenderer uses this as both the width and height of the sampled region and of the
     * texture, so it has to match the square background image.
     */
    public static final int BACKGROUND_SIZE = 1254;

    public static final ResourceLocation BACKGROUND = gui("background.png");
    public static final ResourceLocation SHADOW = gui("shadow.png");
    public static final ResourceLocation FRAME = gui("frame.png");
    public static final ResourceLocation LEFT_PAGE = gui("left_page.png");
    public static final ResourceLocation RIGHT_PAGE = gui("right_page.png");
    public static final ResourceLocation SPINE = gui("spine.png");
    public static final ResourceLocation OVERLAY = gui("overlay.png");
    public static final ResourceLocation BUTTONS = gui("buttons.png");
    public static final ResourceLocation BOOKMARK = gui("bookmark.png");

    private ReaderTextures() {
    }

    private static ResourceLocation gui(String fileName) {
        // For example "frame.png" becomes namespace MOD_ID with path textures/gui/frame.png.
        return ResourceLocation.fromNamespaceAndPath(BetterBookReader.MOD_ID, "textures/gui/" + fileName);
    }
}
