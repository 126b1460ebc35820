/*
 * Static helpers with no shared mutable state, plus constants built once at class load. The close
 * helpers keep the caller's original error and attach later errors to it. The other helpers are
 * independent: each reads only its arguments and returns without side effects beyond the calls it
 * makes.
 */
package unnamed;

import java.io.Closeable;

/**
 * Static helpers for closing resources, among others.
 */
public class Closeables {
    /** The shape that is the box itself. */
    public static final RectangleShape rectangleShape = RectangleShape.INSTANCE;
    /** The text style of the chat's input field: the primary text colour at 15 sp. */
    public static final TextStyleSpec textFieldStyle = TextStyleSpec.copy(TextStyleSpec.DEFAULT, Color2.textPrimary, TextUnitUtils.fromInt(15), null, null, 0L, 0, 0L, 124);

    /** Image-request extra: CSS applied on top of an SVG document's own styles; none by default. */
    public static final ExtraKey STYLESHEET = new ExtraKey(null);

    /**
     * Protected so helper classes can extend this one and inherit its statics, while no plain
     * instance can be made.
     */
    protected Closeables() {
    }

    /**
     * The ids of the first back camera and the first front camera, as a pair in that order; null
     * unless the device has both, or when the cameras cannot be read.
     */
    public static Pair findCamera(android.content.Context context) {
        try {
            android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) context.getSystemService(android.content.Context.CAMERA_SERVICE);
            String back = null;
            String front = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    continue;
                }
                // The first id of each facing wins, and later cameras with the same facing are
                // skipped. A camera whose facing is unknown was already skipped above.
                if (facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK && back == null) {
                    back = id;
                } else if (facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT && front == null) {
                    front = id;
                }
            }
            // Both ids are required; a device with only back cameras returns null.
            return back != null && front != null ? new Pair(back, front) : null;
        } catch (Exception e) {
            // Any failure, including a missing camera service or a camera access error, is treated
            // the same as having no usable pair.
            return null;
        }
    }

    /**
     * Reports a coroutine failure that no handler in context took: to the current thread's
     * uncaught exception handler, with the context described in a suppressed exception.
     */
    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        try {
            // The context goes in a suppressed exception so the original exception and its stack
            // trace stay the one reported.
            exception.addSuppressed(new RuntimeException("Coroutine context: " + context));
        } catch (Throwable ignored) {
            // a throwable that refuses suppression is reported as it is
        }
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // With no handler set on the thread, the failure is not reported here at all.
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }

    /**
     * Closes closeable (nothing when it is null). With a cause, an error from close is added to
     * the cause as suppressed, so the cause stays the error that the caller throws; without one,
     * the error from close is thrown.
     */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // Without a cause there is nothing to attach to, so the close error itself must reach the
        // caller.
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                // sneakyThrow rethrows even a checked Throwable unwrapped; writing throw in front
                // lets the compiler see that this path ends.
                throw Closeables.<RuntimeException>sneakyThrow(closeError);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // The close error is kept as suppressed on the cause, so the caller's throw of cause
            // is not replaced by it.
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable leaves here without being declared
        // or wrapped.
        throw (T) thrown;
    }

    /**
     * Checks, before a cast, that function is null or a function taking arity arguments.
     */
    public static Object e(int arity, Object function) {
        // Arity 2 checks ComposableLambda, 3, 4 and 7 their function types, and 5 SubmitFunction.
        // Any other arity, such as 1 or 6, checks aj0. A null function always passes.
        Class type = arity == 2 ? ComposableLambda.class : arity == 3 ? ComposableFunction3.class
                : arity == 4 ? ComposableFunction4.class : arity == 5 ? SubmitFunction.class
                : arity == 7 ? ComposableFunction7.class : aj0.class;
        if (function != null && !type.isInstance(function)) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }

    /**
     * The context-menu area of a text field: on this platform the menu is the floating toolbar,
     * so the area only composes its content; it restarts alone when the field's selection
     * controller or the content changes.
     */
    public static void b(TextFieldSelectionController manager, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1985516685);
        int dirty = changed;
        // Bits 1 and 2 describe manager. When the caller gives neither, 4 is recorded if manager
        // changed and 2 if not. Bits 4 and 5 do the same for content, with 32 for changed and 16
        // for same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(manager) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Bits 1, 2 and 16 are masked out. When both are reported unchanged and bit 1 is clear,
        // dirty is 18, so the second argument is false; any change makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Shifting by 3 and masking with 14 moves content's bits 4 and 5 down to bits 1 and 2:
            // for example 0x30 becomes 6.
            content.invoke(composer, (dirty >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new WrappedComposable(manager, content, changed, (byte) 0);
        }
    }

    /**
     * The index of key in set, whose hashes are sorted; on a miss the bitwise complement of the
     * slot where key would go, after the run of equal hashes.
     */
    public static int indexOf(CompactHashSet set, Object key, int hash) {
        int size = set.size;
        if (size == 0) {
            // An empty set returns ~0, that is -1, which means insert at slot 0.
            return ~0;
        }
        // A miss is returned straight from binarySearch, whose -(insertion point)-1 is the same as
        // ~insertion point.
        int index = java.util.Arrays.binarySearch(set.hashes, 0, size, hash);
        if (index < 0) {
            return index;
        }
        // binarySearch may land anywhere in a run of equal hashes, so after a miss at that slot
        // the run is scanned both ways.
        if (EqualsUtil.areEqual(key, set.values[index])) {
            return index;
        }
        int end = index + 1;
        // After this loop, end is one past the last equal hash, which is where a new key with this
        // hash goes.
        for (; end < size && set.hashes[end] == hash; end++) {
            if (EqualsUtil.areEqual(key, set.values[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && set.hashes[i] == hash; i--) {
            if (EqualsUtil.areEqual(key, set.values[i])) {
                return i;
            }
        }
        // With hashes [3, 5, 5, 5, 9] and an absent key of hash 5, end becomes 4 and the result is
        // ~4, that is -5. An absent hash of 7 gives the same -5 from binarySearch.
        return ~end;
    }
}
