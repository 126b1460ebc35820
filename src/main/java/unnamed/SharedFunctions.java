/*
 * Holds two helpers used by flow and text code. runCollect is the hand-written state machine of a
 * suspending emit. A SuspendContinuation5 frame carries the label across a suspension in the
 * downstream collector, and adapter.previous carries the last passed value from one call to the
 * next. resolveStyle builds a new TextStyleSpec and leaves its argument unchanged.
 */
package unnamed;

/**
 * Helpers of the flow operators.
 */
public final class SharedFunctions {
    /** Stands for null where null means "no value yet". */
    public static final Object NULL = new CoroutineKey("NULL");

    private SharedFunctions() {
    }

    /**
     * The emit of a distinct-until-changed collector: passes value downstream unless it equals
     * the previous one. A continuation resumed after a suspended downstream emit (sign bit of its
     * label set) finishes the call.
     */
    public static Object runCollect(CollectorAdapter adapter, Object value, Continuation continuation) {
        SuspendContinuation5 frame;
        // A frame with the sign bit of its label set is being resumed after this call suspended.
        // Any other continuation belongs to the caller, so a fresh frame wraps it.
        if (continuation instanceof SuspendContinuation5 && (((SuspendContinuation5) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation5) continuation;
            // Clearing the bit restores the real label: Integer.MIN_VALUE | 1 becomes 1, which
            // resumes at case 1.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation5(continuation);
        }
        switch (frame.label) {
            case 0:
                ComposerUtils.throwOnFailure(frame.result);
                ValueHolder3 previous = adapter.previous;
                // A holder still at NULL means nothing has passed yet, so the first value always
                // goes down. After that, the values 1, 1, 2 emit 1 and 2.
                if (previous.value != NULL && EqualsUtil.areEqual(previous.value, value)) {
                    return Unit.INSTANCE;
                }
                // The value is stored before the emit, so the next call compares against it even
                // while this emit is suspended.
                previous.value = value;
                frame.collector = adapter;
                frame.regex = previous;
                frame.label = 1;
                // Label 1 is set before the call, so a later resume lands in case 1, which only
                // rethrows a failure.
                if (adapter.downstream.emit(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ComposerUtils.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * style with its unspecified values filled in for drawing: black text of 14 sp, normal style
     * and weight, no letter spacing, laid out in direction.
     */
    public static TextStyleSpec resolveStyle(TextStyleSpec style, LayoutDirection direction) {
        // textDecoration and lineHeight pass through as given. For example, a style with an
        // unspecified color and 20 sp keeps 20 sp but turns black.
        return new TextStyleSpec(
                ColorValue.isUnspecified(style.color) ? ColorValue.black : style.color,
                TextStyleSpec.isUnspecified(style.fontSize) ? TextUnitUtils.pack(14.0F, TextUnitUtils.SP) : style.fontSize,
                style.fontStyle != null ? style.fontStyle : new FontStyle(0),
                style.fontWeight != null ? style.fontWeight : FontWeightValue.Normal,
                TextStyleSpec.isUnspecified(style.letterSpacing) ? TextUnitUtils.pack(0.0F, TextUnitUtils.SP) : style.letterSpacing,
                style.textDecoration,
                style.lineHeight,
                style.textDirection != null ? style.textDirection : direction);
    }
}
