/*
 * Defines the jewelry table block. All of its behaviour comes from TableBlock, which receives the
 * jewelry table's registered block entity type, constructor, tick method and drop handler.
 */
package com.zentaza.projectbabylonjewelry.block.custom;

import com.zentaza.projectbabylonjewelry.block.entity.JewelryTableBlockEntity;
import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class JewelryTableBlock extends TableBlock<JewelryTableBlockEntity> {
    public JewelryTableBlock(final BlockBehaviour.Properties properties) {
        super(properties, PBJBlockEntities.JEWELRY_TABLE_BLOCK_ENTITY, JewelryTableBlockEntity::new, JewelryTableBlockEntity::tick, JewelryTableBlockEntity::drops);
    }
}
