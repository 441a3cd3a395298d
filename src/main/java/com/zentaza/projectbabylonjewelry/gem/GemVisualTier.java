/*
 * Maps the five rarity tiers onto three gem looks, each carrying a float for a model predicate.
 * Common and uncommon are rough at 0.0, rare and epic are polished at 0.5, and legendary is
 * flawless at 1.0.
 */
package com.zentaza.projectbabylonjewelry.gem;

import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

public enum GemVisualTier {
    ROUGH(0.0F),
    POLISHED(0.5F),
    FLAWLESS(1.0F);

    private final float modelPredicate;

    GemVisualTier(float modelPredicate) {
        this.modelPredicate = modelPredicate;
    }

    public static GemVisualTier fromRarity(ItemRarityTier rarity) {
        return switch (rarity) {
            case COMMON, UNCOMMON -> ROUGH;
            case RARE, EPIC -> POLISHED;
            case LEGENDARY -> FLAWLESS;
        };
    }

    public float getModelPredicate() {
        return modelPredicate;
    }
}
