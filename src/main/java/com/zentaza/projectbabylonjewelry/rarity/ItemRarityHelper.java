/*
 * Assigns, reads and displays an item rarity kept as a string in the stack's tag under RARITY_TAG.
 * Gem items and items that getSlottedItemType maps to a slot category can carry a rarity.
 * ensureRarity is the entry point: it either rolls a new tier with rollRarity and stores it with
 * applyRarity, or fills in missing slot counts on an already rated stack through ensureTags. For
 * slotted items, the enchant and gem slot counts are rolled by RaritySlotConfigManager from the
 * item type and tier. createDisplayName turns a stored or fixed tier into a colored item name.
 */
package com.zentaza.projectbabylonjewelry.rarity;

import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.gem.GemUpgradeHelper;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;

public final class ItemRarityHelper {
    /**
     * Key of the string entry that holds a tier id. applyRarity writes it, and hasRarity,
     * getRarity and ensureTags read it.
     */
    public static final String RARITY_TAG = "PBRarity";

    private ItemRarityHelper() {
    }

    public static boolean supportsRarity(ItemStack stack) {
        if (stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        // Empty stacks are rejected first. Gems qualify even without a slotted type.
        return item instanceof GemItem || supportsSlottedItem(stack);
    }

    public static boolean supportsSlottedItem(ItemStack stack) {
        return getSlottedItemType(stack).isPresent();
    }

    public static Optional<RaritySlotConfigManager.SlottedItemType> getSlottedItemType(ItemStack stack) {
        if (stack.m_41619_()) return Optional.empty();
        Item item = stack.m_41720_();

        // The checks run in order and the first match wins. Pickaxes, axes, shovels and hoes are
        // TieredItem subclasses, so TOOL is tested before the broad TieredItem branch to keep them
        // from being classed as WEAPON.
        if (item instanceof ShieldItem) return Optional.of(RaritySlotConfigManager.SlottedItemType.SHIELD);
        if (item instanceof ArmorItem) return Optional.of(RaritySlotConfigManager.SlottedItemType.ARMOR);
        if (item instanceof PickaxeItem || item instanceof AxeItem || item instanceof ShovelItem || item instanceof HoeItem) {
            return Optional.of(RaritySlotConfigManager.SlottedItemType.TOOL);
        }
        if (item instanceof TieredItem
                || item instanceof BowItem
                || item instanceof CrossbowItem
                || item instanceof TridentItem
                || GemApplication.isMagicWeapon(item)) {
            return Optional.of(RaritySlotConfigManager.SlottedItemType.WEAPON);
        }

        return Optional.empty();
    }

    public static boolean hasRarity(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // 8 = string tag type
        return tag != null && tag.m_128425_(RARITY_TAG, 8);
    }

    public static Optional<ItemRarityTier> getRarity(ItemStack stack) {
        if (!hasRarity(stack)) return Optional.empty();
        return Optional.of(ItemRarityTier.byId(stack.m_41783_().m_128461_(RARITY_TAG)));
    }

    /**
     * Returns true only when the tag was changed. A rated stack keeps its tier and only gains
     * missing slot counts and, for gems, upgrade attempts. An unrated stack gets a freshly rolled
     * tier, and the method returns true whatever the upgrade-attempt call reports.
     */
    public static boolean ensureRarity(ItemStack stack, RandomSource random) {
        if (!supportsRarity(stack)) return false;
        if (hasRarity(stack)) {
            boolean changed = ensureTags(stack, random);
            if (stack.m_41720_() instanceof GemItem) {
                changed |= GemUpgradeHelper.ensureUpgradeAttempts(stack);
            }
            return changed;
        }

        applyRarity(stack, rollRarity(random), random);
        if (stack.m_41720_() instanceof GemItem) {
            GemUpgradeHelper.ensureUpgradeAttempts(stack);
        }
        return true;
    }

    /**
     * Overwrites any existing tier and rerolls both slot counts on every call, so calling it on a
     * rated item discards its earlier slot counts. Items without a slotted type get only the tier.
     */
    public static void applyRarity(ItemStack stack, ItemRarityTier rarity, RandomSource random) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(RARITY_TAG, rarity.getId());

        Optional<RaritySlotConfigManager.SlottedItemType> itemType = getSlottedItemType(stack);
        if (itemType.isPresent()) {
            tag.m_128405_("PBEnchantSlotCount", RaritySlotConfigManager.rollEnchantSlots(itemType.get(), rarity, random));
            tag.m_128405_("PBGemSlotCount", RaritySlotConfigManager.rollGemSlots(itemType.get(), rarity, random));
        }
    }

