/*
 * A TooltipComponent that pairs a label with two texture locations: one for a frame and one for an
 * icon.
 */
package com.zentaza.projectbabylonjewelry.tooltip;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record IconLabelTooltipData(Component label, ResourceLocation frameTexture, ResourceLocation iconTexture) implements TooltipComponent {
}
