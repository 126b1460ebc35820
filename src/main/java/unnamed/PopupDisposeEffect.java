/*
 * Effect body that copies the latest popup arguments from one composition into the existing
 * PopupWindowView rather than building a new one.
 */
package unnamed;

/**
 * Run after each composition of a popup (kind 0): hands the popup the newest dismiss callback,
 * options, test tag and layout direction.
 */
public final class PopupDisposeEffect implements ValueProvider {
    public final PopupWindowView popup;
    public final ValueProvider onDismissRequest;
    public final DialogOptions properties;
    public final String testTag;
    public final LayoutDirection layoutDirection;
    public final byte kind;

    public PopupDisposeEffect(PopupWindowView popup, ValueProvider onDismissRequest, DialogOptions properties, String testTag, LayoutDirection layoutDirection, byte kind) {
        this.popup = popup;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.layoutDirection = layoutDirection;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // updateParameters also rewrites the outside-touch flag and the layout direction. While
        // the window is attached, it pushes the new parameters to the window manager.
        popup.updateParameters(onDismissRequest, properties, testTag, layoutDirection);
        return Unit.INSTANCE;
    }
}