    public static MutableComponent createDisplayName(ItemStack stack, Component originalName) {
        // Fixed-material items are checked before the tag. They are colored by their fixed tier
        // even with no stored rarity, and they never get a prefix.
        Optional<ItemRarityTier> fixedMaterialRarity = getFixedMaterialRarity(stack);
        if (fixedMaterialRarity.isPresent()) {
            return originalName.m_6881_().m_130940_(fixedMaterialRarity.get().getColor());
        }

        Optional<ItemRarityTier> rarity = getRarity(stack);
        // Untagged and COMMON stacks keep their name unchanged, returned as a mutable copy.
        if (rarity.isEmpty() || rarity.get() == ItemRarityTier.COMMON) {
            return originalName.m_6881_();
        }

        MutableComponent prefix = Component.m_237115_("rarity.project_babylon_jewelry." + rarity.get().getId());
        // The prefix, a separator and the name are joined under one empty component, and that
        // whole component is colored, so the prefix and the name share the tier color.
        return Component.m_237119_().m_7220_(prefix).m_7220_(CommonComponents.f_263701_).m_7220_(originalName.m_6881_()).m_130940_(rarity.get().getColor());
    }

    public static Optional<ItemRarityTier> getFixedMaterialRarity(ItemStack stack) {
        if (stack.m_150930_(PBJItems.PURE_TEAR.get())) return Optional.of(ItemRarityTier.UNCOMMON);
        if (stack.m_150930_(PBJItems.ANCIENT_AMBER.get())) return Optional.of(ItemRarityTier.RARE);
        if (stack.m_150930_(PBJItems.MAGIC_CRYSTAL.get())) return Optional.of(ItemRarityTier.EPIC);
        if (stack.m_150930_(PBJItems.FATE_ORB.get())) return Optional.of(ItemRarityTier.LEGENDARY);
        return Optional.empty();
    }

    /**
     * The roll starts at 1 and is compared with running weight totals in declaration order. With
     * weights of 50 and 30 for the first two tiers, rolls 1 to 50 pick the first tier and 51 to 80
     * pick the second. If the weights add up to less than the roll, COMMON is returned.
     */
    public static ItemRarityTier rollRarity(RandomSource random) {
        int roll = random.m_188503_(100) + 1;
        int cumulative = 0;
        for (ItemRarityTier rarity : ItemRarityTier.values()) {
            cumulative += rarity.getRollWeight();
            if (roll <= cumulative) return rarity;
        }
        return ItemRarityTier.COMMON;
    }

    /**
     * Called only for stacks that already carry a tier. Slot counts already stored as ints are
     * kept, and only missing ones are rolled from the stored tier. For items with no slotted type
     * it returns false and leaves the tag untouched.
     */
    private static boolean ensureTags(ItemStack stack, RandomSource random) {
        Optional<RaritySlotConfigManager.SlottedItemType> itemType = getSlottedItemType(stack);
        if (itemType.isEmpty()) return false;

        CompoundTag tag = stack.m_41784_();
        boolean changed = false;
        ItemRarityTier rarity = ItemRarityTier.byId(tag.m_128461_(RARITY_TAG));

        // 3 = int tag type
        if (!tag.m_128425_("PBEnchantSlotCount", 3)) {
            tag.m_128405_("PBEnchantSlotCount", RaritySlotConfigManager.rollEnchantSlots(itemType.get(), rarity, random));
            changed = true;
        }
        if (!tag.m_128425_("PBGemSlotCount", 3)) {
            tag.m_128405_("PBGemSlotCount", RaritySlotConfigManager.rollGemSlots(itemType.get(), rarity, random));
            changed = true;
        }

        return changed;
    }
}
