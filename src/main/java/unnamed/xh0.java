/*
 * Defines a cancellation exception that carries a kind byte and a fixed message, and records no
 * stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The cancellation of a remembered coroutine scope whose composition has forgotten it.
 */
public final class xh0 extends CancellationException {
    public final byte kind;

    public xh0(byte kind) {
        super("rememberCoroutineScope left the composition");
        this.kind = kind;
    }

    /** No stack trace is filled in: the cause is plain from the message, and it is thrown often. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // Setting an empty trace instead of calling super skips walking the stack, and returning
        // this keeps the exception fit to throw.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
