/*
 * Adapts the platform ActionMode.Callback2 to TextActionModeCallback: every method passes its
 * arguments through unchanged and returns the callback's answer. Extending Callback2 adds
 * onGetContentRect, through which a floating action mode asks where to sit, so the callback
 * decides the rect the toolbar floats over.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Hands the calls of a floating action mode to the text toolbar's callback, its content rect
 * included.
 */
public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    public final TextActionModeCallback callback;

    public ActionModeCallbackWrapper(TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false here cancels the action mode, as the platform defines.
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        callback.onGetContentRect(mode, view, outRect);
    }
}
