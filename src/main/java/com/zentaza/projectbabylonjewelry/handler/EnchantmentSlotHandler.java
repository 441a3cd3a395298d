/*
 * On the server side, trims item stacks to their enchantment slot limit at two points: every 20th
 * player tick for the three inventory lists and the stack from f_36096_.m_142621_(), and whenever
 * an ItemEntity joins a level. All of the trimming is delegated to
 * EnchantmentSlotHelper.trimToSlotLimit, which changes the stacks in place.
 */
package com.zentaza.projectbabylonjewelry.handler;

import com.zentaza.projectbabylonjewelry.enchantment.EnchantmentSlotHelper;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EnchantmentSlotHandler {
    private EnchantmentSlotHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returns early unless the phase is END, f_46443_ on m_9236_() is false and f_19797_ is a
        // multiple of 20; a value of 40 proceeds, 41 returns.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || event.player.f_19797_ % 20 != 0) {
            return;
        }

        Inventory inventory = event.player.m_150109_();
        sanitizeStacks(inventory.f_35974_);
        sanitizeStacks(inventory.f_35975_);
        sanitizeStacks(inventory.f_35976_);
        // The boolean result is ignored here; the trim edits the stack in place and nothing is
        // written back.
        ItemStack carried = event.player.f_36096_.m_142621_();
        EnchantmentSlotHelper.trimToSlotLimit(carried);
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Returns early when m_5776_() is true or the entity is not an ItemEntity.
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof ItemEntity itemEntity)) {
            return;
        }

        ItemStack stack = itemEntity.m_32055_();
        // trimToSlotLimit returns true only when it changed the stack, so the write-back happens
        // only in that case.
        if (EnchantmentSlotHelper.trimToSlotLimit(stack)) {
            // 进入世界的掉落物超出附魔槽上限时，裁剪后写回实体。
            itemEntity.m_32045_(stack);
        }
    }

    private static void sanitizeStacks(Iterable<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            EnchantmentSlotHelper.trimToSlotLimit(stack);
        }
    }
}
