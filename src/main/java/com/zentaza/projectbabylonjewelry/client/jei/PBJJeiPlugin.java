/*
 * Registers the gem dust recipe category, its recipes and its catalyst with JEI when the jei mod
 * is loaded. The recipe list is generated in code rather than read from data: every gem item in
 * PBJItems.GEM_ITEMS is paired with every rarity tier, and the output dust count grows with the
 * tier. GEM_DUST_RECIPE_TYPE is the shared key that ties the category, the recipes and the bowl
 * and mortar catalyst together.
 */
package com.zentaza.projectbabylonjewelry.client.jei;

import com.zentaza.projectbabylonjewelry.compat.PBJCompat;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

@JeiPlugin
public final class PBJJeiPlugin implements IModPlugin {
    private static final ResourceLocation PLUGIN_UID = new ResourceLocation(
            "project_babylon_jewelry",
            "jei_plugin"
    );

    /**
     * Referenced by GemDustRecipeCategory.getRecipeType, so changing it here moves the category
     * and the recipes together.
     */
    public static final RecipeType<GemDustJeiRecipe> GEM_DUST_RECIPE_TYPE = RecipeType.create(
            "project_babylon_jewelry",
            "gem_dust",
            GemDustJeiRecipe.class
    );

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each registration hook returns early without the jei mod, so nothing is registered.
        if (!PBJCompat.isJeiLoaded()) {
            return;
        }
        registration.addRecipeCategories(
                new GemDustRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        if (!PBJCompat.isJeiLoaded()) {
            return;
        }
        registration.addRecipes(GEM_DUST_RECIPE_TYPE, createGemDustRecipes());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        if (!PBJCompat.isJeiLoaded()) {
            return;
        }
        registration.addRecipeCatalyst(new ItemStack(PBMItems.BOWL_AND_MORTAR.get()), GEM_DUST_RECIPE_TYPE);
    }

    /**
     * The switch in getDustCount has no default branch, so the enum has exactly five tiers; three
     * gems therefore yield fifteen recipes, listed gem by gem.
     */
    private static List<GemDustJeiRecipe> createGemDustRecipes() {
        List<GemDustJeiRecipe> recipes = new ArrayList<>();
        ItemStack catalyst = new ItemStack(PBMItems.BOWL_AND_MORTAR.get());

        for (RegistryObject<Item> gemItem : PBJItems.GEM_ITEMS) {
            for (ItemRarityTier rarity : ItemRarityTier.values()) {
                ItemStack input = new ItemStack(gemItem.get());
                ItemRarityHelper.applyRarity(input, rarity, RandomSource.m_216335_(0L));
                ItemStack output = new ItemStack(PBMItems.GEM_DUST.get(), getDustCount(rarity));
                // Each recipe receives its own value from m_41777_ on the single catalyst stack
                // created above.
                recipes.add(new GemDustJeiRecipe(input, catalyst.m_41777_(), output));
            }
        }

        return recipes;
    }

    /**
     * Two dust per tier step: COMMON gives 2, and LEGENDARY, four steps higher, gives 10.
     */
    private static int getDustCount(ItemRarityTier rarity) {
        return switch (rarity) {
            case COMMON -> 2;
            case UNCOMMON -> 4;
            case RARE -> 6;
            case EPIC -> 8;
            case LEGENDARY -> 10;
        };
    }
}
