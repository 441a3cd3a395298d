package com.zentaza.projectbabylonjewelry.block.custom;

import com.zentaza.projectbabylonjewelry.block.entity.ReforgeTableBlockEntity;
import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class ReforgeTableBlock extends BaseEntityBlock {
    public ReforgeTableBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(final BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new ReforgeTableBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(final Level level, final BlockState state, final BlockEntityType<T> type) {
        return m_152132_(type, PBJBlockEntities.REFORGE_TABLE_BLOCK_ENTITY.get(), ReforgeTableBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(final BlockState state, final Level level, final BlockPos pos, final Player player,
                                     final InteractionHand hand, final BlockHitResult hit) {
        if (!level.m_5776_() && level.m_7702_(pos) instanceof ReforgeTableBlockEntity blockEntity) {
            NetworkHooks.openScreen((ServerPlayer) player, blockEntity, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(final BlockState state, final Level level, final BlockPos pos, final BlockState newState, final boolean movedByPiston) {
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof ReforgeTableBlockEntity blockEntity) {
            blockEntity.drops();
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
