/*
 * Creates a TextFieldModifierNode that holds the adapter, passing null for its other two
 * arguments.
 */
package unnamed;

/**
 * Element of the modifier that links a text field's layout node to its input adapter (through a
 * TextFieldModifierNode), so input method sessions open in the view that hosts the field.
 */
public final class TextFieldModifierElement extends BaseStateHolder {
    public final TextInputAdapter adapter;

    public TextFieldModifierElement(TextInputAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FocusNode getNode() {
        return new TextFieldModifierNode(this.adapter, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash follow the adapter's identity, so elements built around the same
        // adapter count as equal.
        return other instanceof TextFieldModifierElement && ((TextFieldModifierElement) other).adapter == this.adapter;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.adapter);
    }
}
