package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Draws the activity edge to edge: the content goes behind the status and navigation bars, whose
 * icons are light over dark content and dark over light content. One subclass a range of API
 * levels; the decor view child that keeps the updater is tagged with the controller.
 */
public abstract class BarsController {
    /** Lays the window out behind the bars and styles them; statusDark and navDark say the content behind each bar is dark. */
    public abstract void apply(ThemeHolder statusStyle, ThemeHolder navStyle, Window window, View view, boolean statusDark, boolean navDark);

    /** Lets the content reach into the display cutout. */
    public abstract void apply(Window window);
}
