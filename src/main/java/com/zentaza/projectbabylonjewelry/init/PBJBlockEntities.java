/*
 * Registers the three table block entity types under the mod id through a DeferredRegister. Each
 * type is built from its entity's constructor and a single valid block. register must be given the
 * mod event bus before any of these RegistryObjects hold a value, and TableBlock reads them only
 * through get().
 */
package com.zentaza.projectbabylonjewelry.init;

import com.zentaza.projectbabylonjewelry.block.entity.JewelryTableBlockEntity;
import com.zentaza.projectbabylonjewelry.block.entity.RefinementTableBlockEntity;
import com.zentaza.projectbabylonjewelry.block.entity.ReforgeTableBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PBJBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "project_babylon_jewelry");

    /**
     * The block's get() runs inside the supplier, so it is only called when the registry builds
     * the type, not when this class loads.
     */
    public static final RegistryObject<BlockEntityType<JewelryTableBlockEntity>> JEWELRY_TABLE_BLOCK_ENTITY = BLOCK_ENTITIES.register("jewelry_table_block_entity",
            () -> BlockEntityType.Builder.m_155273_(JewelryTableBlockEntity::new, PBJBlocks.JEWERLY_TABLE_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ReforgeTableBlockEntity>> REFORGE_TABLE_BLOCK_ENTITY = BLOCK_ENTITIES.register("reforge_table_block_entity",
            () -> BlockEntityType.Builder.m_155273_(ReforgeTableBlockEntity::new, PBJBlocks.REFORGE_TABLE_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<RefinementTableBlockEntity>> REFINEMENT_TABLE_BLOCK_ENTITY = BLOCK_ENTITIES.register("refinement_table_block_entity",
            () -> BlockEntityType.Builder.m_155273_(RefinementTableBlockEntity::new, PBJBlocks.REFINEMENT_TABLE_BLOCK.get()).m_58966_(null));

    private PBJBlockEntities() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
