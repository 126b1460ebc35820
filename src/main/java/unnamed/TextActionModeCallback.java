/*
 * Supplies the menu and the behavior of a text action mode. Item ids 0 to 3 index both the titles
 * and the action fields, so a null action hides its item, and clicking an item runs its action.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The items of the floating text toolbar: copy, paste, cut and select all, each shown only while
 * its action is set. An item runs its action and ends the toolbar; ending it runs onDestroy.
 */
public final class TextActionModeCallback {
    /**
     * Runs once when the mode is destroyed, however it ends; may be null.
     */
    public final ValueProvider onDestroy;
    /**
     * Copied out on every onGetContentRect call, so callers update it to place the toolbar.
     */
    public final Rect contentRect = new Rect();
    public ValueProvider onCopy;
    public ValueProvider onPaste;
    public ValueProvider onCut;
    public ValueProvider onSelectAll;

    public TextActionModeCallback(ValueProvider onDestroy) {
        this.onDestroy = onDestroy;
    }

    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        addItems(menu);
        return true;
    }

    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Clearing before re-adding lets the menu follow actions that were set or unset since the
        // last preparation.
        menu.clear();
        addItems(menu);
        return true;
    }

    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        ValueProvider action = actionFor(item.getItemId());
        if (action == null) {
            // An unknown id is not consumed, and the mode stays open.
            return false;
        }
        action.getValue();
        // Finishing the mode leads to onDestroyActionMode, so onDestroy also runs after every
        // handled click.
        mode.finish();
        return true;
    }

    public final void onDestroyActionMode(ActionMode mode) {
        if (onDestroy != null) {
            onDestroy.getValue();
        }
    }

    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        outRect.set(contentRect);
    }

    private ValueProvider actionFor(int id) {
        switch (id) {
            case 0:
                return onCopy;
            case 1:
                return onPaste;
            case 2:
                return onCut;
            case 3:
                return onSelectAll;
            default:
                return null;
        }
    }

    private void addItems(Menu menu) {
        int[] titles = {android.R.string.copy, android.R.string.paste, android.R.string.cut, android.R.string.selectAll};
        for (int id = 0; id < titles.length; id++) {
            if (actionFor(id) != null) {
                // The id doubles as the order, so the items appear as copy, paste, cut, select
                // all.
                menu.add(0, id, id, titles[id]).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }
}
