/*
 * Collects static helpers that build an exception message by string concatenation and then throw
 * it. Alongside them is a byte-tagged instance implementing three callback interfaces with
 * pass-through behaviour: create wraps text with an identity offset mapping, and applyCurve
 * returns its input. Two helpers raise exceptions without declaring them by routing through
 * sneakyThrow.
 */
package unnamed;

import io.github.syratia.pocketts.MainActivity;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ExceptionHelper implements ResultCallback, TextTransformer, DoubleTransform {
    public final byte kind;

    public ExceptionHelper(byte b) {
        this.kind = b;
    }

    /**
     * Accepts only a Boolean; a null or any other type throws from the cast or from getClass.
     */
    @Override
    public final void onResult(Object obj) {
        ((Boolean) obj).getClass();
        MainActivity activity = MainActivity.instance;
    }

    @Override
    public final TransformedText create(TextContent p0) {
        return new TransformedText(p0, OffsetMappings.IDENTITY);
    }

    @Override
    public final double applyCurve(double p0) {
        return p0;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Appends the code after the message, so message "bad " with code 7 gives "bad 7".
     */
    public static void throwIllegalStateWithCode(int code, final String message) {
        throw new IllegalStateException((new StringBuilder(message)).append(code).toString());
    }

    public static void throwIllegalStateValue(final Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * The prefix comes first, then the message object's string form; throwIllegalStateReversed
     * builds the same layout.
     */
    public static void throwIllegalStateMessage(final Object message, final String prefix) {
        throw new IllegalStateException((new StringBuilder(prefix)).append(message).toString());
    }

    public static void throwUnchecked(String msg) throws XmlParseException {
        throw new XmlParseException(msg);
    }

    /**
     * Concatenates prefix, message and suffix in that order.
     */
    public static void throwIllegalArgument(String prefix, Object message, Object suffix) {
        throw new IllegalArgumentException((new StringBuilder(prefix)).append(message).append(suffix).toString());
    }

    public static void throwIllegalStateDetails(String prefix, Object message, Object mid, Object id, Object suffix) {
        throw new IllegalStateException((new StringBuilder(prefix)).append(message).append(mid).append(id).append(suffix).toString());
    }

    /**
     * Keeps the cause attached, so its stack trace survives inside the RuntimeException.
     */
    public static void throwRuntimeWithCause(String prefix, Object message, Throwable cause) {
        throw new RuntimeException((new StringBuilder(prefix)).append(message).toString(), cause);
    }

    public static void throwIllegalStateReversed(final Object message, final String prefix) {
        throw new IllegalStateException((new StringBuilder(prefix)).append(message).toString());
    }

    /**
     * The cast to the type variable is unchecked and erased, so the Throwable is thrown as it is
     * while the compiler sees no checked exception. The RuntimeException return type lets callers
     * write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * ServerException leaves this method through sneakyThrow, so no throws clause is needed even
     * for a checked type.
     */
    public static void throwUndeclaredState(String message) {
        try {
            throw new ServerException(message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Fails with ServerException(code), like throwUndeclaredState. */
    public static void fail(String code) {
        throwUndeclaredState(code);
    }

    /**
     * Takes the same route for an IOException whose message is prefix followed by message.
     */
    public static void throwIoMessage(final Object message, final String prefix) {
        try {
            throw new IOException((new StringBuilder(prefix)).append(message).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void throwNoSuchElement(final String message) {
        throw new NoSuchElementException(message);
    }
}
