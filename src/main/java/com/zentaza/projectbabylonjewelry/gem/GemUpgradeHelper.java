/*
 * Stores a gem's remaining upgrade attempts in its tag and rolls tier upgrades. A gem without the
 * tag reads as 5 attempts, and ensureUpgradeAttempts writes that default only when the int entry
 * is missing. upgrade always writes the reduced count before rolling, so a failed roll still uses
 * up an attempt.
 */
package com.zentaza.projectbabylonjewelry.gem;

import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class GemUpgradeHelper {
    public static final String UPGRADE_ATTEMPTS_TAG = "PBUpgradeAttempts";
    private static final int DEFAULT_UPGRADE_ATTEMPTS = 5;

    private GemUpgradeHelper() {
    }

    /**
     * Returns true only when the attempts were written.
     */
    public static boolean ensureUpgradeAttempts(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // 3 = int tag type
        if (tag.m_128425_(UPGRADE_ATTEMPTS_TAG, 3)) return false;
        tag.m_128405_(UPGRADE_ATTEMPTS_TAG, DEFAULT_UPGRADE_ATTEMPTS);
        return true;
    }

    public static int getUpgradeAttempts(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag, or an entry of another type, reads as the default without writing
        // anything.
        if (tag == null || !tag.m_128425_(UPGRADE_ATTEMPTS_TAG, 3)) return DEFAULT_UPGRADE_ATTEMPTS;
        return tag.m_128451_(UPGRADE_ATTEMPTS_TAG);
    }

    /**
     * Spends one attempt. On success the gem is raised one tier.
     */
    public static boolean upgrade(ItemStack gem, RandomSource random) {
        ItemRarityTier rarity = ItemRarityHelper.getRarity(gem).orElse(ItemRarityTier.COMMON);
        // Takes the next constant in ItemRarityTier order, so a gem on the last tier must not be
        // passed here. A gem with no rarity counts as COMMON and targets the tier after it.
        ItemRarityTier target = ItemRarityTier.values()[rarity.ordinal() + 1];
        // Written before the roll, so the count drops on success and failure alike. A fresh gem
        // goes from the default 5 to 4.
        gem.m_41784_().m_128405_(UPGRADE_ATTEMPTS_TAG, getUpgradeAttempts(gem) - 1);

        // The target is never COMMON, so default covers LEGENDARY.
        float chance = switch (target) {
            case UNCOMMON -> 0.8F;
            case RARE -> 0.6F;
            case EPIC -> 0.4F;
            default -> 0.2F;
        };
        // Succeeds only when the draw is below the chance. A draw of 0.5 upgrades to UNCOMMON or
        // RARE but fails for EPIC.
        if (random.m_188501_() >= chance) return false;
        // The same random source is passed on to applyRarity.
        ItemRarityHelper.applyRarity(gem, target, random);
        return true;
    }
}
