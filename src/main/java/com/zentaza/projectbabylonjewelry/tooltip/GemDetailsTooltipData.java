/*
 * A TooltipComponent that GemItem fills with the gem type, the stack's rarity, the configured
 * value and the upgrade attempts.
 */
package com.zentaza.projectbabylonjewelry.tooltip;

import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record GemDetailsTooltipData(GemType gemType, ItemRarityTier rarity, double value, int upgradeAttempts) implements TooltipComponent {
}
