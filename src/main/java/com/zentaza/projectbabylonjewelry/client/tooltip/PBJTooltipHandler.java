/*
 * Client-side Forge listeners that extend item tooltips. When tooltip components are gathered, a
 * fixed-rarity material gets a two-line description box. An item that has a rarity and supports
 * slotted items then gets an enchantment slot line and one icon line per gem slot, with filled
 * sockets first in socketing order. Separately, the first text line of slotted items and materials
 * is replaced by the name ItemRarityHelper builds from it.
 */
package com.zentaza.projectbabylonjewelry.client.tooltip;

import com.mojang.datafixers.util.Either;
import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.gem.GemValueConfigManager;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager;
import com.zentaza.projectbabylonjewelry.tooltip.DescriptionBoxTooltipData;
import com.zentaza.projectbabylonjewelry.tooltip.EnchantmentDetailsTooltipData;
import com.zentaza.projectbabylonjewelry.tooltip.IconLabelTooltipData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the slot and material tooltips and the rarity names of slotted items and materials. Gems
 * show theirs through GemItem.
 */
@Mod.EventBusSubscriber(modid = "project_babylon_jewelry", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class PBJTooltipHandler {
    /**
     * Every socket line draws this frame. Only the inner icon tells a filled socket from an empty
     * one.
     */
    private static final ResourceLocation SOCKET_FRAME = new ResourceLocation("project_babylon_jewelry", "textures/gui/tooltip/gem_socket_frame.png");
    private static final ResourceLocation SOCKET_GEM_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/tooltip/gem_socket_gem.png");
    private static final ResourceLocation SOCKET_EMPTY_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/tooltip/gem_socket_empty.png");

    private PBJTooltipHandler() {
    }

    @SubscribeEvent
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();

        if (ItemRarityHelper.getFixedMaterialRarity(stack).isPresent()) {
            // Each material has two description lines, keyed after its own name key.
            String key = stack.m_41720_().m_5524_();
            // This is added before the rarity check below, so a material gets its description box
            // even if the later sections return early.
            elements.add(Either.right(new DescriptionBoxTooltipData(List.of(
                    Component.m_237115_(key + ".desc.1"),
                    Component.m_237115_(key + ".desc.2")
            ))));
        }

        // Both a rarity and slotted support are required. Without them, nothing is added after the
        // material box.
        if (ItemRarityHelper.getRarity(stack).isEmpty() || !ItemRarityHelper.supportsSlottedItem(stack)) {
            return;
        }

        // A rarity is only read from a tag, so m_41783_ is not null here.
        int enchantSlots = Math.min(stack.m_41783_().m_128451_("PBEnchantSlotCount"), RaritySlotConfigManager.getMaxEnchantmentSlots());
        // The used count is the raw size of m_41785_, while the available count is the stored
        // count capped at the configured maximum. So 4 entries with a stored 5 and a maximum of 3
        // show 4 used of 3.
        elements.add(Either.right(new EnchantmentDetailsTooltipData(stack.m_41785_().size(), enchantSlots)));

        List<GemApplication.SocketedGem> gems = GemApplication.getSocketedGems(stack);
        // getGemSlots caps the stored slot count at the configured maximum and gives 0 when the
        // item has no tag.
        int gemSlots = GemApplication.getGemSlots(stack);
        // The loop runs over slots, not gems. With 3 slots and 1 gem it adds one filled line and
        // two empty ones, and gems beyond the slot count are not listed.
        for (int i = 0; i < gemSlots; i++) {
            if (i < gems.size()) {
                GemApplication.SocketedGem gem = gems.get(i);
                // The effect value is read from the config for the gem's type and tier at display
                // time, and the whole label takes that tier's colour.
                Component label = Component.m_237110_(
                        "tooltip.project_babylon_jewelry.gem_socket.filled",
                        Component.m_237115_("item.project_babylon_jewelry." + gem.type().getRegistryName()),
                        GemDetailsClientTooltip.createEffect(gem.type(), GemValueConfigManager.getValue(gem.type(), gem.rarity()))
                ).m_130940_(gem.rarity().getColor());
                elements.add(Either.right(new IconLabelTooltipData(label, SOCKET_FRAME, SOCKET_GEM_ICON)));
            } else {
                Component label = Component.m_237115_("tooltip.project_babylon_jewelry.gem_socket.empty").m_130940_(ChatFormatting.GRAY);
                elements.add(Either.right(new IconLabelTooltipData(label, SOCKET_FRAME, SOCKET_EMPTY_ICON)));
            }
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (ItemRarityHelper.supportsSlottedItem(stack) || ItemRarityHelper.getFixedMaterialRarity(stack).isPresent()) {
            List<Component> tooltip = event.getToolTip();
            // Only index 0 is replaced, and the existing first line is passed in for the helper to
            // build on, so the list must already hold at least one line.
            tooltip.set(0, ItemRarityHelper.createDisplayName(stack, tooltip.get(0)));
        }
    }
}
