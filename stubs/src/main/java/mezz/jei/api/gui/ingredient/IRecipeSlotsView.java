package mezz.jei.api.gui.ingredient;

// Stand-in for JEI's view of a recipe's slots.
public interface IRecipeSlotsView {}
