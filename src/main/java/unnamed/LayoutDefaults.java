/*
 * A single shared LayoutParams instance that wraps content in both dimensions, for use when
 * setting a content view.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Layout parameters of the activity's content view: it wraps its content, as the compose host
 * sizes itself to the window.
 */
public abstract class LayoutDefaults {
    public static final ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
