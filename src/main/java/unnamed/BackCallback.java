/*
 * Back handler that, once started, sends the activity's whole task to the background instead of
 * finishing it.
 */
package unnamed;

import io.github.syratia.pocketts.MainActivity;

/**
 * The last back callback: when no screen takes the back gesture, the app goes to the background
 * instead of closing, so a voice session keeps its screen.
 */
public final class BackCallback extends CancellableHandler {
    public final MainActivity activity;

    public BackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void start() {
        // Passing true moves the task back even when this activity is not the root of its task.
        this.activity.moveTaskToBack(true);
    }
}
