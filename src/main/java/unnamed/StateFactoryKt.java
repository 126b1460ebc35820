/*
 * Static helpers: snapshot state factories and remembered states for composition, range and
 * clamping utilities, pixel rounding of packed offsets, an image decoder source for local files,
 * and the layout of a text field's decorations. The remembered helpers share one pattern. They
 * read composer.rememberedValue and create and store a new value only when it is the empty marker
 * SharedHolder.defaultStyle, or when a key changed.
 */
package unnamed;

/**
 * Static helpers, among them the state factories.
 */
public class StateFactoryKt {
    protected StateFactoryKt() {
    }

    /**
     * A state holding value; writing an equal value is not a change.
     */
    public static MutableState mutableStateOf(Object value) {
        return new SnapshotState(value, SharedInstances.structuralEquality);
    }

    public static MutableState mutableStateOf(Object value, SnapshotPolicy policy) {
        // policy decides which writes count as changes; the one-argument overload passes
        // structural equality.
        return new SnapshotState(value, policy);
    }

    /** rememberState of a float value. */
    public static MutableState rememberFloatState(float value, Composer composer) {
        // The float is boxed to a Float, so readers of the state receive a Float.
        return rememberState(value, composer);
    }

    /**
     * A state remembered at this point of the composition that holds the value of the latest
     * composition, for code that runs later (animations, draws) to read.
     */
    public static MutableState rememberState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        // The empty marker means this slot has nothing yet, as on the first composition; later
        // compositions get the same state object back.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // Written on every composition, the first included, so the state holds the latest value;
        // with structural equality an unchanged value is not a change.
        state.setValue(value);
        return state;
    }

    /**
     * Whether source is focused, as a state remembered at this point of the composition: false
     * until a focus interaction comes from it, kept up by collecting its interactions while the
     * call stays in the composition.
     */
    public static ReadableState observeState(TransitionState source, Composer composer, int changed) {
        // A new source replaces the state with a fresh false one, so focus seen from the old
        // source is not carried over.
        boolean sourceChanged = composer.changed(source);
        Object remembered = composer.rememberedValue();
        if (sourceChanged || remembered == SharedHolder.defaultStyle) {
            remembered = mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState focused = (MutableState) remembered;
        // Keyed on source, so the collecting effect restarts when source changes and stops when
        // the call leaves the composition.
        EffectsUtil.launchedEffect(new FocusObserveTask(source, focused, null), composer, source);
        return focused;
    }

    /**
     * A state whose value is calculation's result, calculated again when a state it read changed.
     */
    public static DerivedStateImpl derivedStateOf(ValueProvider calculation) {
        return new DerivedStateImpl(calculation, null);
    }

    /**
     * The range from start up to, not including, end.
     */
    public static IntRange createRange(int start, int end) {
        // end is exclusive: createRange(2, 5) gives 2..4, and createRange(3, 3) gives the empty
        // range 3..2.
        return new IntRange(start, end - 1);
    }

    /** value clamped to min..max. */
    public static int coerceIn(int value, int min, int max) {
        // Only an empty range is refused; min equal to max is allowed and returns that value.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // For example coerceIn(12, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0.
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to min..max. */
    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value clamped to min..max. */
    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // A NaN value fails the comparison and Math.min returns NaN, so NaN passes through
        // unchanged.
        return value < min ? min : Math.min(value, max);
    }

    /** Pattern flags with case-insensitive matching extended to all of Unicode when it is on. */
    public static int ensureUnicodeCase(int flags) {
        // Without CASE_INSENSITIVE the flags come back as they are, since UNICODE_CASE alone has
        // no effect on matching.
        return (flags & java.util.regex.Pattern.CASE_INSENSITIVE) != 0 ? flags | java.util.regex.Pattern.UNICODE_CASE : flags;
    }

    /** offset (packed float x high, y low) rounded to whole pixels, packed as ints the same way. */
    public static long round(long offset) {
        // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
        int x = Math.round(DrawScope.unpackX(offset));
        int y = Math.round(DrawScope.unpackY(offset));
        // Masking y to its low 32 bits stops a negative y from sign-extending over x; x = 3, y =
        // -1 packs to 0x00000003FFFFFFFF.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /**
     * A platform ImageDecoder source for source when it is a file of the local file system, which
     * the decoder then reads itself; null otherwise. animated is accepted for its callers.
     */
    public static android.graphics.ImageDecoder.Source createSource(StorageContainer source, ImageRequestOptions options, boolean animated) {
        // Only a local file system gives a path that java.io.File can open.
        if (!(source.getFileSystem() instanceof LocalFileSystem)) {
            return null;
        }
        FilePath file = source.getDataStore();
        // A container of bytes without a file behind it has no path to hand on.
        return file != null ? android.graphics.ImageDecoder.createSource(new java.io.File(file.path)) : null;
    }

    /**
     * The layout of a text field's decorations around textField, its inner field, inside
     * contentPadding and clipped to shape: container under the whole field (when null, the field is
     * filled with colors' container colour, the disabled one unless enabled), the leading icon at
     * the start, the label in a line above the text, then in a row prefix, the text, suffix and the
     * trailing icon at the end; placeholder, given only while it is to show, is handed its modifier
     * and shares the text's place. supporting goes under the field. onLabelMeasured hears of the
     * label's size, packed, whenever it changes. changed and defaults carry the callers' change
     * bits, which do not change the layout.
     */
    public static void renderField(ComposableLambda textField, ComposableFunction3 placeholder, ComposableLambda label, ComposableLambda leadingIcon,
            ComposableLambda trailingIcon, ComposableLambda prefix, ComposableLambda suffix, boolean enabled, ColorScheme colors, Shape shape,
            ActionCallback2 onLabelMeasured, TrackedComposable container, ComposableLambda supporting, Padding contentPadding, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(1407514829);
        // Outer column: the decorated field on top, supporting content below it.
        startFieldNode(composer, ColumnUtil.columnPolicy(LayoutKit.arrangeTop, new Color(-1.0F), composer, 0), ModifierRoot.INSTANCE);
        // The decoration box is clipped to shape, so the clip covers the field but not the
        // supporting content added after this box closes.
        startFieldNode(composer, new DecorationPolicy(contentPadding, label != null, placeholder != null), FloatMath.clip(ModifierRoot.INSTANCE, shape));
        if (container != null) {
            fieldSlot(container, ModifierRoot.INSTANCE, composer);
        } else {
            long fill = enabled ? colors.unfocusedContainerColor : colors.disabledContainerColor;
            // With no container given, an empty slot carries only the background fill in the
            // field's shape.
            fieldSlot(null, BackgroundModifiers.background(ModifierRoot.INSTANCE, fill, shape), composer);
        }
        fieldSlot(leadingIcon, ModifierRoot.INSTANCE, composer);
        fieldSlot(label, onLabelMeasured != null ? new SizeChangedElement(onLabelMeasured) : ModifierRoot.INSTANCE, composer);
        // The placeholder gets its own slot node ahead of the row, not a cell inside it.
        startFieldNode(composer, DialogRenderer.slotPolicy, ModifierRoot.INSTANCE);
        if (placeholder != null) {
            // Different group keys for a present and an absent placeholder let the composer
            // replace the group when placeholder comes or goes.
            composer.startReplaceGroup(1407514832);
            placeholder.invoke(ModifierRoot.INSTANCE, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1407514833);
            composer.endReplaceGroup();
        }
        composer.endNode();
        startFieldNode(composer, RowUtil.rowPolicy(LayoutKit.arrangeStart, new VerticalBias(0.0F), composer, 0), ModifierRoot.INSTANCE);
        fieldSlot(prefix, ModifierRoot.INSTANCE, composer);
        // The text takes the room the others leave, so the trailing icon sits at the end.
        fieldSlot(textField, new FloatBooleanElement(1.0F, true), composer);
        fieldSlot(suffix, ModifierRoot.INSTANCE, composer);
        fieldSlot(trailingIcon, ModifierRoot.INSTANCE, composer);
        // Closes the row of prefix, text, suffix and trailing icon.
        composer.endNode();
        // Closes the clipped decoration box, so supporting is laid out outside the clip.
        composer.endNode();
        fieldSlot(supporting, ModifierRoot.INSTANCE, composer);
        // Closes the outer column. Each startFieldNode must be matched by exactly one endNode, or
        // later nodes nest in the wrong parent.
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Starts a layout node measured by policy, sized and drawn by modifier; endNode ends it. */
    private static void startFieldNode(Composer composer, ComposerState policy, ComposeModifier modifier) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startNode();
        // While inserting, the slot has no node yet and one is created; otherwise the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // The setters run for new and reused nodes alike, so recomposing with another policy or
        // modifier updates the node in place.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
    }

    /** One node of a text field's decoration holding content, or nothing when content is null. */
    private static void fieldSlot(ComposableLambda content, ComposeModifier modifier, Composer composer) {
        // Every slot is a node even when content is null, so the number and order of children stay
        // the same whether or not content is given.
        startFieldNode(composer, DialogRenderer.slotPolicy, modifier);
        if (content != null) {
            composer.startReplaceGroup(1407514830);
            content.invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            // An empty group under its own key keeps the slot table in step with the case where
            // content is present.
            composer.startReplaceGroup(1407514831);
            composer.endReplaceGroup();
        }
        composer.endNode();
    }
}
