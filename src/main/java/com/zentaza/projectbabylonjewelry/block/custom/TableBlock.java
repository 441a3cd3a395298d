/*
 * Shared base for the table blocks. Each subclass supplies a registered block entity type, a
 * factory, a ticker and a drop handler. This class uses them for creating the entity, ticking it,
 * opening its menu on use and dropping its contents on removal. The entity must also be a
 * MenuProvider because it is passed straight to NetworkHooks.openScreen as the menu.
 * getBlockEntity compares the entity's type with the registered one before casting, so use and
 * removal only act on this table's own entity.
 */
package com.zentaza.projectbabylonjewelry.block.custom;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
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
import net.minecraftforge.registries.RegistryObject;

public abstract class TableBlock<E extends BlockEntity & MenuProvider> extends BaseEntityBlock {
    /**
     * The type is kept as a RegistryObject and resolved with get() each time it is needed, so it
     * must be registered before the block ticks or is used.
     */
    private final RegistryObject<BlockEntityType<E>> blockEntityType;
    private final BlockEntityType.BlockEntitySupplier<E> factory;
    private final BlockEntityTicker<E> ticker;
    private final Consumer<E> drops;

    protected TableBlock(final BlockBehaviour.Properties properties, final RegistryObject<BlockEntityType<E>> blockEntityType,
                         final BlockEntityType.BlockEntitySupplier<E> factory, final BlockEntityTicker<E> ticker, final Consumer<E> drops) {
        super(properties);
        this.blockEntityType = blockEntityType;
        this.factory = factory;
        this.ticker = ticker;
        this.drops = drops;
    }

    @Override
    public RenderShape m_7514_(final BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        // Every new entity comes from the subclass's factory, with the position and state passed
        // through unchanged.
        return this.factory.m_155267_(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(final Level level, final BlockState state, final BlockEntityType<T> type) {
        // Hands the requested type, this table's registered type and the subclass ticker to the
        // inherited m_152132_.
        return m_152132_(type, this.blockEntityType.get(), this.ticker);
    }

    @Override
    public InteractionResult m_6227_(final BlockState state, final Level level, final BlockPos pos, final Player player,
                                     final InteractionHand hand, final BlockHitResult hit) {
        // The entity is looked up and its menu opened only when m_5776_ is false. The player is
        // cast to ServerPlayer there, and pos is sent along with the menu.
        if (!level.m_5776_()) {
            this.getBlockEntity(level, pos).ifPresent(blockEntity -> NetworkHooks.openScreen((ServerPlayer) player, blockEntity, pos));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(final BlockState state, final Level level, final BlockPos pos, final BlockState newState, final boolean movedByPiston) {
        // Contents drop only when m_60734_ differs between the old and new state. A change that
        // keeps it the same leaves the entity and its items in place.
        if (state.m_60734_() != newState.m_60734_()) {
            this.getBlockEntity(level, pos).ifPresent(this.drops);
        }
        // The drops are taken before the inherited m_6810_ runs.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    // The table's own block entity at pos, if there is one.
    @SuppressWarnings("unchecked")
    private Optional<E> getBlockEntity(final Level level, final BlockPos pos) {
        final BlockEntity blockEntity = level.m_7702_(pos);
        // The type check is what makes the unchecked cast to E hold. A missing entity, or an
        // entity of another type, gives an empty Optional, so the callers do nothing.
        return blockEntity != null && blockEntity.m_58903_() == this.blockEntityType.get() ? Optional.of((E) blockEntity) : Optional.empty();
    }
}
