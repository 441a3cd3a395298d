/*
 * Maps a gem stack to the float its models test: the stack's rarity, or COMMON when none is found,
 * goes through GemVisualTier to get the model predicate value.
 */
package com.zentaza.projectbabylonjewelry.client.gem;

import com.zentaza.projectbabylonjewelry.gem.GemVisualTier;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import net.minecraft.world.item.ItemStack;

public final class GemClientProperties {
    private GemClientProperties() {
    }

    public static float getVisualProperty(ItemStack stack) {
        ItemRarityTier rarity = ItemRarityHelper.getRarity(stack).orElse(ItemRarityTier.COMMON);
        return GemVisualTier.fromRarity(rarity).getModelPredicate();
    }
}
