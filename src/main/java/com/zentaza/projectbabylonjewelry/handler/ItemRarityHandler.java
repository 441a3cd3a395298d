/*
 * Gives item stacks a rarity and then enforces enchantment slot limits at three points on the
 * server: when a player crafts an item, on every 20th player tick across the inventory lists and
 * the stack from f_36096_.m_142621_(), and when an ItemEntity joins a level.
 * ItemRarityHelper.ensureRarity always runs before EnchantmentSlotHelper.trimToSlotLimit, so the
 * trim sees the stack after any rarity change. The randomness comes from the player's m_217043_()
 * source or the level's f_46441_ field.
 */
package com.zentaza.projectbabylonjewelry.handler;

import com.zentaza.projectbabylonjewelry.enchantment.EnchantmentSlotHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ItemRarityHandler {
    private ItemRarityHandler() {
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Returns early when m_5776_() on the player's m_9236_() is true.
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        ItemStack crafted = event.getCrafting();
        // ensureRarity returns true only when it changed the stack, which is the only case that
        // triggers the tag re-set.
        if (ItemRarityHelper.ensureRarity(crafted, event.getEntity().m_217043_())) {
            // 稀有度写入后重新设置一次标签。
            crafted.m_41751_(crafted.m_41783_());
        }
        EnchantmentSlotHelper.trimToSlotLimit(crafted);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returns early unless the phase is END, f_46443_ is false and f_19797_ is a multiple of
        // 20; 60 proceeds, 61 returns.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || event.player.f_19797_ % 20 != 0) {
            return;
        }

        Inventory inventory = event.player.m_150109_();
        sanitizeStacks(inventory.f_35974_, event.player.m_217043_());
        sanitizeStacks(inventory.f_35975_, event.player.m_217043_());
        sanitizeStacks(inventory.f_35976_, event.player.m_217043_());
        ItemStack carried = event.player.f_36096_.m_142621_();
        // When the rarity changed, the stack is passed back through m_142503_ on f_36096_; the
        // later trim result is not written back this way.
        if (ItemRarityHelper.ensureRarity(carried, event.player.m_217043_())) {
            event.player.f_36096_.m_142503_(carried);
        }
        EnchantmentSlotHelper.trimToSlotLimit(carried);
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof ItemEntity itemEntity)) {
            return;
        }

        ItemStack stack = itemEntity.m_32055_();
        // The non-short-circuit `|=` keeps either change; the entity gets the stack back through
        // m_32045_ if the rarity was set, the stack was trimmed, or both.
        boolean changed = ItemRarityHelper.ensureRarity(stack, event.getLevel().f_46441_);
        changed |= EnchantmentSlotHelper.trimToSlotLimit(stack);
        if (changed) {
            itemEntity.m_32045_(stack);
        }
    }

    /**
     * The return values are ignored because both helpers change each stack in place.
     */
    private static void sanitizeStacks(Iterable<ItemStack> stacks, RandomSource random) {
        for (ItemStack stack : stacks) {
            ItemRarityHelper.ensureRarity(stack, random);
            EnchantmentSlotHelper.trimToSlotLimit(stack);
        }
    }
}
