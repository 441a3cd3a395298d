/*
 * Registers the serializer for the special GemDustRecipe. A SimpleCraftingRecipeSerializer builds
 * each recipe through the GemDustRecipe constructor, so a recipe JSON only needs its type set to
 * `project_babylon_jewelry:gem_dust`.
 */
package com.zentaza.projectbabylonjewelry.init;

import com.zentaza.projectbabylonjewelry.recipe.GemDustRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class PBJRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.f_256764_, "project_babylon_jewelry");

    // 宝石粉末特殊合成配方的序列化器。
    public static final RegistryObject<RecipeSerializer<GemDustRecipe>> GEM_DUST_SERIALIZER = SERIALIZERS.register("gem_dust",
            () -> new SimpleCraftingRecipeSerializer<>(GemDustRecipe::new));

    private PBJRecipes() {
    }

    /**
     * Must be called with the mod event bus so that the serializer exists before recipes are
     * loaded.
     */
    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
    }
}
