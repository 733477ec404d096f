/*
 * Declares the mod's ten key mappings as shared static constants in one category, so
 * ReaderClientSetup can register them and ReaderClientEvents and ReaderScreen can test them. One
 * mapping opens the reader during play, and the other nine act only while a screen is open.
 */
package com.gallevio.betterbookreader.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public final class BBRKeyMappings {
    /**
     * Category key shared by every mapping here, so they are grouped together in the controls
     * list. It is a translation key, not display text.
     */
    public static final String CATEGORY = "key.categories.betterbookreader";

    // Default keys are GLFW key codes
    public static final KeyMapping OPEN_READER = new KeyMapping(
            "key.betterbookreader.open_reader",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            CATEGORY
    );

    /**
     * GUI conflict context means these nine keys count as active only while a screen is shown, so
     * they can share keys with in-game bindings without a conflict. OPEN_READER uses IN_GAME
     * instead.
     */
    public static final KeyMapping NEXT_PAGE = new KeyMapping(
            "key.betterbookreader.next_page",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_RIGHT,
            CATEGORY
    );

    public static final KeyMapping PREVIOUS_PAGE = new KeyMapping(
            "key.betterbookreader.previous_page",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT,
            CATEGORY
    );

    public static final KeyMapping FIRST_PAGE = new KeyMapping(
            "key.betterbookreader.first_page",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_HOME,
            CATEGORY
    );

    public static final KeyMapping LAST_PAGE = new KeyMapping(
            "key.betterbookreader.last_page",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_END,
            CATEGORY
    );

    public static final KeyMapping TOGGLE_BOOKMARK = new KeyMapping(
            "key.betterbookreader.toggle_bookmark",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_M,
            CATEGORY
    );

    /**
     * Default is the period key, and ReaderScreen passes its presses to jumpToNextBookmark.
     */
    public static final KeyMapping NEXT_BOOKMARK = new KeyMapping(
            "key.betterbookreader.next_bookmark",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_PERIOD,
            CATEGORY
    );

    public static final KeyMapping ZOOM_IN = new KeyMapping(
            "key.betterbookreader.zoom_in",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_EQUAL,
            CATEGORY
    );

    public static final KeyMapping ZOOM_OUT = new KeyMapping(
            "key.betterbookreader.zoom_out",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_MINUS,
            CATEGORY
    );

    /**
     * This is digit 0, not keypad 0, and it restores ReaderLayout's preferred zoom of 1.0.
     */
    public static final KeyMapping RESET_ZOOM = new KeyMapping(
            "key.betterbookreader.reset_zoom",
            KeyConflictContext.GUI,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_0,
            CATEGORY
    );

    /**
     * No instances are made, since the class only holds constants.
     */
    private BBRKeyMappings() {
    }
}
