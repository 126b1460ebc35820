/*
 * Creates and updates a hover-icon node from one icon, and treats two elements as equal exactly
 * when they hold the same icon object.
 */
package unnamed;

/**
 * Element of a modifier that shows a pointer icon (StatusCode) while the mouse hovers over the
 * content.
 */
public final class CallbackModifier extends BaseStateHolder {
    public final StatusCode icon;

    public CallbackModifier(StatusCode icon) {
        this.icon = icon;
    }

    @Override
    public final FocusNode getNode() {
        HoverIconNode node = new HoverIconNode();
        node.icon = this.icon;
        return node;
    }

    @Override
    public final void attach(FocusNode node) {
        ((HoverIconNode) node).icon = this.icon;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CallbackModifier && ((CallbackModifier) other).icon == this.icon;
    }

    @Override
    public final int hashCode() {
        // identityHashCode agrees with equals, which compares icons with ==.
        return System.identityHashCode(this.icon);
    }
}
