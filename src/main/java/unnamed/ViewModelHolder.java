/*
 * A plain holder of three values; it runs nothing by itself.
 */
package unnamed;

/**
 * The drag callbacks of a draggable element: onDragStarted is given the start position and
 * onDragStopped the velocity (each a ValueWrapper of two packed floats) as suspend lambdas of
 * (scope, value, continuation), run in coroutines of scopeProvider's scope.
 */
public final class ViewModelHolder {
    /**
     * Supplies the scope in which both callbacks are launched.
     */
    public final ScopeProvider scopeProvider;
    public final ComposableFunction3 onDragStarted;
    public final ComposableFunction3 onDragStopped;

    public ViewModelHolder(ScopeProvider scopeProvider, ComposableFunction3 onDragStarted, ComposableFunction3 onDragStopped) {
        this.scopeProvider = scopeProvider;
        this.onDragStarted = onDragStarted;
        this.onDragStopped = onDragStopped;
    }
}
