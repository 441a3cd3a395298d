/*
 * Block entity for a reforge table with four slots: one output at the top and three inputs beneath
 * it, in a single list. Container overrides manage the list and call m_6596_ when contents change.
 * m_7208_ builds a ReforgeTableMenu around this object. Save and load run the list through
 * ContainerHelper, and m_7013_ blocks placement into the output slot.
 */
package com.zentaza.projectbabylonjewelry.block.entity;

import com.zentaza.projectbabylonjewelry.init.PBJBlockEntities;
import com.zentaza.projectbabylonjewelry.menu.ReforgeTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ReforgeTableBlockEntity extends BlockEntity implements Container, MenuProvider {
    public static final int SLOT_TOP_OUTPUT = 0;
    public static final int SLOT_LEFT_INPUT = 1;
    public static final int SLOT_CENTER_INPUT = 2;
    public static final int SLOT_RIGHT_INPUT = 3;

    /**
     * Four entries, one per slot constant; unlike the jewelry table, the output is index 0 and the
     * inputs are 1 to 3.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public ReforgeTableBlockEntity(final BlockPos pos, final BlockState blockState) {
        super(PBJBlockEntities.REFORGE_TABLE_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * Passes level, position and state to the inherited m_155232_, skipped whenever level.f_46443_
     * is true.
     */
    public static void tick(final Level level, final BlockPos pos, final BlockState state, final ReforgeTableBlockEntity blockEntity) {
        if (!level.f_46443_) {
            m_155232_(level, pos, state);
        }
    }

    /**
     * Nothing happens without a level; otherwise this container and its position go to
     * Containers.m_19002_.
     */
    public void drops() {
        if (this.f_58857_ != null) {
            Containers.m_19002_(this.f_58857_, this.f_58858_, this);
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.project_babylon_jewelry.reforge_table");
    }

    @Override
    public AbstractContainerMenu m_7208_(final int containerId, final Inventory playerInventory, final Player player) {
        return new ReforgeTableMenu(containerId, playerInventory, this);
    }

    @Override
    public int m_6643_() {
        return this.items.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first slot whose stack fails m_41619_, and true only after all four
        // slots pass.
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack m_8020_(final int index) {
        return this.items.get(index);
    }

    @Override
    public ItemStack m_7407_(final int index, final int count) {
        // m_6596_ runs only if the taken stack fails m_41619_, so taking nothing marks no change.
        final ItemStack itemStack = ContainerHelper.m_18969_(this.items, index, count);
        if (!itemStack.m_41619_()) {
            this.m_6596_();
        }
        return itemStack;
    }

    @Override
    public ItemStack m_8016_(final int index) {
        // Skips m_6596_, unlike m_7407_.
        return ContainerHelper.m_18966_(this.items, index);
    }

    @Override
    public void m_6836_(final int index, final ItemStack stack) {
        // The stored stack is clamped in place; with m_6893_ at 16, a 40-count stack ends at 16
        // inside the slot.
        this.items.set(index, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(final Player player) {
        // False when there is no level or the block entity at this position is a different object.
        if (this.f_58857_ == null || this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        }

        // Centre of the block: a table at (-7, 12, 3) is measured from (-6.5, 12.5, 3.5).
        return player.m_20275_(
                this.f_58858_.m_123341_() + 0.5,
                this.f_58858_.m_123342_() + 0.5,
                this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public boolean m_7013_(final int index, final ItemStack stack) {
        // Rejects only slot 0, the top output; the three input slots accept any stack.
        return index != SLOT_TOP_OUTPUT;
    }

    @Override
    public void m_6211_() {
        this.items.clear();
    }

    @Override
    protected void m_183515_(final CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.items);
    }

    @Override
    public void m_142466_(final CompoundTag tag) {
        super.m_142466_(tag);
        // m_6643_ is evaluated on the old list (4 slots), so four fresh ItemStack.f_41583_ entries
        // are created before the tag fills them.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.items);
    }
}
