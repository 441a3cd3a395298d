/*
 * Shows a single tooltip line with the used and available enchantment slot counts. The translated
 * text is built once in the constructor and then only measured and drawn, 10 pixels tall and as
 * wide as the text.
 */
package com.zentaza.projectbabylonjewelry.client.tooltip;

import com.zentaza.projectbabylonjewelry.tooltip.EnchantmentDetailsTooltipData;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;

/**
 * One line giving the used and available enchantment slots.
 */
public class EnchantmentDetailsClientTooltip implements ClientTooltipComponent {
    private static final int LINE_HEIGHT = 10;

    private final Component text;

    public EnchantmentDetailsClientTooltip(EnchantmentDetailsTooltipData data) {
        // The used count is the first translation argument and the slot count the second.
        this.text = Component.m_237110_("tooltip.project_babylon_jewelry.enchantment_slots", data.used(), data.slots());
    }

    @Override
    public int m_142103_() {
        return LINE_HEIGHT;
    }

    @Override
    public int m_142069_(Font font) {
        return font.m_92852_(text);
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        guiGraphics.m_280614_(font, text, x, y, 0xAAAAAA, false);
    }
}
