/*
 * Exposes the layout node factory held by LayoutNode as a static constant.
 */
package unnamed;

/**
 * Holds the companion of the UI node factories: the factory that makes layout nodes.
 */
public class NodeFactoryHolder {
    public static final NodeFactory companion = LayoutNode.nodeFactory;

    protected NodeFactoryHolder() {
    }
}
