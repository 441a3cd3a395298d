package com.zentaza.projectbabylonjewelry.gem;

import com.zentaza.projectbabylonjewelry.compat.PBJCompat;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class GemApplication {
    /**
     * A list of {Gem: registry name, Rarity: tier id} compounds, in socketing order.
     */
    public static final String GEMS_TAG = "PBGems";

    private GemApplication() {
    }

    public static boolean isMagicWeapon(Item item) {
        if (!PBJCompat.isIronsSpellbooksLoaded()) return false;
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return key != null && key.m_135827_().equals(PBJCompat.IRONS_SPELLBOOKS) && key.m_135815_().contains("staff");
    }

    public static int getGemSlots(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return 0;
        return Math.min(tag.m_128451_("PBGemSlotCount"), RaritySlotConfigManager.getMaxGemSlots());
    }

    /**
     * Entries naming an unknown gem are skipped.
     */
    public static List<SocketedGem> getSocketedGems(ItemStack stack) {
        List<SocketedGem> gems = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return gems;

        // 10 = compound tag type
        ListTag list = tag.m_128437_(GEMS_TAG, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag gemTag = list.m_128728_(i);
            GemType type = GemValueConfigManager.findByRegistryName(gemTag.m_128461_("Gem"));
            if (type != null) {
                gems.add(new SocketedGem(type, ItemRarityTier.byId(gemTag.m_128461_("Rarity"))));
            }
        }
        return gems;
    }

    public static boolean canSocket(ItemStack target, ItemStack gem) {
        return ItemRarityHelper.hasRarity(target)
                && gem.m_41720_() instanceof GemItem gemItem
                && gemItem.getGemType().isEnabled()
                && getSocketedGems(target).size() < getGemSlots(target);
    }

    /**
     * Appends the gem's type and tier. The gem stack itself is left for the caller to shrink.
     */
    public static void socketGem(ItemStack target, ItemStack gem) {
        CompoundTag tag = target.m_41784_();
        ListTag gems = tag.m_128437_(GEMS_TAG, 10);
        CompoundTag gemTag = new CompoundTag();
        gemTag.m_128359_("Gem", ((GemItem) gem.m_41720_()).getGemType().getRegistryName());
        gemTag.m_128359_("Rarity", ItemRarityHelper.getRarity(gem).orElse(ItemRarityTier.COMMON).getId());
        gems.add(gemTag);
        // A missing list comes back as a new one, so it is put back on the tag.
        tag.m_128365_(GEMS_TAG, gems);
    }

    public static ItemStack removeLastGem(ItemStack target) {
        CompoundTag tag = target.m_41783_();
        if (tag == null) return ItemStack.f_41583_;
        ListTag gems = tag.m_128437_(GEMS_TAG, 10);
        if (gems.isEmpty()) return ItemStack.f_41583_;

        CompoundTag gemTag = (CompoundTag) gems.remove(gems.size() - 1);
        GemType type = GemValueConfigManager.findByRegistryName(gemTag.m_128461_("Gem"));
        // A gem with no registered item, such as arcane without its mod, comes back as nothing.
        ItemStack gem = PBJItems.getGemItem(type).map(item -> new ItemStack(item.get())).orElse(ItemStack.f_41583_);
        if (gem.m_41619_()) return gem;
        // Gems have no slotted type, so applyRarity draws nothing from this random source.
        ItemRarityHelper.applyRarity(gem, ItemRarityTier.byId(gemTag.m_128461_("Rarity")), RandomSource.m_216335_(0L));
        return gem;
    }

    public record SocketedGem(GemType type, ItemRarityTier rarity) {
    }
}
