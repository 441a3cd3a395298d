/*
 * A gem item bound to one GemType, while its rarity and upgrade attempts are read from each stack.
 * m_7626_ passes the superclass's text through ItemRarityHelper.createDisplayName. m_142422_
 * always returns a GemDetailsTooltipData that holds the gem type, the stack's rarity,
 * GemValueConfigManager's value for that pair, and GemUpgradeHelper's attempt count.
 */
package com.zentaza.projectbabylonjewelry.item.gem;

import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.gem.GemUpgradeHelper;
import com.zentaza.projectbabylonjewelry.gem.GemValueConfigManager;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonjewelry.tooltip.GemDetailsTooltipData;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GemItem extends Item {
    private final GemType gemType;

    public GemItem(GemType gemType) {
        super(new Item.Properties());
        this.gemType = gemType;
    }

    public GemType getGemType() {
        return gemType;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return ItemRarityHelper.createDisplayName(stack, super.m_7626_(stack));
    }

    /**
     * Untagged gems are shown as COMMON.
     */
    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        // The same COMMON fallback also selects the configured value, so an untagged gem shows the
        // COMMON value.
        ItemRarityTier rarity = ItemRarityHelper.getRarity(stack).orElse(ItemRarityTier.COMMON);
        return Optional.of(new GemDetailsTooltipData(gemType, rarity, GemValueConfigManager.getValue(gemType, rarity), GemUpgradeHelper.getUpgradeAttempts(stack)));
    }
}
