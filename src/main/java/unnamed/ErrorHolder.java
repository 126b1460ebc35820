/*
 * Wraps a Throwable so it can be held as a value, and prints it as "Failure(cause)".
 */
package unnamed;

import java.io.Serializable;

public final class ErrorHolder implements Serializable {
    public final Throwable cause;

    public ErrorHolder(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Failure(" + this.cause + ")";
    }
}
