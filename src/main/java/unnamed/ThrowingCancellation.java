/*
 * Exception with a fixed message, passed to LabeledValue's constructor, that skips stack capture.
 */
package unnamed;

/**
 * The cancellation a ThrowingJob throws after it has cancelled its delegate; no stack trace is
 * filled in, as the cause is plain from the message.
 */
public final class ThrowingCancellation extends LabeledValue {
    public ThrowingCancellation() {
        super("The job was cancelled", (byte) 0);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // An empty trace spares each throw the stack walk.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
