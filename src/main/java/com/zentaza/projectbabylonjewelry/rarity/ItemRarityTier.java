/*
 * Five rarity tiers in rising order, each with an id, a chat color and a roll weight. Other code
 * relies on the declaration order. The ordinal sets level costs and gem dust counts,
 * values()[ordinal + 1] is taken as the next tier, and compareTo decides whether a material
 * outranks an item.
 */
package com.zentaza.projectbabylonjewelry.rarity;

import net.minecraft.ChatFormatting;

public enum ItemRarityTier {
    /**
     * The weights 60 + 25 + 10 + 4 + 1 add up to 100.
     */
    COMMON("common", ChatFormatting.WHITE, 60),
    UNCOMMON("uncommon", ChatFormatting.GREEN, 25),
    RARE("rare", ChatFormatting.BLUE, 10),
    EPIC("epic", ChatFormatting.LIGHT_PURPLE, 4),
    LEGENDARY("legendary", ChatFormatting.GOLD, 1);

    private final String id;
    private final ChatFormatting color;
    private final int rollWeight;

    ItemRarityTier(String id, ChatFormatting color, int rollWeight) {
        this.id = id;
        this.color = color;
        this.rollWeight = rollWeight;
    }

    public String getId() {
        return id;
    }

    public ChatFormatting getColor() {
        return color;
    }

    public int getRollWeight() {
        return rollWeight;
    }

    /**
     * An unknown id falls back to COMMON.
     */
    public static ItemRarityTier byId(String id) {
        for (ItemRarityTier rarity : values()) {
            // A null id also falls through to COMMON, because equals with null returns false.
            if (rarity.id.equals(id)) {
                return rarity;
            }
        }
        return COMMON;
    }
}
