/*
 * Mod entry point. The loader builds this class because of the @Mod annotation, and the
 * constructor wires up every registration class and event handler. The per-mod bus goes to the
 * seven init classes in the order listed. The game-wide Forge bus receives the three handler
 * classes.
 */
package com.zentaza.projectbabylonjewelry;

import com.mojang.logging.LogUtils;
import com.zentaza.projectbabylonjewelry.handler.EnchantmentSlotHandler;
import com.zentaza.projectbabylonjewelry.handler.GemEffectHandler;
import com.zentaza.projectbabylonjewelry.handler.ItemRarityHandler;
import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;
import com.zentaza.projectbabylonjewelry.init.PBJBlocks;
import com.zentaza.projectbabylonjewelry.init.PBJCreativeTabs;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.init.PBJLootModifiers;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;
import com.zentaza.projectbabylonjewelry.init.PBJRecipes;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ProjectBabylonJewelry.MODID)
public final class ProjectBabylonJewelry {
    public static final String MODID = "project_babylon_jewelry";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ProjectBabylonJewelry() {
        // Only the init classes receive this per-mod bus, while the handlers below go on the
        // shared MinecraftForge.EVENT_BUS instead.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

        PBJBlocks.register(modEventBus);
        PBJItems.register(modEventBus);
        PBJCreativeTabs.register(modEventBus);
        PBJBlockEntities.register(modEventBus);
        PBJMenus.register(modEventBus);
        PBJLootModifiers.register(modEventBus);
        PBJRecipes.register(modEventBus);

        // Registering Class objects rather than instances means the Forge bus subscribes only
        // their static listener methods.
        forgeEventBus.register(ItemRarityHandler.class);
        forgeEventBus.register(EnchantmentSlotHandler.class);
        forgeEventBus.register(GemEffectHandler.class);
    }
}
