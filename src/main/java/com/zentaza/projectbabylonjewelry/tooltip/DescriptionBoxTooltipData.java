/*
 * Carries a list of Component lines as a TooltipComponent, for a description box tooltip.
 */
package com.zentaza.projectbabylonjewelry.tooltip;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record DescriptionBoxTooltipData(List<Component> lines) implements TooltipComponent {
}
