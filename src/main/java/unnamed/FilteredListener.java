/*
 * Adapts a CancellableHandler to this navigation callback: start and stop map to start and cancel,
 * and each event is wrapped in an EventWrapper and sent to onSuccess or onError. The callback is
 * active only while both its own enabled flag and the handler's enabled flag are set.
 */
package unnamed;

public final class FilteredListener extends NavigationCallback {
    public final CancellableHandler source;

    public boolean enabled;

    public FilteredListener(CancellableHandler source, OnBackPressedInfo nextListener) {
        super();
        this.info = nextListener;
        this.active = source.enabled;
        this.source = source;
        this.enabled = true;
    }

    @Override
    public final void onStart() {
        this.source.start();
    }

    @Override
    public final void onStop() {
        this.source.cancel();
    }

    @Override
    public final void onEvent(NavigationEvent event) {
        this.source.onSuccess(new EventWrapper(event));
    }

    @Override
    public final void onEventNonNull(NavigationEvent event) {
        this.source.onError(new EventWrapper(event));
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setActive(enabled && this.source.enabled);
    }
}
