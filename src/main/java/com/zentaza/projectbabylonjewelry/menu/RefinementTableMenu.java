package com.zentaza.projectbabylonjewelry.menu;

import com.zentaza.projectbabylonjewelry.block.entity.RefinementTableBlockEntity;
import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class RefinementTableMenu extends AbstractContainerMenu {
    // Must match the height RefinementTableScreen sets.
    private static final int IMAGE_HEIGHT = 166;

    private final RefinementTableBlockEntity blockEntity;

    public RefinementTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (RefinementTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    public RefinementTableMenu(final int containerId, final Inventory inventory, final RefinementTableBlockEntity blockEntity) {
        super(PBJMenus.REFINEMENT_TABLE_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        this.addTableSlot(RefinementTableBlockEntity.SLOT_LEFT_OUTPUT, 107, 35);
        this.addTableSlot(RefinementTableBlockEntity.SLOT_RIGHT_OUTPUT, 125, 35);
        this.addTableSlot(RefinementTableBlockEntity.SLOT_INPUT, 44, 35);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, IMAGE_HEIGHT - 82 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, IMAGE_HEIGHT - 24));
        }
    }

    private void addTableSlot(final int tableIndex, final int x, final int y) {
        this.m_38897_(new Slot(this.blockEntity, tableIndex, x, y) {
            @Override
            public boolean m_5857_(final ItemStack stack) {
                return blockEntity.m_7013_(tableIndex, stack);
            }
        });
    }

    // An input item with a socketed gem and both outputs empty.
    public boolean canAttemptRefine() {
        return !GemApplication.getSocketedGems(this.blockEntity.m_8020_(RefinementTableBlockEntity.SLOT_INPUT)).isEmpty()
                && this.blockEntity.m_8020_(RefinementTableBlockEntity.SLOT_LEFT_OUTPUT).m_41619_()
                && this.blockEntity.m_8020_(RefinementTableBlockEntity.SLOT_RIGHT_OUTPUT).m_41619_();
    }

    @Override
    public boolean m_6366_(final Player player, final int id) {
        if (id != 0 || !this.canAttemptRefine()) {
            return false;
        }

        final ItemStack item = this.blockEntity.m_8016_(RefinementTableBlockEntity.SLOT_INPUT);
        final ItemStack gem = GemApplication.removeLastGem(item);
        this.blockEntity.m_6836_(RefinementTableBlockEntity.SLOT_LEFT_OUTPUT, item);
        this.blockEntity.m_6836_(RefinementTableBlockEntity.SLOT_RIGHT_OUTPUT, gem);
        this.blockEntity.m_6596_();
        return true;
    }

    @Override
    public ItemStack m_7648_(final Player player, final int index) {
        final Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        final ItemStack stack = slot.m_7993_();
        final ItemStack original = stack.m_41777_();
        final int tableSlots = this.blockEntity.m_6643_();
        // Table slots go to the player inventory, player slots go to the table.
        if (index < tableSlots) {
            if (!this.m_38903_(stack, tableSlots, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, tableSlots, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    @Override
    public boolean m_6875_(final Player player) {
        return this.blockEntity.m_6542_(player);
    }
}
