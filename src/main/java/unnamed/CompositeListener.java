/*
 * Marker type that is both a Flow and a FlowCollector and adds no members.
 */
package unnamed;

public interface CompositeListener extends Flow, FlowCollector {
}
