/*
 * Draws a list of description lines inside a translucent filled box. Height and width both include
 * PADDING on each side, and the box is filled at exactly that measured size before the text goes
 * on it.
 */
package com.zentaza.projectbabylonjewelry.client.tooltip;

import com.zentaza.projectbabylonjewelry.tooltip.DescriptionBoxTooltipData;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;

/**
 * The description lines drawn inside a filled frame.
 */
public class DescriptionBoxClientTooltip implements ClientTooltipComponent {
    private static final int LINE_HEIGHT = 10;
    private static final int PADDING = 3;
    private static final int FRAME_COLOR = 0x40FFFFFF;
    private static final int TEXT_COLOR = 0xAAAAAA;

    private final DescriptionBoxTooltipData data;

    public DescriptionBoxClientTooltip(DescriptionBoxTooltipData data) {
        this.data = data;
    }

    @Override
    public int m_142103_() {
        // Two lines give 2 * 10 + 3 * 2 = 26 pixels. An empty list still reserves 6.
        return data.lines().size() * LINE_HEIGHT + PADDING * 2;
    }

    @Override
    public int m_142069_(Font font) {
        int width = 0;
        for (Component line : data.lines()) {
            width = Math.max(width, font.m_92852_(line));
        }
        // The widest line plus both paddings. With no lines this is 6.
        return width + PADDING * 2;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        // The frame is filled first, so the lines drawn afterwards land on top of it.
        guiGraphics.m_280509_(x, y, x + m_142069_(font), y + m_142103_(), FRAME_COLOR);
        for (int i = 0; i < data.lines().size(); i++) {
            guiGraphics.m_280614_(font, data.lines().get(i), x + PADDING, y + PADDING + i * LINE_HEIGHT, TEXT_COLOR, false);
        }
    }
}
