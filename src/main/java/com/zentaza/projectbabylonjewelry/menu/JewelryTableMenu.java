package com.zentaza.projectbabylonjewelry.menu;

import com.zentaza.projectbabylonjewelry.block.entity.JewelryTableBlockEntity;
import com.zentaza.projectbabylonjewelry.gem.GemUpgradeHelper;
import com.zentaza.projectbabylonjewelry.init.PBJMenus;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class JewelryTableMenu extends AbstractContainerMenu {
    // Must match the height JewelryTableScreen sets.
    private static final int IMAGE_HEIGHT = 170;

    private final JewelryTableBlockEntity blockEntity;

    public JewelryTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (JewelryTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    public JewelryTableMenu(final int containerId, final Inventory inventory, final JewelryTableBlockEntity blockEntity) {
        super(PBJMenus.JEWELRY_TABLE_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        this.addTableSlot(JewelryTableBlockEntity.SLOT_LEFT_MATERIAL, 27, 17);
        this.addTableSlot(JewelryTableBlockEntity.SLOT_RIGHT_MATERIAL, 27, 55);
        this.addTableSlot(JewelryTableBlockEntity.SLOT_STONE, 27, 36);
        this.addTableSlot(JewelryTableBlockEntity.SLOT_OUTPUT, 134, 36);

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
     * Gem dust, the material of the gem's next tier, a gem below LEGENDARY with attempts left, and
     * an empty output.
     */
    public boolean canAttemptUpgrade() {
        final ItemStack gem = this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_STONE);
        final ItemRarityTier tier = this.getGemTier();
        return gem.m_41720_() instanceof GemItem
                && tier != ItemRarityTier.LEGENDARY
                && GemUpgradeHelper.getUpgradeAttempts(gem) > 0
                && this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_LEFT_MATERIAL).m_150930_(PBMItems.GEM_DUST.get())
                && ItemRarityHelper.getFixedMaterialColor(this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_RIGHT_MATERIAL))
                        .orElse(null) == ItemRarityTier.values()[tier.ordinal() + 1]
                && this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_OUTPUT).m_41619_();
    }

    // 5 levels per target tier step: 5, 10, 15, 20.
    public int getRequiredXp() {
        return 5 * (this.getGemTier().ordinal() + 1);
    }

    private ItemRarityTier getGemTier() {
        return ItemRarityHelper.getRarity(this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_STONE)).orElse(ItemRarityTier.COMMON);
    }

    @Override
    public boolean m_6366_(final Player player, final int id) {
        final int cost = this.getRequiredXp();
        if (id != 0 || !this.canAttemptUpgrade() || (player.f_36078_ < cost && !player.m_150110_().f_35937_)) {
            return false;
        }
        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-cost);
        }

        this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_LEFT_MATERIAL, 1);
        this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_RIGHT_MATERIAL, 1);
        final ItemStack gem = this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_STONE, 1);
        GemUpgradeHelper.upgrade(gem, player.m_217043_());
        this.blockEntity.m_6836_(JewelryTableBlockEntity.SLOT_OUTPUT, gem);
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
