/*
 * Ties a back callback to the lifetime of its composition through RememberObserver. It joins
 * activity.callbacks when remembered and leaves them when forgotten or abandoned. start runs
 * whatever onBack holds at that moment, so the composition can swap onBack without registering
 * again.
 */
package unnamed;

/**
 * The back callback of a composition: it is in its activity's back callbacks while it is in the
 * composition, and runs the latest onBack it was given while enabled.
 */
public final class ComposeBackHandler extends CancellableHandler implements RememberObserver {
    public final BaseActivity activity;
    /**
     * Mutable, so a newer lambda can be set in place while the handler stays registered.
     */
    public ValueProvider onBack;

    public ComposeBackHandler(BaseActivity activity, ValueProvider onBack, boolean enabled) {
        super(enabled);
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    public void start() {
        onBack.getValue();
    }

    @Override
    public void onRemembered() {
        activity.callbacks.add(this);
    }

    @Override
    public void onForgotten() {
        activity.callbacks.remove(this);
    }

    @Override
    public void onAbandoned() {
        // Removed here just as on forget, so the handler leaves the activity's callbacks whichever
        // way the composition lets it go.
        activity.callbacks.remove(this);
    }
}
