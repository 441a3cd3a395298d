/*
 * Declares the three workbench blocks in a Forge DeferredRegister for the
 * `project_babylon_jewelry` namespace. The block suppliers run only after register has attached
 * BLOCKS to the mod event bus and Forge fires block registration. The RegistryObject fields can be
 * resolved with get() only after that point, as PBJItems does for its block items.
 */
package com.zentaza.projectbabylonjewelry.init;

import com.zentaza.projectbabylonjewelry.block.custom.JewelryTableBlock;
import com.zentaza.projectbabylonjewelry.block.custom.RefinementTableBlock;
import com.zentaza.projectbabylonjewelry.block.custom.ReforgeTableBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PBJBlocks {
    /**
     * Entries have to be added to BLOCKS before register(modEventBus) is called, which is why they
     * are static fields initialized at class load.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "project_babylon_jewelry");

    // 三个工作台方块共用相同的硬度与抗性。
    public static final RegistryObject<Block> JEWERLY_TABLE_BLOCK = BLOCKS.register("jewerly_table_block",
            () -> new JewelryTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60913_(3.0F, 6.0F)
                    .m_60955_()
                    .m_60918_(SoundType.f_56736_)));
    /**
     * Same strength values as the jewelry table, but this chain and the refinement table's also
     * call m_60999_(), which the jewelry table's chain omits.
     */
    public static final RegistryObject<Block> REFORGE_TABLE_BLOCK = BLOCKS.register("reforge_table_block",
            () -> new ReforgeTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0F, 6.0F)
                    .m_60955_()
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    public static final RegistryObject<Block> REFINEMENT_TABLE_BLOCK = BLOCKS.register("refinement_table_block",
            () -> new RefinementTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(3.0F, 6.0F)
                    .m_60955_()
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()));

    private PBJBlocks() {
    }

    /**
     * Must be called once with the mod event bus during mod construction; otherwise none of the
     * three blocks is registered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
