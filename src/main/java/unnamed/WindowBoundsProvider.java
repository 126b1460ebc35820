/*
 * Has one method that yields a window's rectangle; its declared checked exceptions let
 * implementations use reflection, so callers must catch them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

/**
 * Works out the bounds of an activity's window on the display.
 */
public interface WindowBoundsProvider {
    Rect getWindowBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
