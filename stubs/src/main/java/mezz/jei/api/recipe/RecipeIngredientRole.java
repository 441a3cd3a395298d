package mezz.jei.api.recipe;

// Stand-in for JEI's ingredient roles.
public enum RecipeIngredientRole { INPUT, OUTPUT, CATALYST, RENDER_ONLY }
