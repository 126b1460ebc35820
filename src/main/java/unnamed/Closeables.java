package unnamed;

import java.io.Closeable;

/**
 * Static helpers for closing resources, among others.
 */
public class Closeables {
    protected Closeables() {
    }

    /**
     * Closes closeable (nothing when it is null). With a cause, an error from close is added to
     * the cause as suppressed, so the cause stays the error that the caller throws; without one,
     * the error from close is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                throw Closeables.<RuntimeException>sneakyThrow(closeError);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
