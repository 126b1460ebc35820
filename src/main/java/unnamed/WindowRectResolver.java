/*
 * Resolves an activity's window rectangle on screen and lets reflection-related checked exceptions
 * reach the caller. DEFAULT refers to Registry.DEFAULT.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface WindowRectResolver {
    Rect getRectOnScreen(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;

    Registry DEFAULT = Registry.DEFAULT;
}
