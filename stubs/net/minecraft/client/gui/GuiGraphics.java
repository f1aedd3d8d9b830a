// Stand-in for Minecraft's GuiGraphics: lists each call as text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();

    private float alpha = 1;

    public PoseStack m_280168_() {
        return new PoseStack();
    }

    public void m_280246_(float r, float g, float b, float a) {
        // Keeps only alpha; Minecraft tints later drawing with all four values.
        alpha = a;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("%.3f fill %d %d %d %d %08x", alpha, x1, y1, x2, y2, color));
    }

    public void drawString(Font font, FormattedCharSequence text, float x, float y, int color, boolean shadow) {
        drawn.add(String.format("%.3f text %.0f %.0f %06x %s", alpha, x, y, color, text.text()));
    }
}
