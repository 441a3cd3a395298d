/*
 * Registers the codec for global loot modifiers under the project_babylon_jewelry namespace. It
 * has one entry, jewelry_loot, which supplies JewelryLootModifier.CODEC. register must be given
 * the mod event bus, or the entry is never added.
 */
package com.zentaza.projectbabylonjewelry.init;

import com.mojang.serialization.Codec;
import com.zentaza.projectbabylonjewelry.loot.JewelryLootModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PBJLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "project_babylon_jewelry");

    /**
     * A modifier JSON selects this codec with the type project_babylon_jewelry:jewelry_loot, which
     * is how Start.reload finds it.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> JEWELRY_LOOT = LOOT_MODIFIERS.register("jewelry_loot", () -> JewelryLootModifier.CODEC);

    private PBJLootModifiers() {
    }

    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIERS.register(modEventBus);
    }
}
