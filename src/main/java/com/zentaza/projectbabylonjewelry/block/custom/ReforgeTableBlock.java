/*
 * Defines the reforge table block. TableBlock provides all of its behaviour, using the reforge
 * table's registered block entity type, constructor, tick method and drop handler.
 */
package com.zentaza.projectbabylonjewelry.block.custom;

import com.zentaza.projectbabylonjewelry.block.entity.ReforgeTableBlockEntity;
import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ReforgeTableBlock extends TableBlock<ReforgeTableBlockEntity> {
    public ReforgeTableBlock(final BlockBehaviour.Properties properties) {
        super(properties, PBJBlockEntities.REFORGE_TABLE_BLOCK_ENTITY, ReforgeTableBlockEntity::new, ReforgeTableBlockEntity::tick, ReforgeTableBlockEntity::drops);
    }
}
