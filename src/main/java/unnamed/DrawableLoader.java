/*
 * Resolves drawable resources for a Context. loadFromCache looks in a per-Context map of weakly
 * held ConstantStates, keyed by the resolved resource's asset cookie and data, and loadDrawable
 * falls back to Context.getDrawable when that lookup misses. The first loadDrawable call also
 * loads a test vector resource and fails fast unless it comes back as a platform VectorDrawable.
 * getDrawable and loadDrawable run their work under the instance lock, which Java lets the same
 * thread re-enter.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import app.shengqiao.ts.debug.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class DrawableLoader {

    public static DrawableLoader instance;
    public TypedValue tempValue;
    public boolean vectorCheckDone;
    public final WeakHashMap drawableCache = new WeakHashMap(0);

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap(0, 0.75F, true);
    }

    public final Drawable loadFromCache(Context context, int resourceId) {
        // The TypedValue is allocated once and reused by every later lookup, and getValue
        // overwrites it each time.
        TypedValue tv = tempValue;
        if (tv == null) {
            tv = new TypedValue();
            tempValue = tv;
        }

        // Passing true resolves resource references, so the key below describes the final resource
        // and not an alias.
        context.getResources().getValue(resourceId, tv, true);
        // The asset cookie fills the upper 32 bits and the data the lower ones; for example,
        // cookie 2 and data 5 give 0x0000000200000005.
        long resourceKey = ((long) tv.assetCookie << 32) | tv.data;

        Drawable drawable = null;
        synchronized (this) {
            // Keys are Contexts held weakly by WeakHashMap, so a Context's map is dropped once
            // that Context is otherwise unreachable.
            ResourceCache map = (ResourceCache) drawableCache.get(context);
            if (map != null) {
                Reference ref = (WeakReference) map.get(resourceKey);
                if (ref != null) {
                    Drawable.ConstantState cs = (Drawable.ConstantState) ref.get();
                    if (cs != null) {
                        // Each hit builds a new Drawable from the shared ConstantState, so callers
                        // never share one mutable Drawable instance.
                        drawable = cs.newDrawable(context.getResources());
                    } else {
                        // The ConstantState was collected, so the stale entry is removed and the
                        // lookup counts as a miss.
                        map.remove(resourceKey);
                    }
                }
            }
        }

        return drawable != null ? drawable : null;
    }

    /**
     * The monitor is re-entrant, so the nested synchronized blocks in loadDrawable do not deadlock
     * on this call.
     */
    public final synchronized Drawable getDrawable(Context context, int resourceId) {
        return loadDrawable(context, resourceId);
    }

    public final Drawable loadDrawable(Context context, int resourceId) {
        Drawable drawable;
        synchronized (this) {
            if (!vectorCheckDone) {
                // Set before the test load because that load re-enters loadDrawable through
                // getDrawable; with the flag already true, the nested call skips this check
                // instead of recursing.
                vectorCheckDone = true;
                Drawable testDrawable = getDrawable(context, R.drawable.abc_vector_test);
                if (testDrawable == null ||
                        !"android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName())) {
                    // Cleared on failure so that the next call runs the check again and throws
                    // again.
                    vectorCheckDone = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }

            drawable = loadFromCache(context, resourceId);
            if (drawable == null) {
                // Cache miss: the platform loads the drawable directly.
                drawable = context.getDrawable(resourceId);
            }

            if (drawable != null) {
                synchronized (this) {}
            }

            if (drawable != null) {
                int[] tints = StateSets.DEFAULT_STATE;
                String drawableClassName = drawable.getClass().getName();
                // Below API 31, a ColorStateListDrawable is switched to the default set if its
                // state is empty, or to the active set otherwise, then set back to the state
                // captured first.
                if (Build.VERSION.SDK_INT < 31 &&
                        "android.graphics.drawable.ColorStateListDrawable".equals(drawableClassName)) {
                    int[] state = drawable.getState();
                    if (state == null || state.length == 0) {
                        drawable.setState(StateSets.DEFAULT_STATE);
                    } else {
                        drawable.setState(StateSets.ACTIVE_STATE);
                    }
                    drawable.setState(state);
                }
            }
        }

        return drawable;
    }
}
