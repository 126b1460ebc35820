package unnamed;

/**
 * Sets one property of the node a composition is at, given the node and the value; NodeUpdater.set
 * applies it. LayoutNodeSetter sets those of layout nodes.
 */
public interface NodeSetter extends pv {
}
