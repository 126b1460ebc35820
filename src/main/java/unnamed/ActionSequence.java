/*
 * Calls first, then second, ignores both results and returns Unit; if first throws, second is not
 * run.
 */
package unnamed;

/**
 * A tap action that runs first and then second.
 */
public final class ActionSequence implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;

    public ActionSequence(ValueProvider first, ValueProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getValue() {
        first.getValue();
        second.getValue();
        return Unit.INSTANCE;
    }
}
