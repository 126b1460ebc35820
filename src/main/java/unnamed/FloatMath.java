/*
 * Groups static helpers for packed corner radii, packed colours, rounding, modifiers and result
 * launchers. The modifier helpers all route through materialize. rememberLauncher keeps two
 * remembered values per call site: a state with the latest callback, and a launcher registered
 * once.
 */
package unnamed;

/**
 * Static helpers, among them those of a corner radius packed in a long: x in the high 32 bits,
 * y in the low 32 bits.
 */
public class FloatMath {
    /** The profile format version written on API 31 and later: "015" and a zero byte. */
    public static final byte[] API_31_VARIANT = {48, 49, 53, 0};
    /** The profile format version written on API 29 and 30: "010" and a zero byte. */
    public static final byte[] API_29_VARIANT = {48, 49, 48, 0};

    protected FloatMath() {
    }

    public static boolean areEqual(long radius, long other) {
        // Packed values are compared bit for bit, so 0.0 and -0.0 differ while identical NaN bits
        // match.
        return radius == other;
    }

    /** "CornerRadius.circular(x)" when x and y match, else "CornerRadius.elliptical(x, y)". */
    public static String format(long radius) {
        // The shift and the int cast take the high 32 bits as x, and the mask takes the low 32
        // bits as y. Both are read back as float bits.
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 4294967295L));
        // This is float ==, so a NaN component always gives the elliptical form.
        if (x == y) {
            return "CornerRadius.circular(" + CommonUtils.formatFloat(x) + ")";
        }
        return "CornerRadius.elliptical(" + CommonUtils.formatFloat(x) + ", " + CommonUtils.formatFloat(y) + ")";
    }

    /**
     * Resumes continuation with result; a dispatched continuation whose job was cancelled is
     * resumed with the job's CancellationException instead.
     */
    public static void resumeCancellable(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }

    /** color carried over to sRGB, the default colour space. */
    public static long convertColor(long color) {
        return ColorValue.convert(color, ColorSpaces.defaultSpace);
    }

    /** The packed colour of the ARGB int argb. */
    public static long colorOfArgb(int argb) {
        return ColorValue.fromArgb(argb);
    }

    /** The packed colour of the 32-bit ARGB value in the low bits of argb. */
    public static long color(long argb) {
        // The int cast keeps only the low 32 bits, so anything above them is dropped.
        return ColorValue.fromArgb((int) argb);
    }

    /** The packed colour of the 32-bit ARGB value in the low bits of argb, as color. */
    public static long colorFromArgb(long argb) {
        return color(argb);
    }

    /** value rounded to the nearest int, halves up; NaN is refused. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2. Infinities saturate to
        // the int limits.
        return Math.round(value);
    }

    /**
     * modifier with each composed element (a StateHolder) replaced by the modifier its factory
     * builds in this composition; a modifier without one is returned as it is.
     */
    public static ComposeModifier materialize(Composer composer, ComposeModifier modifier) {
        ModifierMaterializer materializer = new ModifierMaterializer(composer);
        // When readBoolean returns true, nothing is built and no group is opened.
        if (modifier.readBoolean(materializer)) {
            return modifier;
        }
        // The factories run inside their own replaceable group. The start and end calls must stay
        // paired around applyTo.
        composer.startReplaceableGroup(1219399079);
        ComposeModifier result = (ComposeModifier) modifier.applyTo(materializer, ModifierRoot.INSTANCE);
        composer.endReplaceableGroup();
        return result;
    }

    /** As materialize. */
    public static ComposeModifier resolveModifier(Composer composer, ComposeModifier modifier) {
        return materialize(composer, modifier);
    }

    /** modifier materialized in this composition, as materialize. */
    public static ComposeModifier materializeModifier(Composer composer, ComposeModifier modifier) {
        return materialize(composer, modifier);
    }

    /** modifier, then a draw step: onDraw gets the DrawScope and draws the content itself. */
    public static ComposeModifier drawWith(ComposeModifier modifier, ActionCallback2 onDraw) {
        return modifier.then(new DrawWithContentElement(onDraw));
    }

    /** modifier, then the content clipped to shape. */
    public static ComposeModifier clip(ComposeModifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape));
    }

    /**
     * A launcher of contract's request, registered with the activity of the composition on first
     * composition; its result goes to the onResult of the latest composition.
     */
    public static ResultLauncher rememberLauncher(ResultContract contract, ActionCallback2 onResult, Composer composer, int changed) {
        Object current = composer.rememberedValue();
        // The defaultStyle sentinel means this slot is still empty, so the state is created on the
        // first composition only.
        if (current == SharedHolder.defaultStyle) {
            current = StateFactoryKt.mutableStateOf(onResult);
            composer.updateRememberedValue(current);
        }
        MutableState onResultState = (MutableState) current;
        // The state is refreshed on every composition. The launcher, built once, reaches the
        // latest onResult through it.
        onResultState.setValue(onResult);
        android.content.Context context = (android.content.Context) composer.consume(ModifierKeys.localContext);
        // The launcher slot is read after the state slot on every pass. Only when it is empty is
        // an activity searched for and registration done.
        Object launcher = composer.rememberedValue();
        if (launcher == SharedHolder.defaultStyle) {
            // Unwraps ContextWrapper layers until a BaseActivity is found or the chain ends.
            while (!(context instanceof BaseActivity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof BaseActivity)) {
                throw new IllegalStateException("No activity to register a result launcher with");
            }
            // Registration happens once; later compositions return the remembered launcher.
            launcher = ((BaseActivity) context).registerForResult(new LauncherResultCallback(onResultState), contract);
            composer.updateRememberedValue(launcher);
        }
        return (ResultLauncher) launcher;
    }

    /** The decoration of a text field that has none of its own: the inner field alone. */
    public static final ComposableFunction3 DEFAULT_DECORATION = new InnerFieldOnly();

    /** Composes the inner text field (its first argument) and nothing around it. */
    static final class InnerFieldOnly implements ComposableFunction3 {
        @Override
        public Object invoke(Object innerTextField, Object composer, Object changed) {
            ((ComposableLambda) innerTextField).invoke(composer, ((Integer) changed).intValue() & 14);
            return Unit.INSTANCE;
        }
    }
}
