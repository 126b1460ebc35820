/*
 * Single-method interface that returns an android.view.Window through getHostWindow.
 */
package unnamed;

import android.view.Window;

public interface WindowProvider {
    android.view.Window getHostWindow();
}
