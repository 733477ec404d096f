// Stand-in of the host (Minecraft 1.20.1), not the host: no OpenGL; each draw call prints one
// line to the stream it was made with, its coordinates mapped through the PoseStack to screen
// pixels. Textures are read from the class path once, for their size.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public final class GuiGraphics {
    /** Each texture's size as "WxH", or "missing texture". */
    private static final Map<String, String> TEXTURES = new HashMap<>();

    private final PrintStream out;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /** blit, stretching the region uWidth x vHeight over width x height */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        out.printf("blit %s (%s) %s from %d,%d %dx%d of %dx%d%n", texture, size(texture),
                area(x, y, width, height), Math.round(u), Math.round(v), uWidth, vHeight, textureWidth, textureHeight);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        out.printf("fill %s #%08X%n", area(x1, y1, x2 - x1, y2 - y1), colour);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int centreX, int y, int colour) {
        out.printf("text \"%s\" %s #%08X%n", text, point(centreX - font.width(text) / 2, y), colour);
    }

    /** drawString */
    public void m_280649_(Font font, FormattedCharSequence text, int x, int y, int colour, boolean shadow) {
        out.printf("text \"%s\" %s #%08X%n", text.text(), point(x, y), colour);
    }

    /** renderTooltip */
    public void m_280557_(Font font, Component text, int x, int y) {
        out.printf("tooltip \"%s\" %s%n", text.getString(), point(x, y));
    }

    private String point(float x, float y) {
        float[] top = pose.last();
        return "at " + Math.round(top[0] + x * top[2]) + "," + Math.round(top[1] + y * top[3]);
    }

    private String area(int x, int y, int width, int height) {
        float[] top = pose.last();
        return point(x, y) + " size " + Math.round(width * top[2]) + "x" + Math.round(height * top[3]);
    }

    private static String size(ResourceLocation texture) {
        return TEXTURES.computeIfAbsent(texture.assetPath(), path -> {
            try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
                BufferedImage image = in == null ? null : ImageIO.read(in);
                return image == null ? "missing texture" : image.getWidth() + "x" + image.getHeight();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
