package com.zentaza.projectbabylonjewelry.enchantment;

import com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentSlotHelper {
    private EnchantmentSlotHelper() {
    }

    /**
     * Removes enchantments from the end of the list until it fits the stack's slot count. Stacks
     * without a slot count are left alone. Returns true when something was removed.
     */
    public static boolean trimToSlotLimit(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // 3 = int tag type
        if (tag == null || !tag.m_128425_("PBEnchantSlotCount", 3)) return false;

        int limit = Math.min(tag.m_128451_("PBEnchantSlotCount"), RaritySlotConfigManager.getMaxEnchantmentSlots());
        ListTag enchantments = stack.m_41785_();
        if (enchantments.size() <= limit) return false;
        while (enchantments.size() > limit) {
            enchantments.remove(enchantments.size() - 1);
        }
        return true;
    }
}
