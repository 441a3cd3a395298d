/*
 * The jewelry table menu, which upgrades a gem with gem dust and a tier material. TableMenu lays
 * out four table slots. m_6366_ acts on button id 0: it runs canAttemptUpgrade and then takes
 * getRequiredXp levels through takeLevels. It then removes one item from each material slot and
 * one gem from the stone slot. The removed gem goes through GemUpgradeHelper.upgrade with the
 * player's random source and is placed in the output slot.
 */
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
import net.minecraft.world.item.ItemStack;

public class JewelryTableMenu extends TableMenu {
    // Must match the height JewelryTableScreen sets.
    private static final int IMAGE_HEIGHT = 170;

    public JewelryTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (JewelryTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    // Left material, right material, stone, output.
    public JewelryTableMenu(final int containerId, final Inventory inventory, final JewelryTableBlockEntity blockEntity) {
        // The pairs give left material (27,17), right material (27,55), stone (27,36) and output
        // (134,36).
        super(PBJMenus.JEWELRY_TABLE_MENU.get(), containerId, inventory, blockEntity, IMAGE_HEIGHT, 27, 17, 27, 55, 27, 36, 134, 36);
    }

    /**
     * Gem dust, the material of the gem's next tier, a gem below LEGENDARY with attempts left, and
     * an empty output.
     */
    public boolean canAttemptUpgrade() {
        // An untagged gem counts as COMMON, so it needs the UNCOMMON material.
        final ItemStack gem = this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_STONE);
        final ItemRarityTier tier = this.getGemTier();
        // The && chain stops at the LEGENDARY test, so values()[ordinal + 1] is reached only for
        // tiers that have a next tier. Example: a RARE gem needs a right material whose fixed
        // rarity is EPIC.
        return gem.m_41720_() instanceof GemItem
                && tier != ItemRarityTier.LEGENDARY
                && GemUpgradeHelper.getUpgradeAttempts(gem) > 0
                && this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_LEFT_MATERIAL).m_150930_(PBMItems.GEM_DUST.get())
                && ItemRarityHelper.getFixedMaterialRarity(this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_RIGHT_MATERIAL))
                        .orElse(null) == ItemRarityTier.values()[tier.ordinal() + 1]
                && this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_OUTPUT).m_41619_();
    }

    // 5 levels per target tier step: 5, 10, 15, 20.
    public int getRequiredXp() {
        // Worked example: an UNCOMMON gem (ordinal 1) costs 5 × 2 = 10 levels. LEGENDARY would
        // cost 25, but canAttemptUpgrade rules it out.
        return 5 * (this.getGemTier().ordinal() + 1);
    }

    private ItemRarityTier getGemTier() {
        return ItemRarityHelper.getRarity(this.blockEntity.m_8020_(JewelryTableBlockEntity.SLOT_STONE)).orElse(ItemRarityTier.COMMON);
    }

    @Override
    public boolean m_6366_(final Player player, final int id) {
        // takeLevels sits last in the chain. Levels are taken only for id 0, and only once the
        // upgrade check has passed.
        if (id != 0 || !this.canAttemptUpgrade() || !this.takeLevels(player, this.getRequiredXp())) {
            return false;
        }

        this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_LEFT_MATERIAL, 1);
        this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_RIGHT_MATERIAL, 1);
        // The stack returned by m_7407_ for the stone slot is the one that upgrade changes and
        // that m_6836_ puts into the output.
        final ItemStack gem = this.blockEntity.m_7407_(JewelryTableBlockEntity.SLOT_STONE, 1);
        GemUpgradeHelper.upgrade(gem, player.m_217043_());
        this.blockEntity.m_6836_(JewelryTableBlockEntity.SLOT_OUTPUT, gem);
        this.blockEntity.m_6596_();
        return true;
    }
}
