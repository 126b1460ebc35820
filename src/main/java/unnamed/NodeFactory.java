/*
 * A value provider that returns a new LayoutNode on every call and never a shared one.
 */
package unnamed;

/**
 * Makes the layout nodes that a composition emits.
 */
public final class NodeFactory implements ValueProvider {
    @Override
    public Object getValue() {
        return new LayoutNode();
    }
}
