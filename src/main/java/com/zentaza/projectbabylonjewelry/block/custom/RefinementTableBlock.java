/*
 * Defines the refinement table block. It hands TableBlock the refinement table's registered block
 * entity type, constructor, tick method and drop handler, and TableBlock does all the work.
 */
package com.zentaza.projectbabylonjewelry.block.custom;

import com.zentaza.projectbabylonjewelry.block.entity.RefinementTableBlockEntity;
import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class RefinementTableBlock extends TableBlock<RefinementTableBlockEntity> {
    public RefinementTableBlock(final BlockBehaviour.Properties properties) {
        super(properties, PBJBlockEntities.REFINEMENT_TABLE_BLOCK_ENTITY, RefinementTableBlockEntity::new, RefinementTableBlockEntity::tick, RefinementTableBlockEntity::drops);
    }
}
