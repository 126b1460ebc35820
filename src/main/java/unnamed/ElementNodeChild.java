/*
 * Node carrying an anchor; resolve always returns the shared NodeKey instance.
 */
package unnamed;

public final class ElementNodeChild extends FocusNode implements Resolvable {

    public Anchor anchor;

    @Override // unnamed.Resolvable
    public final Object resolve() {
        return NodeKey.INSTANCE;
    }
}
