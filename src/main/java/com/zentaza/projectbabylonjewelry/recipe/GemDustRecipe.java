/*
 * A custom crafting recipe. m_5818_ and m_5874_ both call findGem, so matching and the result rest
 * on the same check. The dust count grows with the gem's rarity. m_7457_ leaves m_255036_(1) of
 * each bowl and mortar slot in the grid and f_41583_ everywhere else.
 */
package com.zentaza.projectbabylonjewelry.recipe;

import com.zentaza.projectbabylonjewelry.init.PBJRecipes;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * One gem and one bowl and mortar, in any slots, grind into gem dust. The bowl and mortar stays in
 * the grid.
 */
public class GemDustRecipe extends CustomRecipe {
    public GemDustRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return !findGem(container).m_41619_();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // An untagged gem counts as COMMON. Worked example: a RARE gem (ordinal 2) gives 2 + 4 = 6
        // dust.
        ItemRarityTier rarity = ItemRarityHelper.getRarity(findGem(container)).orElse(ItemRarityTier.COMMON);
        // COMMON 2 up to LEGENDARY 10, as the JEI plugin shows.
        return new ItemStack(PBMItems.GEM_DUST.get(), 2 + 2 * rarity.ordinal());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // The recipe uses two items, so it needs a grid of at least two cells.
        return width * height >= 2;
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        // Starts with one f_41583_ for each grid slot, so only bowl and mortar slots hand anything
        // back.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = container.m_8020_(i);
            // findGem has already held the grid to a single such slot.
            if (stack.m_150930_(PBMItems.BOWL_AND_MORTAR.get())) {
                remaining.set(i, stack.m_255036_(1));
            }
        }
        return remaining;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return PBJRecipes.GEM_DUST_SERIALIZER.get();
    }

    /**
     * Returns the gem when the grid holds exactly one gem and one bowl and mortar and nothing
     * else, otherwise EMPTY.
     */
    private static ItemStack findGem(CraftingContainer container) {
        ItemStack gem = ItemStack.f_41583_;
        boolean hasMortar = false;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }
            // A second gem, a second bowl and mortar, or any other item falls into the else
            // branch, and the whole grid then fails.
            if (stack.m_41720_() instanceof GemItem && gem.m_41619_()) {
                gem = stack;
            } else if (stack.m_150930_(PBMItems.BOWL_AND_MORTAR.get()) && !hasMortar) {
                hasMortar = true;
            } else {
                return ItemStack.f_41583_;
            }
        }
        // A gem with no bowl and mortar returns EMPTY. A bowl and mortar on its own returns the
        // still-empty gem, so m_5818_ is false in both cases.
        return hasMortar ? gem : ItemStack.f_41583_;
    }
}
