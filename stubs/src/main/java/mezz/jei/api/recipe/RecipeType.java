package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;
// Stand-in for JEI's recipe type.
public record RecipeType<T>(ResourceLocation getUid, Class<? extends T> getRecipeClass) {
    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) { return new RecipeType<>(new ResourceLocation(namespace, path), recipeClass); }
}
