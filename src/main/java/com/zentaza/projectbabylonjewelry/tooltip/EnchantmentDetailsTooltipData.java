/*
 * A TooltipComponent holding two counts, used and slots, for enchantment details.
 */
package com.zentaza.projectbabylonjewelry.tooltip;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record EnchantmentDetailsTooltipData(int used, int slots) implements TooltipComponent {
}
