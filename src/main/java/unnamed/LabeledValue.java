/*
 * A cancellation cause that can be told apart from other cancellations by its type and its kind
 * byte.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation cause with its message and the kind byte of the subclass that made it.
 */
public class LabeledValue extends CancellationException {
    public final byte kind;

    public LabeledValue(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
