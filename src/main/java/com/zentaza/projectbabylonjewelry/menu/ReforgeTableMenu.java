/*
 * The reforge table menu, which can raise an item's rarity and socket a gem in one action. The
 * center input holds the item. The left input holds a material whose fixed tier is above the
 * item's tier. The right input holds a gem that GemApplication.canSocket accepts. canAttemptAction
 * needs at least one of these two steps to apply. On button id 0, m_6366_ takes getRequiredXp
 * levels and applies the rarity step first, then the socket step. Each step used consumes one
 * input item, and the center stack then moves to the top output.
 */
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
import net.minecraft.world.item.ItemStack;

public class ReforgeTableMenu extends TableMenu {
    // Must match the height ReforgeTableScreen sets.
    private static final int IMAGE_HEIGHT = 198;

    public ReforgeTableMenu(final int containerId, final Inventory inventory, final FriendlyByteBuf buf) {
        this(containerId, inventory, (ReforgeTableBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()));
    }

    // Top output, left input, center input, right input.
    public ReforgeTableMenu(final int containerId, final Inventory inventory, final ReforgeTableBlockEntity blockEntity) {
        // The pairs give top output (80,20), left input (44,64), center input (80,64) and right
        // input (116,64).
        super(PBJMenus.REFORGE_TABLE_MENU.get(), containerId, inventory, blockEntity, IMAGE_HEIGHT, 80, 20, 44, 64, 80, 64, 116, 64);
    }

    /**
     * A slotted item with a rarity, an empty output, and a material above the item's tier or a gem
     * that can be socketed into it.
     */
    public boolean canAttemptAction() {
        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        // supportsSlottedItem and an empty output are both required. After that, either a valid
        // reforge tier or a socketable gem is enough.
        return ItemRarityHelper.supportsSlottedItem(item)
                && this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_TOP_OUTPUT).m_41619_()
                && (this.getReforgeTier().isPresent() || GemApplication.canSocket(item, this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT)));
    }

    // 5 levels per tier ordinal of the reforge, plus 3 for socketing the gem.
    public int getRequiredXp() {
        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        // Worked example: a RARE material (ordinal 2) plus a gem that fits costs 10 + 3 = 13
        // levels. Socketing a gem alone costs 3.
        return this.getReforgeTier().map(tier -> 5 * tier.ordinal()).orElse(0)
                + (GemApplication.canSocket(item, this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT)) ? 3 : 0);
    }

    // The material's tier, when it is above the item's.
    private Optional<ItemRarityTier> getReforgeTier() {
        // An item with no rarity gives an empty Optional, so only socketing can apply to it.
        // Example: an EPIC material raises an UNCOMMON item, but on an EPIC item compareTo gives 0
        // and the result is empty.
        final Optional<ItemRarityTier> rarity = ItemRarityHelper.getRarity(this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT));
        return ItemRarityHelper.getFixedMaterialRarity(this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_LEFT_INPUT))
                .filter(tier -> rarity.isPresent() && tier.compareTo(rarity.get()) > 0);
    }

    @Override
    public boolean m_6366_(final Player player, final int id) {
        if (id != 0 || !this.canAttemptAction() || !this.takeLevels(player, this.getRequiredXp())) {
            return false;
        }

        final ItemStack item = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT);
        // The tier is read once, before applyRarity changes the item.
        final Optional<ItemRarityTier> reforgeTier = this.getReforgeTier();
        if (reforgeTier.isPresent()) {
            ItemRarityHelper.applyRarity(item, reforgeTier.get(), player.m_217043_());
            this.blockEntity.m_7407_(ReforgeTableBlockEntity.SLOT_LEFT_INPUT, 1);
        }
        final ItemStack gem = this.blockEntity.m_8020_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT);
        // This check sees the item after any reforge above it.
        if (GemApplication.canSocket(item, gem)) {
            GemApplication.socketGem(item, gem);
            this.blockEntity.m_7407_(ReforgeTableBlockEntity.SLOT_RIGHT_INPUT, 1);
        }
        // m_8016_ removes the whole center stack, which then goes into the top output.
        this.blockEntity.m_6836_(ReforgeTableBlockEntity.SLOT_TOP_OUTPUT, this.blockEntity.m_8016_(ReforgeTableBlockEntity.SLOT_CENTER_INPUT));
        this.blockEntity.m_6596_();
        return true;
    }
}
