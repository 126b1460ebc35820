/*
 * Static helpers for creating states, for progression and range arithmetic, for clamping, for a
 * null check, for a near-zero test, and for composing a text field into a given composer.
 * textField and rememberUpdatedState both keep one object in the composer's remembered slot. They
 * create it when the slot holds SharedHolder.defaultStyle and reuse it on later compositions.
 * Every startReplaceGroup or startLayout call has a matching end call in reverse order, and that
 * order must hold for the composer's groups to stay aligned.
 */
package unnamed;

/**
 * Static helpers of the language layer for numbers and ranges.
 */
public class NumberUtils extends StateFactoryKt {
    protected NumberUtils() {
    }

    /** A new state holding an editable text, starting at text. */
    public static MutableState textOf(String text) {
        return mutableStateOf(text);
    }

    /** The last element of the progression start..end by a positive step. */
    public static int progressionLastElement(int start, int end, int step) {
        // The floorMod calls keep each remainder within 0 to step-1, even for negative inputs. For
        // example, start 2, end 10 and step 3 give floorMod(10,3)=1 and floorMod(2,3)=2;
        // floorMod(1-2,3)=2, so the result is 10-2=8, matching 2, 5, 8. With start 1 the
        // difference is 0 and the result is 10 itself.
        return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }

    /** The range from from up to, but not including, to; empty when to is not above from. */
    public static IntRange until(int from, int to) {
        // When to is Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE and give a huge
        // range, so 1..0 is returned instead. Otherwise until(0, 3) gives 0..2, and until(5, 5)
        // gives 5..4.
        if (to <= Integer.MIN_VALUE) {
            return new IntRange(1, 0);
        }
        return new IntRange(from, to - 1);
    }

    /** value clamped to min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** value clamped to min..max. */
    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // A NaN value passes through as NaN: value < min is false, and Math.min returns NaN.
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to min..max. */
    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to the range from range.start to range.end. */
    public static float clampToRange(float value, FloatRange range) {
        return clamp(value, range.start, range.end);
    }

    /** Throws a NullPointerException with the message when value is null. */
    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Whether a scroll distance is below half a pixel, too small to move anything. */
    public static boolean isNearZero(float value) {
        // A NaN distance gives false, because the comparison with 0.5 fails.
        return Math.abs(value) < 0.5F;
    }

    /**
     * A plain text field, without outline: the text in textStyle's colour and size, on one line when
     * singleLine, else on at most maxLines lines, shown through transform. A tap while enabled
     * focuses it and opens the keyboard that keyboard asks for; each edit reports the new text to
     * onValueChange, which decides the text shown. The placeholder stands in for an empty text and
     * the label goes above; with shape and colors the field is filled with colors' container colour.
     * Leading and trailing icons sit beside the text.
     */
    public static void textField(String value, ActionCallback2 onValueChange, ComposeModifier modifier, boolean enabled, ComposableLambda label,
            ComposableLambda placeholder, TextStyleSpec textStyle, ComposableLambda leadingIcon, ComposableLambda trailingIcon, VisualTransformSpec transform,
            KeyboardOptions keyboard, boolean singleLine, int maxLines, int minLines, Shape shape, ColorScheme colors, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startReplaceGroup(-1820613004);
        // The session is created once, on the first composition at this place, and the same object
        // comes back on later compositions.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new TextFieldSession();
            composer.updateRememberedValue(remembered);
        }
        TextFieldSession session = (TextFieldSession) remembered;
        // When keyboard is null, a new KeyboardOptions(1, 1, 12) supplies the keyboard type and
        // IME action.
        KeyboardOptions options = keyboard != null ? keyboard : new KeyboardOptions(1, 1, 12);
        // This update runs on every composition, so the session always holds the current value and
        // onValueChange, not the ones from when it was created.
        session.update(value, onValueChange, new FocusRequest(singleLine, 0, true, options.keyboardType, options.imeAction));
        ComposeModifier field = modifier.then(new TextFieldModifierElement(session.adapter));
        // Clipping and the background are added only when both shape and colors are given.
        // Otherwise the field has no fill.
        if (shape != null && colors != null) {
            field = BackgroundModifiers.background(FloatMath.clip(field, shape), colors.unfocusedContainerColor, shape);
        }
        field = PaddingModifiers.paddingXY(EffectsUtil.clickable(field, enabled, null, session, 0), 12.0F, 8.0F);
        // The row holds the leading icon, a column and the trailing icon. The column takes the
        // label and the text, and the first endNode closes it before the trailing icon, so that
        // icon lands in the row.
        ChatScreenKt.startLayout(composer, RowUtil.rowPolicy(LayoutKit.arrangeStart, new VerticalBias(0.0F), composer, 0), field);
        invokeIfPresent(leadingIcon, composer);
        ChatScreenKt.startLayout(composer, ColumnUtil.columnPolicy(LayoutKit.arrangeTop, new Color(-1.0F), composer, 0), new FloatBooleanElement(1.0F, true));
        invokeIfPresent(label, composer);
        // The placeholder replaces the text only when the value is empty and a placeholder is
        // given. An empty value with no placeholder still goes through Texts.text.
        if (value.isEmpty() && placeholder != null) {
            // The two branches use different group keys, so switching between placeholder and text
            // replaces the group's content instead of reusing it.
            composer.startReplaceGroup(1103357420);
            placeholder.invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1103357421);
            TextStyleSpec style = textStyle != null ? textStyle : TextStyleSpec.DEFAULT;
            String shown = (transform != null ? transform : VisualTransformSpec.NONE).filter(value);
            // singleLine overrides maxLines with 1. minLines, label styling and leadingIcon size
            // are not passed to the text.
            Texts.text(shown, null, style.color, style.fontSize, null, null, 0L, null, 0L, 0, false, singleLine ? 1 : maxLines, 0, null, composer, 0, 0, 245738);
            composer.endReplaceGroup();
        }
        composer.endNode();
        invokeIfPresent(trailingIcon, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void invokeIfPresent(ComposableLambda content, Composer composer) {
        // Separate keys for a present and an absent slot make the group change whenever content
        // appears or disappears between compositions.
        composer.startReplaceGroup(content != null ? 1103357422 : 1103357423);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** A state remembered at this place that holds value, written again on each composition. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            remembered = StateFactoryKt.mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // The value is written on every call, even when the state is reused, so anything reading
        // the state later sees the newest argument.
        state.setValue(value);
        return state;
    }
}
