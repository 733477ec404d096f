/*
 * Runs a single page-turn animation. startNext or startPrevious resets progress to zero and
 * records the direction, and tick then adds speed until progress clamps at 1 and animating stops.
 * The direction stays set after it stops, so a caller can read it to apply the turn. The caller
 * must then call finish to reset the direction to NONE.
 */
package com.gallevio.betterbookreader.animation;

/**
 * 页面翻转动画。
 */
public final class PageAnimator {
    public enum Direction {
        NONE,
        NEXT,
        PREVIOUS
    }

    private Direction direction = Direction.NONE;
    private boolean animating = false;
    private float progress = 1.0F;
    /**
     * Progress added per tick: 0.18 reaches 1 on the sixth tick (5 × 0.18 = 0.9, 6 × 0.18 = 1.08,
     * clamped).
     */
    private float speed = 0.18F;

    /**
     * tick 推进动画进度。
     */
    public void tick() {
        if (!animating) {
            return;
        }
        progress += speed;
        if (progress >= 1.0F) {
            progress = 1.0F;
            animating = false;
        }
    }

    /**
     * startNext 开始向后翻页的动画，已在动画中时返回 false。
     */
    public boolean startNext() {
        if (animating) {
            return false;
        }
        progress = 0.0F;
        animating = true;
        direction = Direction.NEXT;
        return true;
    }

    /**
     * startPrevious 开始向前翻页的动画，已在动画中时返回 false。
     */
    public boolean startPrevious() {
        if (animating) {
            return false;
        }
        progress = 0.0F;
        animating = true;
        direction = Direction.PREVIOUS;
        return true;
    }

    public boolean isAnimating() {
        return animating;
    }

    public float getProgress() {
        return progress;
    }

    public Direction getDirection() {
        return direction;
    }

    public float getSmoothProgress() {
        float t = progress;
        // Smoothstep easing with zero slope at both ends: at t = 0.5 it gives 0.25 × (3 − 1) =
        // 0.5.
        return t * t * (3.0F - 2.0F * t);
    }

    public void finish() {
        animating = false;
        progress = 1.0F;
        direction = Direction.NONE;
    }
}
