/*
 * The shared base of the three table menus. Table slots are added first, from x,y pairs, followed
 * by 27 inventory slots and 9 hotbar slots placed relative to imageHeight. As a result, menu
 * indexes below the container's slot count belong to the table and the rest belong to the player.
 * Subclasses read and change the table through blockEntity. They charge levels with takeLevels,
 * and shift-clicks move stacks between the two groups.
 */
package com.zentaza.projectbabylonjewelry.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class TableMenu extends AbstractContainerMenu {
    /**
     * Typed as Container so that all three table block entities fit. Subclasses address its slots
     * by their own SLOT_ constants.
     */
    protected final Container blockEntity;

    // slotPositions holds the x,y pairs of the table slots in block entity slot order.
    protected TableMenu(final MenuType<?> menuType, final int containerId, final Inventory inventory, final Container blockEntity,
                        final int imageHeight, final int... slotPositions) {
        super(menuType, containerId);
        this.blockEntity = blockEntity;

        // Pair i/2 becomes container slot i/2. For JewelryTableMenu, 27 and 17 make slot 0 at x
        // 27, y 17.
        for (int i = 0; i < slotPositions.length; i += 2) {
            // tableIndex is a fresh final local for each pass, because the anonymous Slot captures
            // it and i keeps changing.
            final int tableIndex = i / 2;
            // This slot's m_5857_ answer comes from the container's m_7013_ for the same index.
            this.m_38897_(new Slot(blockEntity, tableIndex, slotPositions[i], slotPositions[i + 1]) {
                @Override
                public boolean m_5857_(final ItemStack stack) {
                    return blockEntity.m_7013_(tableIndex, stack);
                }
            });
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9 to 35 fill three rows of nine, 18 pixels apart. The top row
                // sits 82 above imageHeight and starts at x 8.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, imageHeight - 82 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory indexes 0 to 8 fill the bottom row, at imageHeight - 24.
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, imageHeight - 24));
        }
    }

    // Creative players pay nothing; others must have the levels, which are then taken.
    protected boolean takeLevels(final Player player, final int cost) {
        if (!player.m_150110_().f_35937_) {
            // A shortfall returns false before anything changes. Only a successful check passes
            // -cost to m_6749_.
            if (player.f_36078_ < cost) {
                return false;
            }
            player.m_6749_(-cost);
        }
        return true;
    }

    @Override
    public ItemStack m_7648_(final Player player, final int index) {
        // Returns a copy of the slot's stack taken before the move. It returns f_41583_ if the
        // slot has no item or m_38903_ returns false.
        final Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        final ItemStack stack = slot.m_7993_();
        final ItemStack original = stack.m_41777_();
        // The split at m_6643_ holds only if the subclass passed exactly one x,y pair per
        // container slot.
        final int tableSlots = this.blockEntity.m_6643_();
        // Table slots go to the player inventory, player slots go to the table.
        if (index < tableSlots) {
            if (!this.m_38903_(stack, tableSlots, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, tableSlots, false)) {
            return ItemStack.f_41583_;
        }

        // Once m_38903_ has changed the stack, an emptied slot is set to f_41583_, and any other
        // slot gets m_6654_.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    @Override
    public boolean m_6875_(final Player player) {
        // Whether the menu stays valid is left to the container's m_6542_.
        return this.blockEntity.m_6542_(player);
    }
}
