/*
 * Finds a view's SavedStateRegistryOwner by checking its view_tree_saved_state_registry_owner tag,
 * then each ancestor's in turn. The first tag holding an owner wins, and the search returns null
 * once it reaches a parent that is not a View.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.shengqiao.ts.debug.R;

public abstract class ViewTreeOwnerLookup {
    public static IconSpec defaultOwner;

    public static final SavedStateRegistryOwner find(View view) {
        view.getClass();
        View v = view;
        while (v != null) {
            Object tag = v.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner result = null;
            if (tag instanceof SavedStateRegistryOwner) {
                result = (SavedStateRegistryOwner)tag;
            }
            if (result != null) {
                return result;
            }
            ViewParent parent = ViewTreeParents.parentOrDisconnectedParent(v);
            View next = null;
            if (parent instanceof View) {
                next = (View)parent;
            }
            v = next;
        }
        return null;
    }
}
