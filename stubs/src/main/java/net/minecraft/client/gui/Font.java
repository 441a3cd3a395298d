package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;
// Stand-in for Minecraft's font: 6 pixels a character, 9 a line; drawn text is kept in a list.
public class Font {
    public final List<String> drawn = new ArrayList<>();
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }
    public int m_92895_(String text) { return text.length() * 6; }
    /**
     * Renders nothing, unlike Minecraft; shadow, matrix, buffer, mode, background and light are
     * ignored.
     */
    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        drawn.add(String.format("%s @%d,%d #%06X", text.text(), (int) x, (int) y, color & 0xFFFFFF));
        return (int) x + m_92895_(text.text());
    }
    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
