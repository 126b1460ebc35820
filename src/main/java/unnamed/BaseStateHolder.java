/*
 * Default visitable holder: attach does nothing and getNode returns a fresh DefaultState on each
 * call.
 */
package unnamed;

public abstract class BaseStateHolder implements VisitableValue {
    public void attach(FocusNode focusNode) {
    }

    public FocusNode getNode() {
        return new DefaultState();
    }
}
