/*
 * Registers the jewelry mod's client-only pieces on the mod event bus. During client setup it
 * binds three menu types to their screen constructors. It also attaches a gem_visual item property
 * to each registered item that is a GemItem, and the property's callback defers to
 * GemClientProperties, so a gem's model choice follows its rarity. When tooltip factories are
 * requested, it pairs four tooltip data classes with their client renderers. Both handlers are
 * static and called by the event bus, and the only shared state is the property id.
 */
package com.zentaza.projectbabylonjewelry.client;

import com.zentaza.projectbabylonjewelry.client.gem.GemClientProperties;
import com.zentaza.projectbabylonjewelry.client.gui.screen.JewelryTableScreen;
import com.zentaza.projectbabylonjewelry.client.gui.screen.RefinementTableScreen;
import com.zentaza.projectbabylonjewelry.client.gui.screen.ReforgeTableScreen;
import com.zentaza.projectbabylonjewelry.client.tooltip.DescriptionBoxClientTooltip;
import com.zentaza.projectbabylonjewelry.client.tooltip.EnchantmentDetailsClientTooltip;
import com.zentaza.projectbabylonjewelry.client.tooltip.GemDetailsClientTooltip;
import com.zentaza.projectbabylonjewelry.client.tooltip.IconLabelClientTooltip;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;
import com.zentaza.projectbabylonjewelry.tooltip.DescriptionBoxTooltipData;
import com.zentaza.projectbabylonjewelry.tooltip.EnchantmentDetailsTooltipData;
import com.zentaza.projectbabylonjewelry.tooltip.GemDetailsTooltipData;
import com.zentaza.projectbabylonjewelry.tooltip.IconLabelTooltipData;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "project_babylon_jewelry", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PBJClient {
    /**
     * Property id that gem item models test; one instance serves every gem registration, so all
     * gems share the same predicate key.
     */
    private static final ResourceLocation GEM_VISUAL_PROPERTY = new ResourceLocation("project_babylon_jewelry", "gem_visual");

    /**
     * Only static event handlers live here, so no instance is ever needed.
     */
    private PBJClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Screen and item-property registration go through enqueueWork so they run on the main
        // thread rather than on the parallel setup worker.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(PBJMenus.JEWELRY_TABLE_MENU.get(), JewelryTableScreen::new);
            MenuScreens.m_96206_(PBJMenus.REFORGE_TABLE_MENU.get(), ReforgeTableScreen::new);
            MenuScreens.m_96206_(PBJMenus.REFINEMENT_TABLE_MENU.get(), RefinementTableScreen::new);
            // Must run after the item registry is filled, since it resolves every entry of
            // PBJItems.ITEMS with get().
            registerGemProperties();
        });
    }

    @SubscribeEvent
    public static void onRegisterTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        // Each data class returned by item tooltips is paired with the constructor that renders
        // it; a data class left out here has no client renderer.
        event.register(IconLabelTooltipData.class, IconLabelClientTooltip::new);
        event.register(DescriptionBoxTooltipData.class, DescriptionBoxClientTooltip::new);
        event.register(EnchantmentDetailsTooltipData.class, EnchantmentDetailsClientTooltip::new);
        event.register(GemDetailsTooltipData.class, GemDetailsClientTooltip::new);
    }

    private static void registerGemProperties() {
        // Walks every item this mod registers and filters by type, so any new GemItem picks up the
        // property with no further code.
        for (RegistryObject<Item> itemObject : PBJItems.ITEMS.getEntries()) {
            Item item = itemObject.get();
            if (item instanceof GemItem) {
                // The level, entity and seed arguments are ignored, so only the stack decides the
                // returned value.
                ItemProperties.register(item, GEM_VISUAL_PROPERTY, (stack, level, entity, seed) -> GemClientProperties.getVisualProperty(stack));
            }
        }
    }
}
