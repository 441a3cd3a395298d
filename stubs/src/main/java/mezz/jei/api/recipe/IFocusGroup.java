package mezz.jei.api.recipe;

// Stand-in for JEI's focus group.
public interface IFocusGroup {}
