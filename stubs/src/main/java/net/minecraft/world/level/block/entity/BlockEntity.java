package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
// Stand-in for Minecraft's BlockEntity.
public abstract class BlockEntity {
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockEntityType<?> type;
    private final BlockState blockState;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = blockState;
    }
    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public void m_142339_(Level level) { this.f_58857_ = level; }
    public void m_6596_() {
        if (f_58857_ != null) { m_155232_(f_58857_, f_58858_, blockState); }
    }
    /**
     * This does nothing here, whereas Minecraft marks the chunk unsaved and updates nearby
     * comparators.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {}
    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
