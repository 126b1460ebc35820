/*
 * Shared through DEFAULT and holding no state, it picks one of three sources for an activity's
 * window bounds on each call. It always hands back a new Rect that the caller may change freely.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The window bounds of an activity, by SDK level: from 30 the window manager's current metrics;
 * below that the bounds in the hidden windowConfiguration of the activity's configuration, read
 * by reflection; and when that is missing the size of the activity's display.
 */
public final class Registry implements WindowRectResolver {
    public static final Registry DEFAULT = new Registry();

    /**
     * Private, so DEFAULT is the only instance.
     */
    private Registry() {
    }

    @Override
    public final Rect getRectOnScreen(Activity activity) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 30) {
            // Copies the metrics' bounds into a new Rect, so that every branch returns a Rect no
            // one else holds.
            return new Rect(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
        }
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // Only a missing windowConfiguration field leads to the display fallback. A missing
            // WindowConfiguration class or getBounds method, or a failing invocation, leaves this
            // method through its throws clause.
            Field field = Configuration.class.getDeclaredField("windowConfiguration");
            field.setAccessible(true);
            Object windowConfiguration = field.get(configuration);
            Method getBounds = Class.forName("android.app.WindowConfiguration").getDeclaredMethod("getBounds");
            // Copied so that the caller cannot change the Rect owned by the configuration.
            return new Rect((Rect) getBounds.invoke(windowConfiguration));
        } catch (NoSuchFieldException e) {
            // Older platforms keep no window configuration; the whole display is the window.
            Rect bounds = new Rect();
            // getRectSize sets the Rect to the display size with its top-left corner at 0,0, so on
            // this path the bounds never carry a window offset.
            activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
            return bounds;
        }
    }
}
