package com.zentaza.projectbabylonjewelry.menu;

import com.zentaza.projectbabylonjewelry.block.entity.ReforgeTableBlockEntity;
import com.zentaza.projectbabylonjewelry.gem.GemApplication;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ReforgeTableMenu extends AbstractContainerMenu {
    // Must match the height ReforgeTableScreen sets.
    private static final int IMAGE_HEIGHT = 198;

    private final ReforgeTableBlockEntity blockEntity;

    public ReforgeTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (ReforgeTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    public ReforgeTableMenu(final int containerId, final Inventory inventory, final ReforgeTableBlockEntity blockEntity) {
        super(PBJMenus.REFORGE_TABLE_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        this.addTableSlot(ReforgeTableBlockEntity.SLOT_TOP_OUTPUT, 80, 20);
        this.addTableSlot(ReforgeTableBlockEntity.SLOT_LEFT_INPUT, 44, 64);
        this.addTableSlot(ReforgeTableBlockEntity.SLOT_CENTER_INPUT, 80, 64);
        this.addTableSlot(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT, 116, 64);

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

    /**
     * An item with a rarity, an empty output, and a material above the item's tier or a gem that
     * can be socketed into it.
     */
    public boolean canAttemptAction() {
        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        return ItemRarityHelper.hasRarity(item)
                && this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_TOP_OUTPUT).m_41619_()
                && (this.getReforgeTier().isPresent() || GemApplication.canSocket(item, this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT)));
    }

    // 5 levels per tier ordinal of the reforge, plus 3 for socketing the gem.
    public int getRequiredXp() {
        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        return this.getReforgeTier().map(tier -> 5 * tier.ordinal()).orElse(0)
                + (GemApplication.canSocket(item, this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT)) ? 3 : 0);
    }

    // The material's tier, when it is above the item's.
    private Optional<ItemRarityTier> getReforgeTier() {
        final Optional<ItemRarityTier> rarity = ItemRarityHelper.getRarity(this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT));
        return ItemRarityHelper.getFixedMaterialColor(this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_LEFT_INPUT))
                .filter(tier -> rarity.isPresent() && tier.compareTo(rarity.get()) > 0);
    }

    @Override
    public boolean m_6366_(final Player player, final int id) {
        final int cost = this.getRequiredXp();
        if (id != 0 || !this.canAttemptAction() || (player.f_36078_ < cost && !player.m_150110_().f_35937_)) {
            return false;
        }
        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-cost);
        }

        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        final Optional<ItemRarityTier> reforgeTier = this.getReforgeTier();
        if (reforgeTier.isPresent()) {
            ItemRarityHelper.applyRarity(item, reforgeTier.get(), player.m_217043_());
            this.blockEntity.m_7407_(ReforgeTableBlockEntity.SLOT_LEFT_INPUT, 1);
        }
        final ItemStack gem = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT);
        if (GemApplication.canSocket(item, gem)) {
            GemApplication.socketGem(item, gem);
            this.blockEntity.m_7407_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT, 1);
        }
        this.blockEntity.m_6836_(ReforgeTableBlockEntity.SLOT_TOP_OUTPUT, this.blockEntity.m_8016_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT));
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
