/*
 * Renders a tooltip line made of a 16-pixel icon followed by a text label, both taken from an
 * IconLabelTooltipData. The text method draws the label shifted past the icon and gap, while the
 * image method draws the frame texture and then the icon texture over it at the same spot.
 */
package com.zentaza.projectbabylonjewelry.client.tooltip;

import com.zentaza.projectbabylonjewelry.tooltip.IconLabelTooltipData;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class IconLabelClientTooltip implements ClientTooltipComponent {
    private static final int ICON_SIZE = 16;
    private static final float ITEM_SCALE = 1.0F;
    private static final float ITEM_OFFSET = 0.0F;
    private static final int ICON_TEXT_GAP = 4;

    private final IconLabelTooltipData data;

    public IconLabelClientTooltip(IconLabelTooltipData data) {
        this.data = data;
    }

    @Override
    public int m_142103_() {
        return ICON_SIZE;
    }

    @Override
    public int m_142069_(Font font) {
        // Sums icon, gap and label width; a label 40 pixels wide gives 16 + 4 + 40 = 60.
        return ICON_SIZE + ICON_TEXT_GAP + font.m_92852_(data.label());
    }

    @Override
    public void m_142440_(
        Font font,
        int x,
        int y,
        Matrix4f matrix,
        MultiBufferSource.BufferSource bufferSource
    ) {
        // Text starts at x + 20, clear of the icon, and 4 pixels down within the ICON_SIZE value
        // that m_142103_ returns.
        FormattedCharSequence text = data.label().m_7532_();
        font.m_272191_(
            text,
            x + ICON_SIZE + ICON_TEXT_GAP,
            y + 4,
            0xFFFFFF,
            false,
            matrix,
            bufferSource,
            Font.DisplayMode.NORMAL,
            0,
            15728880
        );
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        guiGraphics.m_280163_(
            data.frameTexture(),
            x,
            y,
            0.0F,
            0.0F,
            ICON_SIZE,
            ICON_SIZE,
            ICON_SIZE,
            ICON_SIZE
        );

        guiGraphics.m_280168_().m_85836_();
        // With ITEM_OFFSET 0 and ITEM_SCALE 1 the icon lands exactly on the frame at x, y with the
        // same 16 by 16 size; drawing it second puts it on top.
        guiGraphics.m_280168_().m_252880_(
            x + ITEM_OFFSET,
            y + ITEM_OFFSET,
            0.0F
        );
        guiGraphics.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, 1.0F);
        guiGraphics.m_280163_(
            data.iconTexture(),
            0,
            0,
            0.0F,
            0.0F,
            ICON_SIZE,
            ICON_SIZE,
            ICON_SIZE,
            ICON_SIZE
        );
        guiGraphics.m_280168_().m_85849_();
    }
}
