/*
 * Finds the nearest lifecycle owner above a view by following tags up the parent chain, including
 * the tagged parent of a detached view.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.shengqiao.ts.debug.R;

public abstract class ViewTreeLifecycleLookup {

    /**
     * Walks from the view up through its parents and returns the first lifecycle owner tagged on
     * any of them, or null once the chain ends.
     */
    public static LifecycleHost find(View view) {
        View v = view;
        while (v != null) {
            Object tag = v.getTag(R.id.view_tree_lifecycle_owner);
            // A tag of another type does not stop the walk.
            if (tag instanceof LifecycleHost) {
                return (LifecycleHost) tag;
            }
            // A parent that is not a View, such as the view root, ends the walk.
            ViewParent parent = ViewTreeParents.parentOrDisconnectedParent(v);
            v = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
