package unnamed;

/**
 * A view that carries an overlay state holder.
 */
public final class AbstractStateView extends BaseView {
    public ComposableOwner2 overlayState;
}
