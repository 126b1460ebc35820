/*
 * Gives NodeFactoryHolder a second name and copies its companion into DEFAULT when the class
 * initializes; because the field is final, it keeps the value the companion had at that moment.
 */
package unnamed;

/**
 * Holder of the layout-node companion under the name some callers give it.
 */
public class ComposeLayoutEmitters extends NodeFactoryHolder {
    /** The companion of the UI node factories, as NodeFactoryHolder.companion. */
    public static final NodeFactory DEFAULT = companion;

    protected ComposeLayoutEmitters() {
    }
}
