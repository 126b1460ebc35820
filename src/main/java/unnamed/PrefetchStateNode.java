/*
 * A node holding a PrefetchState, whose resolve method returns a fixed string key.
 */
package unnamed;

public final class PrefetchStateNode extends FocusNode implements Resolvable {
    public PrefetchState state;

    @Override
    public final Object resolve() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
