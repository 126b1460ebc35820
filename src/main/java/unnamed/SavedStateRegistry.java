/*
 * Gets the system input method manager for a view on first use and caches it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The input method manager of a host view, looked up on first use, together with the view that
 * its calls name.
 */
public final class SavedStateRegistry {
    public final View view;
    private InputMethodManager inputMethodManager;

    public SavedStateRegistry(View view) {
        this.view = view;
    }

    public final InputMethodManager getInputMethodManager() {
        InputMethodManager manager = this.inputMethodManager;
        if (manager == null) {
            // The lookup goes through the view's context; caching the result in the field lets
            // later calls skip getSystemService.
            manager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.inputMethodManager = manager;
        }
        return manager;
    }
}
