/*
 * Adapts a picker result into a callback: only a non-null result is forwarded, and the return
 * value is always Unit, whatever onPicked returns.
 */
package unnamed;

/**
 * The answer of a document picker: a picked Uri goes to onPicked; nothing happens when the user
 * picked none.
 */
public final class PickedUri implements ActionCallback2 {
    public final ActionCallback2 onPicked;

    public PickedUri(ActionCallback2 onPicked) {
        this.onPicked = onPicked;
    }

    @Override
    public Object invoke(Object uri) {
        if (uri != null) {
            onPicked.invoke(uri);
        }
        return Unit.INSTANCE;
    }
}
