/*
 * The refinement table menu, which takes the last socketed gem out of an item. On button id 0, if
 * canAttemptRefine holds, m_6366_ takes the whole input stack with m_8016_. It calls
 * GemApplication.removeLastGem on that stack and puts the item in the left output and the returned
 * gem in the right. Unlike the other two tables, no levels are taken.
 */
package com.zentaza.projectbabylonjewelry.menu;

import com.zentaza.projectbabylonjewelry.block.entity.RefinementTableBlockEntity;
import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RefinementTableMenu extends TableMenu {
    // Must match the height RefinementTableScreen sets.
    private static final int IMAGE_HEIGHT = 166;

    public RefinementTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (RefinementTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    // Left output, right output, input.
    public RefinementTableMenu(final int containerId, final Inventory inventory, final RefinementTableBlockEntity blockEntity) {
        // The pairs give left output (107,35), right output (125,35) and input (44,35).
        super(PBJMenus.REFINEMENT_TABLE_MENU.get(), containerId, inventory, blockEntity, IMAGE_HEIGHT, 107, 35, 125, 35, 44, 35);
    }

    // An input item with a socketed gem and both outputs empty.
    public boolean canAttemptRefine() {
        // Both outputs must be empty because m_6366_ writes into each of them with m_6836_.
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
        // removeLastGem gets the stack that was taken out. That same stack object is then placed
        // in the left output.
        final ItemStack gem = GemApplication.removeLastGem(item);
        this.blockEntity.m_6836_(RefinementTableBlockEntity.SLOT_LEFT_OUTPUT, item);
        this.blockEntity.m_6836_(RefinementTableBlockEntity.SLOT_RIGHT_OUTPUT, gem);
        this.blockEntity.m_6596_();
        return true;
    }
}
