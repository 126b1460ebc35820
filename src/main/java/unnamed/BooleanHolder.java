/*
 * A serializable flag that callers read and write directly through its public field.
 */
package unnamed;

import java.io.Serializable;

/**
 * Mutable boolean box; toString gives just the value, e.g. "true".
 */
public final class BooleanHolder implements Serializable {

    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
