/*
 * A focus node subclass that also holds one mutable overlay state reference.
 */
package unnamed;

public final class AbstractStateView extends FocusNode {
    public ComposableOwner2 overlayState;
}
