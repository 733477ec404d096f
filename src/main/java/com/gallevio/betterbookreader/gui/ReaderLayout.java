/*
 * Holds the reader's zoom and places a fixed 344 by 282 canvas centred on the screen. update
 * recomputes zoom and origin from the screen size, push and pop wrap drawing in that translate and
 * scale, and toLocalX and toLocalY invert it so clicks are tested in canvas units.
 */
package com.gallevio.betterbookreader.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;

public final class ReaderLayout {
    public static final int CANVAS_WIDTH = 344;
    public static final int CANVAS_HEIGHT = 282;
    public static final int BOOK_Y = 28;
    public static final int BOOK_WIDTH = CANVAS_WIDTH;
    public static final int BOOK_HEIGHT = 212;

    private static final float MIN_ZOOM = 0.60F;
    private static final float MAX_ZOOM = 1.35F;

    /**
     * The zoom the user asked for is kept apart from actualZoom, so it comes back once the screen
     * is large enough again.
     */
    private float preferredZoom = 1.0F;
    private float actualZoom = 1.0F;
    private int originX;
    private int originY;

    public void update(int screenWidth, int screenHeight) {
        // Largest zoom that still fits the canvas plus a 24px margin on screen
        float fitX = screenWidth / (CANVAS_WIDTH + 24.0F);
        float fitY = screenHeight / (CANVAS_HEIGHT + 24.0F);
        // For a 480 by 270 screen, fitX is about 1.30 and fitY about 0.88, so zoom becomes 0.88
        // and the origin about (88, 11). The 0.50 floor lets zoom go below MIN_ZOOM on very small
        // screens.
        float maxOnScreen = Math.max(0.50F, Math.min(MAX_ZOOM, Math.min(fitX, fitY)));
        actualZoom = Math.min(preferredZoom, maxOnScreen);

        originX = Math.round((screenWidth - CANVAS_WIDTH * actualZoom) / 2.0F);
        originY = Math.round((screenHeight - CANVAS_HEIGHT * actualZoom) / 2.0F);
    }

    public void changeZoom(float delta) {
        preferredZoom = clamp(preferredZoom + delta, MIN_ZOOM, MAX_ZOOM);
    }

    public void resetZoom() {
        preferredZoom = 1.0F;
    }

    public float getZoom() {
        return actualZoom;
    }

    public int toLocalX(double screenX) {
        // Flooring keeps points just left of the origin negative, so -0.5 becomes -1 rather than
        // 0.
        return (int) Math.floor((screenX - originX) / actualZoom);
    }

    public int toLocalY(double screenY) {
        return (int) Math.floor((screenY - originY) / actualZoom);
    }

    public boolean isInsideBook(double screenX, double screenY) {
        int localX = toLocalX(screenX);
        int localY = toLocalY(screenY);
        return localX >= 0 && localX < BOOK_WIDTH && localY >= BOOK_Y && localY < BOOK_Y + BOOK_HEIGHT;
    }

    public void push(GuiGraphics graphics) {
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(originX, originY, 0.0F);
        pose.m_85841_(actualZoom, actualZoom, 1.0F);
    }

    /**
     * Must follow each push, or the pose stack stays translated and scaled.
     */
    public void pop(GuiGraphics graphics) {
        graphics.m_280168_().m_85849_();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
