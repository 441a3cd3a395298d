package mezz.jei.api.gui.drawable;

// Stand-in for JEI's drawable.
public interface IDrawable {
    int getWidth();
    int getHeight();
}
