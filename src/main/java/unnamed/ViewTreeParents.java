/*
 * Gives the upward link that the view-tree lookups follow, so a view not attached to a parent can
 * still reach one.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.shengqiao.ts.debug.R;

public abstract class ViewTreeParents {

    /**
     * The view's parent, or, for a view not attached to one, the parent stored under the
     * view-tree disjoint-parent tag; null when neither is there.
     */
    public static ViewParent parentOrDisconnectedParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // A detached view can carry its logical parent in this tag.
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        return tag instanceof ViewParent ? (ViewParent) tag : null;
    }
}
