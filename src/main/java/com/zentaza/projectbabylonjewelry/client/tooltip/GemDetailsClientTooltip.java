/*
 * Shows a gem item's details as two stacked lines with no padding. The first is the effect text in
 * the gem's rarity colour, and the second is its remaining upgrade attempts. Both lines are built
 * once in the constructor. createEffect is static so that other tooltips can produce the same
 * effect text from a type and a value.
 */
package com.zentaza.projectbabylonjewelry.client.tooltip;

import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.tooltip.GemDetailsTooltipData;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * A gem's effect in its tier color, then its upgrade attempts left.
 */
public class GemDetailsClientTooltip implements ClientTooltipComponent {
    private static final int LINE_HEIGHT = 10;
    /**
     * Shows up to two decimals and drops trailing zeros: 1.5 stays 1.5, 2.0 prints as 2, and 0.125
     * rounds to 0.12.
     */
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.##");

    private final List<Component> lines;

    public GemDetailsClientTooltip(GemDetailsTooltipData data) {
        this.lines = List.of(
                createEffect(data.gemType(), data.value()).m_130940_(data.rarity().getColor()),
                Component.m_237110_("tooltip.project_babylon_jewelry.gem_details.upgrade_attempts", data.upgradeAttempts())
        );
    }

    /**
     * The socket lines of PBJTooltipHandler show a socketed gem's effect with this same text.
     */
    public static MutableComponent createEffect(GemType gemType, double value) {
        // The key ends in the gem's registry name, so each GemType needs its own effect entry,
        // such as the ruby one. The formatted value is the only argument.
        return Component.m_237110_("tooltip.project_babylon_jewelry.gem_effect." + gemType.getRegistryName(), VALUE_FORMAT.format(value));
    }

    @Override
    public int m_142103_() {
        // The list always holds two lines, so this is 20 pixels.
        return lines.size() * LINE_HEIGHT;
    }

    @Override
    public int m_142069_(Font font) {
        int width = 0;
        for (Component line : lines) {
            width = Math.max(width, font.m_92852_(line));
        }
        return width;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        for (int i = 0; i < lines.size(); i++) {
            guiGraphics.m_280614_(font, lines.get(i), x, y + i * LINE_HEIGHT, 0xAAAAAA, false);
        }
    }
}
