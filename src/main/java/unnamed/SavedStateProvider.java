/*
 * A callback that returns the Bundle to store for its key.
 */
package unnamed;

import android.os.Bundle;

/** Gives the state to save under the key it is registered with in the saved-state registry. */
public interface SavedStateProvider {
    Bundle saveState();
}
