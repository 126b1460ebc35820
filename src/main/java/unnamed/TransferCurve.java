/*
 * Groups static helpers that build a message and throw, together with one small object whose byte
 * mode picks its behaviour. applyCurve maps a value through an sRGB or other transfer curve chosen
 * by mode. invoke places a group of children by mode and layout direction, and transform returns
 * its input. isEnabled is always false, cancel does nothing and onRelease defers to EglThread.
 * Some helpers let checked IO exceptions escape unchecked by way of sneakyThrow.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

import org.webrtc.EglThread;

public final class TransferCurve implements BooleanSource, FloatTransform, DoubleTransform, EglThread.ReleaseMonitor, CancelHandle, ComposableLambda {
    /**
     * Mode 0 matches no case: applyCurve falls through to the default decoder and invoke throws.
     */
    public static final TransferCurve INSTANCE = new TransferCurve((byte)0);
    public final byte mode;
    
    public TransferCurve(byte mode) {
        this.mode = mode;
    }

    public static void throwUnmatchedBranch() {
        throw new UnmatchedBranchException();
    }

    /**
     * With first 2, second 5, value " > " and message "Range ", the text is "Range 2 > 5".
     */
    public static void throwIllegalArgumentWithRange(int first, int second, Object value, String message) {
        String text = new StringBuilder(message).append(first).append(value).append(second).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails a branch that a complete match over an enum can never reach. */
    public static void throwUnreachable() {
        throw new IllegalStateException("unreachable branch");
    }

    /**
     * Appends the number, then the code as a char: message "bad ", value 7 and character 'x' give
     * "bad 7x".
     */
    public static void throwIllegalArgumentWithChar(String message, int value, int character) {
        String text = new StringBuilder(message).append(value).append((char) character).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalStateWithPair(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void failUnmatchedBranch() {
        throw new UnmatchedBranchException();
    }

    /**
     * Unlike throwIOException, this one declares the checked IOException, so callers must handle
     * it.
     */
    public static void throwIOExceptionWithValue(Object value, String message) throws IOException {
        String text = new StringBuilder(message).append(value).toString();
        throw new IOException(text);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwFileNotFound(Object value, String message) {
        try {
            throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only lets the method compile.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void failIllegalStateWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentFor(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Marks a point that a call returning nothing cannot pass. */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** Throws IOException unchecked, like throwIOException. */
    public static void throwIoExceptionMessage(String message) {
        throwIOException(message);
    }

    /** Throws IOException(message + value) unchecked. */
    public static void throwIoException(Object value, String message) {
        throwIOException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public final float transform(float value) {
        return value;
    }

    @Override
    public final double applyCurve(double x) {
        switch (this.mode) {
            case (byte)9: {
                // sRGB encoding
                double value = x < 0.0 ? -x : x;
                // Works on the magnitude and restores the sign, so negatives mirror positives.
                // Example: x = -0.5 takes the power branch: 0.5^(1/2.4) ≈ 0.7492, minus 0.0521 ≈
                // 0.6971, divided by 0.9479 ≈ 0.7354, giving -0.7354. Below the threshold the
                // curve is linear, so 0.001 becomes about 0.0129.
                double y = value >= 0.0031308049535603718 ? (Math.pow(value, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : value / 0.07739938080495357;
                return Math.copySign(y, x);
            }
            case (byte)10: {
                // sRGB decoding
                double value = x < 0.0 ? -x : x;
                // Inverse of mode 9: 0.7354 gives back about 0.5, while 0.02 lies under 0.04045
                // and becomes about 0.00155.
                double y = value >= 0.04045 ? Math.pow(0.9478672985781991 * value + 0.05213270142180095, 2.4) : value * 0.07739938080495357;
                return Math.copySign(y, x);
            }
            case (byte)11: {
                // Modes 11 to 13 delegate to TransferFunctions with fixed parameter sets.
                return TransferFunctions.encodeFirst(TransferFunctions.FIRST_PARAMS, x);
            }
            case (byte)12: {
                return TransferFunctions.decodeFirst(TransferFunctions.FIRST_PARAMS, x);
            }
            case (byte)13: {
                return TransferFunctions.encodeSecond(TransferFunctions.SECOND_PARAMS, x);
            }
            default: {
                // Any other mode, including 0 and 14, decodes with the second parameter set.
                return TransferFunctions.decodeSecond(TransferFunctions.SECOND_PARAMS, x);
            }
        }
    }

    /**
     * As the alignment of a spaced arrangement: the offset of the group of children given the
     * room they leave over (an Integer) and the LayoutDirection. Mode 1 puts the group at the
     * start, mode 2 at the end, mode 3 in the centre; the start is the right side right to left.
     */
    @Override
    public final Object invoke(Object room, Object layoutDirection) {
        int space = (Integer) room;
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        switch (this.mode) {
            case (byte)1:
                // With space 30, mode 1 gives 0 left to right and 30 right to left; mode 2 gives
                // the reverse.
                return rtl ? space : 0;
            case (byte)2:
                return rtl ? 0 : space;
            case (byte)3:
                // Ignores direction and rounds half up: space 7 gives 3.5, which rounds to 4.
                return Math.round(space / 2.0F);
            default:
                throw new IllegalStateException("No alignment of mode " + this.mode);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Always false, whatever the mode.
        return false;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean onRelease(EglThread thread) {
        // Returns whatever EglThread.b reports for the thread.
        return EglThread.b(thread);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the thrown object leaves as it is; T is inferred
        // as an unchecked type at each call site.
        throw (T) thrown;
    }
}
