/*
 * Adapts a CountedHandle to AutoCloseable so that try-with-resources closes the wrapped scope.
 */
package unnamed;

public final class ScopeCloser implements AutoCloseable {
    public final CountedHandle scope;

    public ScopeCloser(CountedHandle scope) {
        this.scope = scope;
    }

    @Override
    public void close() {
        scope.close();
    }
}
