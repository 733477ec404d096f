// Stand-in of the host (Minecraft 1.20.1), not the host: a stack of 2D transforms
// (translation and scale) through which later drawing goes.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public final class PoseStack {
    /** Each entry is {translateX, translateY, scaleX, scaleY}. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[]{0.0F, 0.0F, 1.0F, 1.0F});
    }

    /** push */
    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    /** pop */
    public void m_85849_() {
        stack.pop();
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        float[] top = stack.peek();
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        float[] top = stack.peek();
        top[2] *= x;
        top[3] *= y;
    }

    /** The top transform, {translateX, translateY, scaleX, scaleY}. */
    public float[] last() {
        return stack.peek().clone();
    }
}
