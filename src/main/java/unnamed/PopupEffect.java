/*
 * Ties a popup window to the lifetime of its place in the composition. invoke runs on entry and
 * returns this object as the Disposable, whose dispose runs on exit.
 */
package unnamed;

/**
 * The effect of a popup in the composition: shows its window with the current callback, options,
 * tag and direction when it enters, and dismisses it when it leaves.
 */
public final class PopupEffect implements ActionCallback2, Disposable {
    public final PopupWindowView popup;
    public final ValueProvider onDismissRequest;
    public final DialogOptions properties;
    public final String testTag;
    public final LayoutDirection layoutDirection;

    public PopupEffect(PopupWindowView popup, ValueProvider onDismissRequest, DialogOptions properties, String testTag, LayoutDirection layoutDirection) {
        this.popup = popup;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public Object invoke(Object scope) {
        // show adds the window only if it is not attached and has no parent, so a repeat entry
        // does not add it twice.
        popup.show();
        popup.updateParameters(onDismissRequest, properties, testTag, layoutDirection);
        return this;
    }

    @Override
    public void dispose() {
        popup.dismiss();
    }
}
