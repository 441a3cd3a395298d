/*
 * Turns an item's socketed gems into attribute modifiers when Forge gathers the item's modifiers.
 * Each gem whose attribute is registered adds its configured value for its type and tier as an
 * ADDITION modifier, and only for the item's own equipment slot.
 */
package com.zentaza.projectbabylonjewelry.handler;

import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.gem.GemValueConfigManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class GemEffectHandler {
    private GemEffectHandler() {
    }

    @SubscribeEvent
    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        EquipmentSlot slot = event.getSlotType();
        // Gems only work in the slot the item is worn or held in.
        if (slot != Mob.m_147233_(stack)) {
            return;
        }

        List<GemApplication.SocketedGem> gems = GemApplication.getSocketedGems(stack);
        // The index counts every socket, including gems that are skipped, so each id stays tied to
        // its socket position.
        for (int i = 0; i < gems.size(); i++) {
            GemApplication.SocketedGem gem = gems.get(i);
            Attribute attribute = gem.type().getAttribute();
            if (attribute == null) {
                continue;
            }
            // The UUID depends only on the slot and socket index, so it is the same every time.
            UUID id = UUID.nameUUIDFromBytes(("project_babylon_jewelry:gem/" + slot.name() + "/" + i).getBytes(StandardCharsets.UTF_8));
            double value = GemValueConfigManager.getValue(gem.type(), gem.rarity());
            // Gems in different sockets get different ids, so two gems of the same type add two
            // separate modifiers.
            event.addModifier(attribute, new AttributeModifier(id, "project_babylon_jewelry:gem", value, AttributeModifier.Operation.ADDITION));
        }
    }
}
