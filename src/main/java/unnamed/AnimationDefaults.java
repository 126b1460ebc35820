/*
 * Holds shared static values and helpers, along with the composable functions that draw the app's
 * settings panel, chat panel, rows and dialogs. settingsPanel and settingsDialog are the entry
 * points for settings. The panel keeps edited copies of the settings, nickname and language in
 * remembered state and picks a section composable by the selected tab; every section lays out its
 * rows through settingsItem. Every composable follows one protocol on the Composer: open a restart
 * group, fold per-parameter change bits into a dirty mask, run the body or skip it, then store a
 * lambda that replays the call with the same arguments. Vector icons are built on first use and
 * cached in static fields, here and in IconsUtil and UnitUtil, while the non-UI helpers encode and
 * add durations as tagged longs, claim reusable continuations and route coroutine exceptions to a
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sun.misc.Unsafe;

/**
 * Has only static members; being abstract, it cannot be instantiated directly and serves as a
 * namespace for the values and functions below.
 */
public abstract class AnimationDefaults {
    /**
     * Filled on the first call to getChatIcon and returned as is by every later call; null until
     * then.
     */
    public static IconSpec chatIcon;

    public static IconSpec fallbackIcon;

    public static final float[] lookupTable = new float[91];

    public static final SharedNoOp noOpCallback = new SharedNoOp();

    /**
     * Used by transitionScope as the default content handed to rememberParam; because the same
     * static instance is passed each time, the composer's identity check reports it unchanged.
     */
    public static final TrackedComposable emptyComposable;

    public static final TrackedComposable passwordComposable;

    public static final TrackedComposable identityComposable;

    /** The item under the relay settings: the hint when streams go through the relay. */
    public static final TrackedComposable relayContent = new TrackedComposable(-1402958651, false, new LambdaFactoryA((byte) 29));

    /**
     * Passed by historySection as the last composable of the clear-history confirmation dialog;
     * one static instance means the dialog receives the same object on every composition.
     */
    public static final TrackedComposable historyContent = new TrackedComposable(-1043817316, false, new DialogActionHandler((byte) 15));

    /**
     * The last composable of identitySection's wipe confirmation dialog, shared the same way as
     * historyContent.
     */
    public static final TrackedComposable wipeContent = new TrackedComposable(1490313594, false, new DialogActionHandler((byte) 14));

    /**
     * The last composable of identitySection's export dialog, shared the same way as
     * historyContent.
     */
    public static final TrackedComposable exportContent = new TrackedComposable(-271735893, false, new DialogActionHandler((byte) 13));

    public static final TagMatcher unsetTag;

    /**
     * A shared zero-length array; it holds no elements, so one instance can be handed out wherever
     * an empty stack trace is needed.
     */
    public static final StackTraceElement[] emptyStackTrace;

    public static final EmptyHolder emptyHolder;

    public static final ReadableSource readableSource;

    public static final Object lock;

    public static final ValueConverter spec1;

    public static final ValueConverter spec2;

    public static final ValueConverter spec3;

    public static final ValueConverter spec4;

    public static final ValueConverter spec5;

    public static final ValueConverter spec6;

    public static final ValueConverter spec7;

    public static final ValueConverter spec8;

    public static final ValueConverter spec9;

    static {
        // Field initializers above, such as relayContent and the three dialog contents, run first
        // in textual order; this block then assigns the remaining static finals.
        emptyComposable = new TrackedComposable(-1571120048, false, new ContentFactoryA());
        passwordComposable = new TrackedComposable(-1455401925, false, new LambdaFactoryA((byte) 18));
        identityComposable = new TrackedComposable(-1759434350, false, new LambdaFactoryB((byte) 5));
        unsetTag = new TagMatcher("NULL", (byte) 1);
        emptyStackTrace = new StackTraceElement[0];
        emptyHolder = new EmptyHolder();
        readableSource = new ReadableSource((byte) 19);
        lock = new Object();

        // spec1 pairs SpecFactory codes 9 and 26; spec2 through spec9 take the codes 10 to 25 two
        // at a time, in order.
        spec1 = new ValueConverter(new SpecFactory((byte) 9), new SpecFactory((byte) 26));
        spec2 = new ValueConverter(new SpecFactory((byte) 10), new SpecFactory((byte) 11));
        spec3 = new ValueConverter(new SpecFactory((byte) 12), new SpecFactory((byte) 13));
        spec4 = new ValueConverter(new SpecFactory((byte) 14), new SpecFactory((byte) 15));
        spec5 = new ValueConverter(new SpecFactory((byte) 16), new SpecFactory((byte) 17));
        spec6 = new ValueConverter(new SpecFactory((byte) 18), new SpecFactory((byte) 19));
        spec7 = new ValueConverter(new SpecFactory((byte) 20), new SpecFactory((byte) 21));
        spec8 = new ValueConverter(new SpecFactory((byte) 22), new SpecFactory((byte) 23));
        spec9 = new ValueConverter(new SpecFactory((byte) 24), new SpecFactory((byte) 25));
    }

    /**
     * Draws two settings rows without title or value, each rendered by a SettingsItemRenderer that
     * gets the settings and the onChange callback. Only settings feeds the dirty mask; onChange is
     * judged by whatever bits the caller set for its slot in changed.
     */
    public static final void uiSettingsSection(VoiceSettings settings, ActionCallback2 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1581728463);
        // Slot 0 (bits 1 to 3) gets 4 when the composer reports settings as changed and 2 when
        // equal; OR-ing keeps any slot bits the caller already set.
        int dirty = (composer.changed(settings) ? 4 : 2) | changed;
        // The mask 0x13 reads bit 0 (force) and the low bit of the first two slots; that low bit
        // is set for 2 and for 6 and clear for 4. settingsPanel passes 48 (0x30), so with
        // unchanged settings dirty & 0x13 is 0x12 = 18 and the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // 384 (0x180) sets both low bits of the content slot so it counts as unchanged, and
            // defaults 3 sets bits 0 and 1, making settingsItem use null for both title and value.
            settingsItem(null, null, CertificateCleaner.composableLambda(1814183309, new SettingsItemRenderer((byte) 17, onChange, settings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(-1778448010, new SettingsItemRenderer((byte) 18, onChange, settings), composer), composer, 384, 3);
        } else {
            // Leaves the previously emitted rows in place without rerunning them.
            composer.skipToGroupEnd();
        }
        // A scope comes back only when this group may be recomposed on its own; the stored lambda
        // then calls the function again with the same arguments and the caller's original changed
        // bits.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SettingsContent(settings, onChange, changed, (byte) 1);
        }
    }

    // Adds two encoded millisecond values; the +/-4611686018427387903 markers stand for infinity
    public static final long saturatedAdd(long value, long other) {
        // Neither value is an infinity marker here, so the plain sum is clamped back into the
        // marker range.
        if (value != 4611686018427387903L && value != -4611686018427387903L) {
            if (other != 4611686018427387903L && other != -4611686018427387903L) {
                // For encoded inputs, both operands lie within plus or minus 4611686018427387903,
                // so the sum stays inside long range and cannot wrap before the clamp. Example:
                // 4611686018427387000 + 1000 = 4611686018427388000, clamped to
                // 4611686018427387903.
                return NumberUtils.clampLong(value + other, -4611686018427387903L, 4611686018427387903L);
            }
            // A finite value plus an infinity yields that infinity unchanged.
            return other;
        }
        // value is an infinity; adding any finite other leaves it as it is.
        if (-4611686018427387903L < other && other < 4611686018427387903L) {
            return value;
        }
        // Both are infinities; an equal sign bit (a non-negative XOR) means the same infinity,
        // which is returned.
        if ((other ^ value) >= 0L) {
            return value;
        }
        // Only opposite infinities reach this fixed result.
        return 9223372036854759646L;
    }

    /**
     * Remembers one ParamState for content and attaches a disposable effect to it, then returns
     * the state. The state is rebuilt when the content slot of changed or the composer reports a
     * new content, and the effect's Listener is rebuilt whenever the state instance changes.
     */
    public static final ParamState rememberParam(TrackedComposable content, Composer composer, int changed) {
        // For the slot value x = changed & 0xe, (x ^ 6) > 4 holds for 0 and for any value with bit
        // 3 set, and only then is the composer asked; x = 4 means the caller already knows content
        // changed. transitionScope passes dirty >> 6 & 0xe, which is 4 when its content bit 256 is
        // set.
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changed(content) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = SharedHolder.defaultStyle;
        // The shared empty marker means nothing was remembered at this position yet, as in the
        // first composition.
        if (invalid != 0 || remembered == empty) {
            remembered = new ParamState(content);
            composer.updateRememberedValue(remembered);
        }
        ParamState state = (ParamState) remembered;
        // The listener is keyed on the state instance, so a rebuilt ParamState also gets a new
        // Listener.
        boolean stateChanged = composer.changed(state);
        Object listener = composer.rememberedValue();
        if (stateChanged || listener == empty) {
            listener = new Listener(state, (byte) 10);
            composer.updateRememberedValue(listener);
        }
        // The effect is tied to state; registering it after both remembers keeps the order of
        // slots the same on every run.
        EffectsUtil.disposableEffect(state, (ActionCallback2) listener, composer);
        return state;
    }

    /**
     * Orders null before any value and treats two nulls as equal; otherwise it defers to
     * first.compareTo(second). Example: (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * toIndex is an exclusive end, so toIndex == size passes. With size 5, toIndex 6 builds the
     * message "toIndex (6) is greater than size (5)." and hands it to throwIllegalArgumentMessage.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        TransferCurve.throwIllegalArgumentMessage(ComposeSupport.concat("toIndex (", toIndex, ") is greater than size (", size, ")."));
    }

    /**
     * modifier, then drawing behind the content what onBuildDrawCache records on a DrawCache;
     * it is built again only when the size or the layout direction changes.
     */
    public static final ComposeModifier clickableWith(ComposeModifier modifier, ActionCallback2 onBuildDrawCache) {
        return modifier.then(new DrawCacheElement(onBuildDrawCache));
    }

    /**
     * Appends a DrawBehindElement that carries callback; settingsPanel uses it with a ToggleEffect
     * built from each tab's selected flag.
     */
    public static final ComposeModifier modifierWithCallback(ComposeModifier modifier, ActionCallback2 callback) {
        return modifier.then(new DrawBehindElement(callback));
    }

    /**
     * Draws each paragraph of group at the current origin, then moves the canvas down by that
     * paragraph's height, so paragraphs stack top to bottom in list order. The translations are
     * not undone here: on return the canvas origin sits below the last paragraph, offset by the
     * sum of all heights.
     */
    public static final void drawLayers(LineLayout group, DrawCanvas canvas, Brush paint, float alpha, Shadow shadow, TextDecorationValue decoration, DrawStyle style) {
        List layers = group.paragraphInfos;
        // The size is read once and the list is walked by index.
        int size = layers.size();
        for (int index = 0; index < size; index++) {
            ParagraphInfo entry = (ParagraphInfo) layers.get(index);
            entry.paragraph.draw(canvas, paint, alpha, shadow, decoration, style);
            canvas.translate(0.0F, entry.paragraph.getHeight());
        }
    }

    public static final ComposeModifier modifierWithCallbackB(ComposeModifier modifier, ActionCallback2 callback) {
        return modifier.then(new SizeChangedElement(callback));
    }

    public static final ComposeModifier modifierWithCallbackC(ComposeModifier modifier, ActionCallback2 callback) {
        return modifier.then(new ListenerModifier(callback));
    }

    // Encodes a millisecond count; the low bit marks the millisecond range
    public static final long millisToDuration(long millis) {
        DurationHolder.companion.getClass();
        int constant = DurationConstants.value;
        // Shifts the count left one bit and sets the low bit. Example: 1500 ms becomes 3001;
        // longToDuration's nanosecond branch shifts without setting the bit, so its results are
        // even.
        return (millis << 1) + 1L;
    }

    public static final ComposeModifier optionalModifier(ComposeModifier modifier, boolean enabled, TransitionState source) {
        // When disabled, ModifierRoot.INSTANCE is appended in place of an InteractionElement, so
        // source is not referenced.
        return modifier.then(enabled ? new InteractionElement(source) : ModifierRoot.INSTANCE);
    }

    /**
     * Builds the chat icon on the first call and caches it in chatIcon; every later call returns
     * that cached instance without rebuilding.
     */
    public static final IconSpec getChatIcon() {
        IconSpec cached = AnimationDefaults.chatIcon;
        if (cached != null) {
            return cached;
        }
        // A 24 by 24 viewport at a 24 by 24 size, named "AutoMirrored.Rounded.Chat".
        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.Chat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int fillType = VectorDefaults.fillType;
        SolidColor fill = new SolidColor(ColorValue.black);
        // The commands below record four closed subpaths into one path; commands without the
        // relative prefix use absolute coordinates in the 24-unit viewport, the others are offsets
        // from the current point.
        PathBuilder path = new PathBuilder((byte) 2);
        path.moveTo(20.0F, 2.0F);
        path.lineTo(4.0F, 2.0F);
        path.relativeCurveTo(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
        path.lineTo(2.0F, 22.0F);
        path.relativeLineTo(4.0F, -4.0F);
        path.relativeHorizontalLineTo(14.0F);
        path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(22.0F, 4.0F);
        path.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        path.moveTo(7.0F, 9.0F);
        path.relativeHorizontalLineTo(10.0F);
        path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.relativeReflectiveCurveTo(-0.45F, 1.0F, -1.0F, 1.0F);
        path.lineTo(7.0F, 11.0F);
        path.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.relativeReflectiveCurveTo(0.45F, -1.0F, 1.0F, -1.0F);
        path.close();
        path.moveTo(13.0F, 14.0F);
        path.lineTo(7.0F, 14.0F);
        path.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.relativeReflectiveCurveTo(0.45F, -1.0F, 1.0F, -1.0F);
        path.relativeHorizontalLineTo(6.0F);
        path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.relativeReflectiveCurveTo(-0.45F, 1.0F, -1.0F, 1.0F);
        path.close();
        path.moveTo(17.0F, 8.0F);
        path.lineTo(7.0F, 8.0F);
        path.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.relativeReflectiveCurveTo(0.45F, -1.0F, 1.0F, -1.0F);
        path.relativeHorizontalLineTo(10.0F);
        path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.relativeReflectiveCurveTo(-0.45F, 1.0F, -1.0F, 1.0F);
        path.close();
        // All four subpaths are added as a single path with a solid black fill.
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        // Assigns and returns in one step, so the cached icon and the returned one are the same
        // object.
        return AnimationDefaults.chatIcon = builder.build();
    }

    // Claims a reusable continuation from a dispatched one, or creates a fresh one
    public static final ReusableContinuation claimReusableContinuation(Continuation continuation) {
        // A continuation that is not a DispatchedContinuation has no reuse slot, so a new
        // ReusableContinuation is made with mode 1.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new ReusableContinuation(1, continuation);
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        TagMatcher claimed = UiFunctions.reusableClaimed;
        long offset = DispatchedContinuation.REUSABLE_OFFSET;
        Unsafe unsafe;
        ReusableContinuation result;
        ReusableContinuation reusable;
        // Loops over the dispatched continuation's reuse slot, read with volatile access at
        // REUSABLE_OFFSET, until it either takes a reusable instance or marks the slot claimed.
        claim: while (true) {
            unsafe = UnsafeAccess.UNSAFE;
            Object state = unsafe.getObjectVolatile(dispatched, offset);
            result = null;
            // An empty slot is marked claimed with a volatile write; nothing is reused, and a new
            // continuation is created after the loop.
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, offset, claimed);
                reusable = null;
                break;
            }
            if (state instanceof ReusableContinuation) {
                // Tries to swap the found instance for the claimed marker; success hands it over
                // to this call.
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    if (unsafe.compareAndSwapObject(dispatched, DispatchedContinuation.REUSABLE_OFFSET, state, claimed)) {
                        reusable = (ReusableContinuation) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == state);
                continue;
            }
            // The claimed marker or a Throwable in the slot sends control back around the loop to
            // read it again; any other object ends the call through throwIllegalStateWithValue
            // with "Inconsistent state ".
            if (state != claimed && !(state instanceof Throwable)) {
                TransferCurve.throwIllegalStateWithValue(state, "Inconsistent state ");
                return null;
            }
        }
        if (reusable != null) {
            long stateOffset = ReusableContinuation.STATE_OFFSET;
            Object state = unsafe.getObjectVolatile(reusable, stateOffset);
            // A reused continuation whose state is a CompletedState with a cancel handler is
            // detached from its parent and not returned; a fresh one is created instead.
            if (state instanceof CompletedState && ((CompletedState) state).cancelHandler != null) {
                reusable.detachChild();
            } else {
                // Otherwise its decision field is reset to a fixed starting value and its state to
                // ActiveState.INSTANCE, both with volatile writes, before it is handed back.
                unsafe.putIntVolatile(reusable, ReusableContinuation.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(reusable, stateOffset, ActiveState.INSTANCE);
                result = reusable;
            }
            if (result != null) {
                return result;
            }
        }
        // Reached after a claim with nothing to reuse or after a detached instance; this fresh
        // continuation uses mode 2, unlike the mode 1 used for a non-dispatched continuation.
        return new ReusableContinuation(2, continuation);
    }

    /**
     * Routes th to the CoroutineExceptionHandler found in context under its key, unwrapping a
     * WrappedException to its cause first. When there is no handler, or when the handler itself
     * throws, the throwable goes to Closeables.handleUncaught.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        if (th instanceof WrappedException) {
            th = ((WrappedException) th).cause;
        }
        try {
            // A null result means no handler is installed, which falls through to handleUncaught
            // below.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.KEY);
            if (handler != null) {
                handler.handleException(context, th);
                return;
            }
        } catch (Throwable th2) {
            // A handler that rethrows the very same throwable passes it on unwrapped; a different
            // failure becomes a RuntimeException with th attached as suppressed, so neither is
            // lost.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                FileUtil.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            Closeables.handleUncaught(context, th);
            return;
        }
        Closeables.handleUncaught(context, th);
    }

    /**
     * Appends the shared EmptyNodeElement.INSTANCE; emptyClickableB does the same.
     */
    public static final ComposeModifier emptyClickable(ComposeModifier modifier) {
        return modifier.then(EmptyNodeElement.INSTANCE);
    }

    public static final ComposeModifier withStateModifier(ComposeModifier modifier, VerticalScrollState orientation, ScrollConfig config, FlingHandler fling, boolean enabled) {
        return modifier.then(new StateElement(orientation, config, fling, enabled));
    }

    /**
     * Reads the bytes at offset and offset + 1 as a big-endian unsigned 16-bit value; offset + 1
     * must be inside the array. Example: 0x12 then 0x34 gives 0x1234 = 4660.
     */
    public static final int readUnsignedShort(int offset, byte[] bytes) {
        // Masking with 0xff stops sign extension: without it, byte 0x80 would read as -128 and
        // spread into the high bits.
        int high = (bytes[offset] & 0xff) << 8;
        return bytes[offset + 1] & 0xff | high;
    }

    /**
     * Returns the chat's title unless it is blank. Otherwise it lists the participant names other
     * than selfName with a fixed separator, cuts the result to 90 characters, and falls back to a
     * fixed label when nothing remains.
     */
    public static final String resolveChatTitle(AccountInfo chatInfo, String selfName) {
        // Both getClass calls fail with a NullPointerException on null arguments before any other
        // work.
        chatInfo.getClass();
        selfName.getClass();
        String title = chatInfo.title;
        if (StringUtil.isBlank(title)) {
            // Participant names come from the values of the participants map and are cast to
            // String. Example: values "Li", "Me", "Wu" with selfName "Me" keep "Li" and "Wu".
            Iterable participants = (Iterable) chatInfo.participants.values();
            ArrayList list = new ArrayList<>();
            for (Object participant : participants) {
                if (!UiTokens.areEqual((String) participant, selfName)) {
                    list.add(participant);
                }
            }
            // take(90) keeps at most the first 90 characters of the joined names.
            String joined = StringUtil.take(90, CollectionUtil.joinToString(list, "\u3001", null, null, null, 62));
            // When the list is empty after filtering, as when selfName is the only participant,
            // the fixed label is returned.
            return StringUtil.isBlank(joined) ? "\u672a\u547d\u540d\u4f1a\u8bdd" : joined;
        }
        return title;
    }

    // Converts a value in the given unit, falling back to millisecond precision when nanoseconds overflow
    public static final long longToDuration(long value, DurationScale unit) {
        // Values small enough for nanoseconds are stored as nanoseconds shifted left with a zero
        // low bit; larger ones are turned into milliseconds and encoded by millisToDuration.
        TimeUnit timeUnit = unit.timeUnit;
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        // The nanosecond limit expressed in the caller's unit, truncated; for seconds it is
        // 4611686018.
        long maxInUnit = timeUnit.convert(4611686018426999999L, nanos);
        if (-maxInUnit <= value && value <= maxInUnit) {
            // Example: 3 seconds is within range, converts to 3000000000 ns, and is returned as
            // 6000000000.
            long nanosValue = nanos.convert(value, timeUnit);
            Marker companion = DurationHolder.companion;
            int constant = DurationConstants.value;
            return nanosValue << 1;
        }
        // Units of a millisecond or coarser are multiplied into milliseconds with saturation;
        // finer units fall through to the TimeUnit conversion at the end.
        if (unit.compareTo(DurationScale.MILLISECONDS) >= 0) {
            long sign = Long.signum(value);
            // Long.MIN_VALUE is first moved to -Long.MAX_VALUE because Math.abs(Long.MIN_VALUE)
            // stays negative; the sign is kept separately and applied after the multiply.
            long abs = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
            // Ordinals 2 to 6 map to the millisecond factors for milliseconds, seconds, minutes,
            // hours and days; any other unit at or above MILLISECONDS fails here.
            int ordinal = unit.ordinal();
            long limit = 0L;
            long multiplier;
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                TransferCurve.throwIllegalStateWithValue(unit, "Wrong unit for millisMultiplier: ");
                                return 0L;
                            }
                            multiplier = 86400000L;
                        } else {
                            multiplier = 3600000L;
                        }
                    } else {
                        multiplier = 60000L;
                    }
                } else {
                    multiplier = 1000L;
                }
            } else {
                multiplier = 1L;
            }
            if (abs != 0L) {
                limit = 4611686018427387903L;
                // A magnitude of 1 simply becomes the factor.
                if (abs == 1L) {
                    if (multiplier <= 4611686018427387903L) {
                        abs = multiplier;
                    } else {
                        abs = limit;
                    }
                } else if (multiplier == 1L) {
                    if (abs > 4611686018427387903L) {
                        abs = limit;
                    }
                } else {
                    // bits is the bit length of abs plus that of the factor, and the product's bit
                    // length is that sum or one less. Below 63 the product is under 2^62 and fits;
                    // at 63 it fits in a long but may pass the limit, so it is clamped; above 63
                    // it is at least 2^62 and saturates.
                    int bits = 128 - Long.numberOfLeadingZeros(abs) - Long.numberOfLeadingZeros(multiplier);
                    if (bits < 63) {
                        // Example: 10^12 hours is out of nanosecond range; its 40 bits plus the 22
                        // bits of 3600000 give 62, so the product 3.6 × 10^18 is kept as it is.
                        abs *= multiplier;
                    } else if (bits <= 63) {
                        abs *= multiplier;
                        if (abs > 4611686018427387903L) {
                            abs = limit;
                        }
                    } else {
                        abs = limit;
                    }
                }
            } else {
                abs = limit;
            }
            // The sign is restored on the saturated magnitude before the millisecond encoding.
            return millisToDuration(sign * abs);
        }
        // Out-of-range values in finer units are converted to milliseconds and then clamped to the
        // marker range before encoding; TimeUnit.convert saturates at the long bounds, so the
        // clamp never sees a wrapped value.
        return millisToDuration(NumberUtils.clampLong(TimeUnit.MILLISECONDS.convert(value, timeUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Does the same as emptyClickable.
     */
    public static final ComposeModifier emptyClickableB(ComposeModifier modifier) {
        return modifier.then(EmptyNodeElement.INSTANCE);
    }

    /**
     * Draws the relay section: first a titled row whose content, SettingsItemRenderer code 16,
     * renders from voiceSettings and callback, then an untitled row showing the static
     * relayContent.
     */
    public static final void relaySettingsSection(VoiceSettings voiceSettings, ActionCallback2 callback, Composer composer, int changed) {
        composer.startRestartGroup(940948573);
        int dirty = (composer.changed(voiceSettings) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Defaults 2 keeps the given title and makes only the value null.
            settingsItem(GeneratedStrings.stringResource(R.string.relay_title, composer), null, CertificateCleaner.composableLambda(321728667, new SettingsItemRenderer((byte) 16, callback, voiceSettings), composer), composer, 384, 2);
            // relayContent is a static instance, so passing it with 384 lets the content slot
            // count as unchanged on every run.
            settingsItem(null, null, relayContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SettingsContent(voiceSettings, callback, changed, (byte) 0);
        }
    }

    /**
     * The title of a chat room: its name; for a room without one, as Matrix names it, the members
     * of the room summary's m.heroes other than selfId, joined by ", "; the room id when there are
     * none either.
     */
    public static final String roomTitle(RoomTimeline room, String selfId) {
        if (!StringUtils.isBlank(room.name)) {
            return room.name;
        }
        // extras may be null, and summary may be absent or not a map; each of these cases leaves
        // heroes null, and the title falls back to the room id.
        Object summary = room.extras != null ? room.extras.get("summary") : null;
        Object heroes = summary instanceof java.util.Map ? ((java.util.Map) summary).get("m.heroes") : null;
        StringBuilder title = new StringBuilder();
        if (heroes instanceof List) {
            for (Object hero : (List) heroes) {
                // Entries that are not strings are skipped; when selfId is null, no hero is
                // excluded.
                if (hero instanceof String && !hero.equals(selfId)) {
                    // The separator goes only between names, never before the first.
                    if (title.length() > 0) {
                        title.append(", ");
                    }
                    title.append((String) hero);
                }
            }
        }
        return title.length() > 0 ? title.toString() : room.roomId;
    }

    /** The app's alert dialog, as styledAlertDialog: title and text are the fifth and sixth slots. */
    public static final void alertDialog(ValueProvider onDismiss, TrackedComposable confirmButton, ComposeModifier modifier, ComposableLambda dismissButton, ComposableLambda title,
            ComposableLambda text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogOptions properties, Composer composer, int changed,
            int defaults) {
        // Passes every argument, including both bit masks, unchanged to styledAlertDialog.
        styledAlertDialog(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed,
                defaults);
    }

    /**
     * Resolves defaulted arguments and forwards to DialogsImpl.alertDialog. Bits 3 and 5 of
     * defaults (8 and 0x20) make the dismiss button and the fifth composable null. On a defaults
     * pass, shape, the four colors, properties and modifier are taken from UiTokens,
     * DialogOptions(7) and ModifierRoot.INSTANCE.
     */
    public static final void styledAlertDialog(ValueProvider onDismiss, TrackedComposable confirmButton, ComposeModifier modifier, ComposableLambda dismissButton, ComposableLambda icon, ComposableLambda text, Shape shape, long containerColor, long iconColor, long titleColor,
            long textColor, DialogOptions properties, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(94478519);
        int dirty;
        // A zero slot in changed means the caller gave no verdict, so the composer compares the
        // instance itself; a nonzero slot is kept as the caller set it.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(confirmButton) ? 32 : 16;
        }
        // 0x180 marks the modifier slot as unchanged without asking the composer.
        int dirtyModifier = dirty | 0x180;
        int dismissDefault = defaults & 8;
        ComposableLambda dismissButtonValue;
        if (dismissDefault != 0) {
            // A defaulted dismiss button also gets its slot marked unchanged (0xc00 on top of
            // 0x180).
            dirtyModifier = dirty | 0xd80;
            dismissButtonValue = dismissButton;
        } else if ((changed & 0xc00) == 0) {
            dismissButtonValue = dismissButton;
            dirtyModifier |= composer.changedInstance(dismissButton) ? 2048 : 1024;
        } else {
            dismissButtonValue = dismissButton;
        }
        int dirtyIcon = dirtyModifier | 0x6000;
        int iconDefault = defaults & 0x20;
        ComposableLambda iconValue;
        if (iconDefault != 0) {
            dirtyIcon = 0x36000 | dirtyModifier;
            iconValue = icon;
        } else if ((0x30000 & changed) == 0) {
            iconValue = icon;
            dirtyIcon |= composer.changedInstance(icon) ? 131072 : 65536;
        } else {
            iconValue = icon;
        }
        if ((0x180000 & changed) == 0) {
            dirtyIcon |= composer.changedInstance(text) ? 1048576 : 524288;
        }
        // These three slots are set to the 'same' pattern without any comparison, so they never
        // cause a rerun on their own.
        if ((0xc00000 & changed) == 0) {
            dirtyIcon |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            dirtyIcon |= 0x2000000;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyIcon |= 0x10000000;
        }
        DialogOptions propertiesValue;
        ComposeModifier modifierValue;
        Shape shapeValue;
        // 0x12492493 picks bit 0 and the low bit of all ten slots; 306783378 is 0x12492492,
        // meaning every slot reads unchanged and the force bit is clear, the only case that skips
        // the body.
        if (composer.shouldExecute(dirtyIcon & 1, (0x12492493 & dirtyIcon) != 306783378)) {
            composer.startDefaults();
            int finalDirty;
            // Bit 0 of changed with valid defaults means a forced rerun whose defaults were
            // already resolved, so the incoming values are kept and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifierValue = modifier;
                propertiesValue = properties;
                // 0x803fffff clears bits 22 to 30, dropping the last three slots from what is
                // passed on.
                finalDirty = dirtyIcon & 0x803fffff;
                shapeValue = shape;
            } else {
                if (dismissDefault != 0) {
                    dismissButtonValue = null;
                }
                if (iconDefault != 0) {
                    iconValue = null;
                }
                shapeValue = ShapeTokens.resolve(UiTokens.dialogShape, composer);
                containerColor = ColorTokens.resolve(UiTokens.dialogContainerColor, composer);
                iconColor = ColorTokens.resolve(UiTokens.dialogIconColor, composer);
                titleColor = ColorTokens.resolve(UiTokens.dialogTitleColor, composer);
                textColor = ColorTokens.resolve(UiTokens.dialogTextColor, composer);
                propertiesValue = new DialogOptions(7);
                modifierValue = ModifierRoot.INSTANCE;
                finalDirty = dirtyIcon & 0x803fffff;
            }
            composer.endDefaults();
            // 0x7ffffffe also clears bit 0 and bit 31; 3456 is the second bit mask for the callee.
            DialogsImpl.alertDialog(onDismiss, confirmButton, modifierValue, dismissButtonValue, iconValue, text, shapeValue, containerColor, iconColor, titleColor, textColor, propertiesValue, composer, finalDirty & 0x7ffffffe, 3456);
        } else {
            composer.skipToGroupEnd();
            shapeValue = shape;
            propertiesValue = properties;
            modifierValue = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved modifier, shape and properties plus the
            // caller's changed and defaults, so a replay resolves defaults the same way.
            scope.updateScope = new AlertDialogRestart(onDismiss, confirmButton, modifierValue, dismissButtonValue, iconValue, text, shapeValue, containerColor, iconColor, titleColor, textColor, propertiesValue, changed, defaults);
        }
    }

    /**
     * Draws content inside a box laid out by a top-start box policy, through layoutHost. The
     * alignment argument is replaced by AppUtil.topStart before use, and the restart lambda
     * receives topStart as its alignment.
     */
    public static final void contentBox(ComposeModifier modifier, Alignment alignment, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(380139498);
        // 0x1b0 sets both low bits of slots 1 and 2, marking alignment and content as unchanged.
        int dirty = changed | 0x1b0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Alignment topStart = AppUtil.topStart;
            alignment = topStart;
            LayoutPolicy policy = BoxUtil.boxPolicy(topStart, false);
            boolean policyChanged = composer.changed(policy);
            Object remembered = composer.rememberedValue();
            // The PairValueLambda holding policy and content is rebuilt only when the policy
            // differs from the last run.
            if (policyChanged || remembered == SharedHolder.defaultStyle) {
                remembered = new PairValueLambda(policy, content, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            // 6 marks layoutHost's modifier slot as unchanged; its content slot stays zero, so
            // layoutHost compares the lambda instance itself.
            layoutHost(modifier, (ComposableLambda) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        Alignment finalAlignment = alignment;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ModifierContentLambda(modifier, finalAlignment, content, changed, (byte) 2);
        }
    }

    /**
     * Draws the capture section: mic volume, activation mode with a hint for push-to-talk, a live
     * level row, VAD threshold and tail delay only in VAD mode, then processing options. Each
     * row's content lambda gets voiceSettings and callback, except the level row, which gets
     * contextHolder.
     */
    public static final void captureSettingsSection(VoiceSettings voiceSettings, ContextHolder contextHolder, ActionCallback2 callback, Composer composer, int changed) {
        composer.startRestartGroup(-1170930445);
        int dirty;
        // With the caller's bit 3 set the slot is compared by instance (changedInstance),
        // otherwise by value (changed); the same rule holds for contextHolder with bit 6 (0x40).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(voiceSettings) : composer.changedInstance(voiceSettings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String volumeTitle = GeneratedStrings.stringResource(R.string.capture_mic_volume, composer);
            float micVolume = voiceSettings.micVolume;
            ActivationMode mode = voiceSettings.activation;
            // A volume fraction of 0.75 is labelled "75%".
            settingsItem(volumeTitle, UiFunctions.roundToInt(micVolume * 100.0F) + "%", CertificateCleaner.composableLambda(672845045, new SettingsItemRenderer((byte) 11, callback, voiceSettings), composer), composer, 384, 0);
            settingsItem(GeneratedStrings.stringResource(R.string.capture_activation, composer), null, CertificateCleaner.composableLambda(2054274220, new SettingsItemRenderer((byte) 12, callback, voiceSettings), composer), composer, 384,
                    2);
            // Each branch opens a replace group with its own key, and the endGroup after the
            // branches closes it, so the slot layout stays balanced whichever branch runs.
            if (mode == ActivationMode.PTT) {
                composer.startReplaceGroup(17300418);
                settingsHint(GeneratedStrings.stringResource(R.string.capture_ptt_desc, composer), composer, 0);
            } else {
                composer.startReplaceGroup(536358127);
            }
            composer.endGroup();
            settingsItem(GeneratedStrings.stringResource(R.string.capture_level, composer), null, CertificateCleaner.composableLambda(1413188077, new ContentLambda2(contextHolder, voiceSettings, (byte) 8), composer), composer, 384, 2);
            if (mode == ActivationMode.VAD) {
                composer.startReplaceGroup(536619581);
                // %.1f%% prints one decimal and then a literal percent sign, so a threshold of
                // 0.035 gives "3.5%". String.format uses the default locale, so the decimal
                // separator follows it.
                settingsItem(GeneratedStrings.stringResource(R.string.capture_vad_level, composer),
                        String.format("%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf(voiceSettings.vadThreshold * 100.0F)}, 1)),
                        CertificateCleaner.composableLambda(-1246513209, new SettingsItemRenderer((byte) 13, callback, voiceSettings), composer), composer, 384, 0);
                // Milliseconds are shown as seconds with one decimal: 800 gives "0.8 s".
                settingsItem(GeneratedStrings.stringResource(R.string.capture_vad_delay, composer),
                        String.format("%.1f s", Arrays.copyOf(new Object[]{Float.valueOf(voiceSettings.vadTailMs / 1000.0F)}, 1)),
                        CertificateCleaner.composableLambda(163958014, new SettingsItemRenderer((byte) 14, callback, voiceSettings), composer), composer, 384, 0);
                composer.endGroup();
            } else {
                // Keeps a group at this position in non-VAD modes so the rows after it keep their
                // slots.
                composer.startReplaceGroup(537128911);
                composer.endGroup();
            }
            settingsItem(GeneratedStrings.stringResource(R.string.capture_processing, composer), null, CertificateCleaner.composableLambda(772101934, new SettingsItemRenderer((byte) 15, callback, voiceSettings), composer), composer, 384,
                    2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ActionLambda2(voiceSettings, contextHolder, callback, changed, (byte) 1);
        }
    }

    /**
     * Draws the passwords row. Its content lambda gets contextHolder and a remembered visibility
     * flag that starts false and lasts as long as this call stays composed.
     */
    public static final void passwordsSection(ContextHolder contextHolder, Composer composer, int changed) {
        composer.startRestartGroup(-938894783);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only slot 0 and the force bit are checked; 2 means contextHolder is unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            // Created once; later runs read back the same MutableState.
            if (remembered == SharedHolder.defaultStyle) {
                remembered = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState visibleState = (MutableState) remembered;
            settingsItem(GeneratedStrings.stringResource(R.string.passwords_title, composer), null, CertificateCleaner.composableLambda(-1622729533, new ContentLambda2(contextHolder, visibleState, (byte) 9), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ChangedFlagsInvoker(contextHolder, changed, (byte) 2);
        }
    }

    /**
     * Draws the history row and, while its flag is set, a confirmation dialog for clearing
     * history. Both remembered flags start false and are shared with HistorySwitch and with the
     * dialog content lambda.
     */
    public static final void historySection(ContextHolder contextHolder, Composer composer, int changed) {
        composer.startRestartGroup(-195324333);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (remembered == empty) {
                remembered = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState clearDialogVisible = (MutableState) remembered;
            // The second flag, optionState, is created the same way and is also passed to the
            // dialog content.
            Object optionValue = composer.rememberedValue();
            if (optionValue == empty) {
                optionValue = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(optionValue);
            }
            MutableState optionState = (MutableState) optionValue;
            settingsItem(GeneratedStrings.stringResource(R.string.history_title, composer), null, CertificateCleaner.composableLambda(-1579158699, new HistorySwitch(clearDialogVisible, optionState, (byte) 2), composer), composer, 384, 2);
            // Reading the state here subscribes this group, so a change to the flag recomposes it
            // and opens or closes the dialog.
            if ((Boolean) clearDialogVisible.getValue()) {
                composer.startReplaceGroup(774263251);
                // The dismiss lambda holds only the flag, whose identity stays fixed once
                // remembered, so it is made once without a key.
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(clearDialogVisible, (byte) 17);
                    composer.updateRememberedValue(dismissValue);
                }
                ValueProvider onDismiss = (ValueProvider) dismissValue;
                String title = GeneratedStrings.stringResource(R.string.history_clear_title, composer);
                IconSpec deleteIcon = IconsUtil.deleteIcon;
                // The delete icon is built on first need and cached in IconsUtil.deleteIcon, so
                // later dialogs reuse it.
                if (deleteIcon == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.DeleteOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor fill = new SolidColor(ColorValue.black);
                    PathBuilder pathBuilder = MiscBuilders.pathFrom(6.0F, 19.0F);
                    pathBuilder.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.relativeHorizontalLineTo(8.0F);
                    pathBuilder.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.lineTo(18.0F, 9.0F);
                    pathBuilder.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    pathBuilder.lineTo(8.0F, 7.0F);
                    pathBuilder.relativeCurveTo(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    pathBuilder.relativeVerticalLineTo(10.0F);
                    pathBuilder.close();
                    pathBuilder.moveTo(9.0F, 9.0F);
                    pathBuilder.relativeHorizontalLineTo(6.0F);
                    pathBuilder.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                    pathBuilder.relativeVerticalLineTo(8.0F);
                    pathBuilder.relativeCurveTo(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                    pathBuilder.lineTo(9.0F, 19.0F);
                    pathBuilder.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                    pathBuilder.relativeVerticalLineTo(-8.0F);
                    pathBuilder.relativeCurveTo(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    pathBuilder.close();
                    pathBuilder.moveTo(15.5F, 4.0F);
                    pathBuilder.relativeLineTo(-0.71F, -0.71F);
                    pathBuilder.relativeCurveTo(-0.18F, -0.18F, -0.44F, -0.29F, -0.7F, -0.29F);
                    pathBuilder.lineTo(9.91F, 3.0F);
                    pathBuilder.relativeCurveTo(-0.26F, 0.0F, -0.52F, 0.11F, -0.7F, 0.29F);
                    pathBuilder.lineTo(8.5F, 4.0F);
                    pathBuilder.lineTo(6.0F, 4.0F);
                    pathBuilder.relativeCurveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    pathBuilder.relativeReflectiveCurveTo(0.45F, 1.0F, 1.0F, 1.0F);
                    pathBuilder.relativeHorizontalLineTo(12.0F);
                    pathBuilder.relativeCurveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    pathBuilder.relativeReflectiveCurveTo(-0.45F, -1.0F, -1.0F, -1.0F);
                    pathBuilder.relativeHorizontalLineTo(-2.5F);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, fill);
                    deleteIcon = imageVectorBuilder.build();
                    IconsUtil.deleteIcon = deleteIcon;
                }
                // 1769478 and 8 are the bit masks for ConfirmDialogs.show; the subtitle is null
                // and Color2.danger is passed as the dialog's color.
                ConfirmDialogs.show(onDismiss, title, deleteIcon, null, Color2.danger, CertificateCleaner.composableLambda(-1475256881, new DialogContentLambda(contextHolder, clearDialogVisible, optionState, (byte) 4), composer), historyContent, composer, 1769478, 8);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(774874447);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ChangedFlagsInvoker(contextHolder, changed, (byte) 0);
        }
    }

    /**
     * Draws a full-width clickable row holding a checkbox and its label; clicking the row runs a
     * ToggleClickLambda built from callback and the current checked value z.
     */
    public static final void checkboxRow(String str, boolean z, ActionCallback2 callback, Composer composer, int changed) {
        // A null str or callback fails here with a NullPointerException.
        str.getClass();
        callback.getClass();
        composer.startRestartGroup(-847657029);
        int dirty = (composer.changed(str) ? 4 : 2) | changed | (composer.changedBoolean(z) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            ComposeModifier fillWidth = SizeUtil.fillMaxWidth(root, 1.0F);
            // Slot values 32 (z changed) and 256 (callback changed) mean the remembered click
            // lambda holds stale inputs and is rebuilt.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == SharedHolder.defaultStyle) {
                remembered = new ToggleClickLambda(callback, z, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            ComposeModifier rowModifier = UiTokens.paddingWithDefaults(EffectsUtil.clickable(fillWidth, false, null, (ValueProvider) remembered, 15), 0.0F, 4.0F, 1);
            VerticalBias center = AppUtil.centerVertically;
            RowPolicy policy = RowUtil.rowPolicy(CertificateCleaner.rowStart, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, rowModifier);
            NodeFactoryHolder.companion.getClass();
            // Node emission: startNode, then create a LayoutNode when the composer is inserting or
            // reuse the existing one, then set measure policy, locals, key hash and modifier. The
            // same steps recur in the other row and column layouts here.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            // The checkbox composes with minimumTouchTarget set to 0, inside CheckboxLambda with
            // callback and z.
            DiIcon2.provideLocal(LocalsHolder.minimumTouchTarget.provides(new FloatValue(0.0F)), CertificateCleaner.composableLambda(1064778775, new CheckboxLambda(callback, z), composer), composer, 56);
            long j = Color2.textPrimary;
            long jR = UnitUtil.fromInt(14);
            // dirty & 0xe passes str's slot through unchanged to the label.
            ComposeComponents.RenderText(str, UiTokens.paddingEdges(root, 10.0F, 0.0F, 0.0F, 0.0F, 14), j, jR, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x6030, 0, 262120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new LambdaWrapper2(str, z, callback, changed, (byte) 1);
        }
    }

    /**
     * Draws a full-width clickable row with a switch and its label; z is the switch state. z2 is
     * not read: it is set to true after a full run and passed to the restart lambda, while a
     * skipped run keeps the caller's value.
     */
    public static final void switchRow(String str, boolean z, boolean z2, ActionCallback2 callback, Composer composer, int changed) {
        str.getClass();
        callback.getClass();
        composer.startRestartGroup(-1346621284);
        // 0x180 marks callback as unchanged in dirty, yet the remembered click lambda below still
        // asks the composer about callback.
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | 0x180;
        int notChanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ComposeModifier fillWidth = SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
            // The non-short-circuit | makes the composer compare callback even when z already
            // changed, so that check runs on every pass. (dirty & 0x70) == 32 means z changed.
            int clickChanged = (dirty & 0x70) == 32 | composer.changedInstance(callback) ? 1 : notChanged;
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == SharedHolder.defaultStyle) {
                remembered = new ToggleClickLambda(callback, z, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            ComposeModifier rowModifier = EffectsUtil.clickable(fillWidth, true, null, (ValueProvider) remembered, 14);
            VerticalBias center = AppUtil.centerVertically;
            RowPolicy policy = RowUtil.rowPolicy(CertificateCleaner.rowStart, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, rowModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            long t = Color2.primaryColor;
            // dirty >> 3 & 0xe moves z's slot (bits 4 to 6) into the callee's slot 0, so a changed
            // z (32) becomes 4. The colors are the primary color, the muted text color and the
            // primary color at half alpha.
            Controls.switchControl(z, callback, null, true, ComposeHelpers.switchColors(t, Color2.textMuted, ColorValue.withAlpha(0.5F, t), 0L, composer, 52), composer, dirty >> 3 & 0xe | 0xc30, 36);
            ComposeComponents.RenderText(str, null, Color2.textPrimary, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6000, 0,
                    262122);
            composer.endNode();
            z2 = true;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScopedInvocation(str, z, z2, callback, changed);
        }
    }

    /**
     * Draws a chat: an optional notice for encrypted chats, the message list, and an input row
     * with a text field and a send badge. The input text is remembered per chat id, two launched
     * effects react to resetKey and to the newest message, and sending goes through onSend with
     * the input state.
     */
    public static final void chatPanel(AccountInfo chatInfo, boolean sending, int resetKey, ValueProvider onItemClick, ActionCallback2 onSend, Composer composer, int changed) {
        // encrypted is read before the null checks, so a null chatInfo fails here first.
        boolean encrypted = chatInfo.encrypted;
        onItemClick.getClass();
        onSend.getClass();
        composer.startRestartGroup(128617915);
        // chatInfo takes slot 1 (32/16) and the other parameters follow in the next slots up to
        // bit 17; slot 0 is left to changed.
        int dirty = changed | (composer.changedInstance(chatInfo) ? 32 : 16) | (composer.changedBoolean(sending) ? 256 : 128) | (composer.changedInt(resetKey) ? 2048 : 1024)
                | (composer.changedInstance(onItemClick) ? 16384 : 8192) | (composer.changedInstance(onSend) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Keyed on the chat id: switching to another chat starts with an empty input, while
            // updates of the same chat keep what was typed.
            boolean idChanged = composer.changed(chatInfo.id);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (idChanged || remembered == empty) {
                remembered = NumberUtils.mutableStateOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableState inputText = (MutableState) remembered;
            ListState listState = ListStateUtil.rememberListState(0, 3, composer);
            Integer resetValue = resetKey;
            // (dirty & 0x1c00) == 2048 means resetKey changed; a change there or in the input
            // state rebuilds the DelayedSuspendTask.
            boolean resetChanged = (dirty & 0x1c00) == 2048 | composer.changed(inputText);
            Object resetEffect = composer.rememberedValue();
            if (resetChanged || resetEffect == empty) {
                resetEffect = new DelayedSuspendTask(resetKey, inputText, null, (byte) 0);
                composer.updateRememberedValue(resetEffect);
            }
            // Keyed on resetKey, so each new value relaunches the task with the current input
            // state.
            EffectsUtil.launchedEffect((SuspendLambda) resetEffect, composer, resetValue);
            ChatMessage item = (ChatMessage) CollectionUtil.lastOrNull(chatInfo.messages);
            // The key is the newest message's id as text, or null for an empty chat; a new last
            // message, say id 42 after 41, relaunches the scroll effect.
            String str = item != null ? String.valueOf(item.id) : null;
            boolean scrollChanged = composer.changedInstance(chatInfo) | composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToMessageEffect(chatInfo, listState, null, (byte) 10);
                composer.updateRememberedValue(scrollEffect);
            }
            // ScrollToMessageEffect gets the chat and the list state and is rebuilt when either
            // changes.
            EffectsUtil.launchedEffect((SuspendLambda) scrollEffect, composer, str);
            ModifierRoot root = ModifierRoot.INSTANCE;
            // For encrypted chats, a fixed notice in the accent color with padding 12 sits above
            // the list.
            if (encrypted) {
                composer.startReplaceGroup(545931606);
                long warningColor = Color2.accentColor;
                ComposeComponents.RenderText("\u6b64\u4f1a\u8bdd\u5df2\u52a0\u5bc6\uff0c\u5f53\u524d\u65e0\u6cd5\u89e3\u5bc6\u6216\u53d1\u9001\u6d88\u606f\u3002",
                        UiTokens.paddingAll(root, 12.0F), warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
            } else {
                composer.startReplaceGroup(546009447);
            }
            composer.endGroup();
            ComposeModifier listModifier = SizeUtil.fillMaxWidth(new FloatBooleanElement(1.0F, true), 1.0F);
            Padding listPadding = new Padding(14.0F, 14.0F, 14.0F, 14.0F);
            // Messages are 10 apart, and the list is padded 14 on each side.
            SpacedArrangement spacing = new SpacedArrangement(10.0F, new TransferCurve((byte) 1));
            // MessageListContent is rebuilt when onItemClick (16384), sending (256) or the chat
            // instance changes.
            boolean contentChanged = (0xe000 & dirty) == 16384 | (dirty & 0x380) == 256 | composer.changedInstance(chatInfo);
            Object listContent = composer.rememberedValue();
            if (contentChanged || listContent == empty) {
                listContent = new MessageListContent(chatInfo, sending, onItemClick);
                composer.updateRememberedValue(listContent);
            }
            FileUtil.lazyColumn(24960, 488, null, null, spacing, null, (ActionCallback2) listContent, composer, listState, listModifier, listPadding, false);
            ComposeModifier inputModifier = UiTokens.paddingAll(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.surface, Closeables.rectangleShape), 12.0F);
            RowPolicy policy = RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, inputModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            String text = (String) inputText.getValue();
            // The field is read-only for encrypted chats.
            boolean editable = !encrypted;
            FloatBooleanElement fieldWeight = new FloatBooleanElement(1.0F, true);
            boolean textChanged = composer.changed(inputText);
            Object onTextChange = composer.rememberedValue();
            if (textChanged || onTextChange == empty) {
                onTextChange = new StateSetterLambda(inputText, (byte) 17);
                composer.updateRememberedValue(onTextChange);
            }
            NumberUtils.textField(text, (ActionCallback2) onTextChange, fieldWeight, editable, null, null, Closeables.textFieldStyle, null, null, null, null, false, 4, 0, null, null, composer,
                    12582912, 100663296, 8126320);
            // Send is enabled only for non-blank text while not sending and not encrypted: "hi"
            // with sending false in a plain chat enables it, "  " does not.
            boolean canSend = !StringUtil.isBlank((String) inputText.getValue()) && !sending && !encrypted;
            boolean sendBits = (dirty & 0x70000) == 131072;
            // SendClickLambda holds the input state and onSend; it is rebuilt when onSend's slot
            // reads 131072 (changed) or the state object differs.
            boolean sendChanged = composer.changed(inputText) | sendBits;
            Object onClick = composer.rememberedValue();
            if (sendChanged || onClick == empty) {
                onClick = new SendClickLambda(onSend, inputText, (byte) 0);
                composer.updateRememberedValue(onClick);
            }
            VoiceControlPanels.showTextBadge("\u53d1\u9001", canSend, null, (ValueProvider) onClick, composer, 6, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ChatPanelLambda(chatInfo, sending, resetKey, onItemClick, onSend, changed);
        }
    }

    /**
     * Draws a hint line in the muted text color at 12.5 sp.
     */
    public static final void settingsHint(String str, Composer composer, int changed) {
        str.getClass();
        composer.startRestartGroup(787498573);
        int dirty;
        // A nonzero slot in changed is trusted; only a zero slot makes the composer compare str.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ComposeComponents.RenderText(str, null, Color2.textMuted, UnitUtil.pack(12.5F, UnitUtil.SP), null, null, 0L, null, UnitUtil.fromInt(16), 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x6000, 48, 260074);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TextLambda((byte) 1, changed, str);
        }
    }

    /**
     * Draws the add or edit dialog for a favourite: the title says edit when onDelete is given,
     * and the entry's name then becomes the subtitle. The form fields live in states seeded once
     * from accountEntry and are passed to both the form content and the confirm lambda, together
     * with onSave, onDelete and onDismiss.
     */
    public static final void favouriteDialog(AccountEntry accountEntry, ActionCallback2 onSave, ValueProvider onDelete, ValueProvider onDismiss, Composer composer, int changed) {
        // port and name are read before the null checks, so a null accountEntry fails here.
        Integer port = accountEntry.port;
        String name = accountEntry.name;
        onSave.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-626627805);
        int dirty = (composer.changed(accountEntry) ? 4 : 2) | changed | (composer.changedInstance(onSave) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 256 : 128;
        }
        boolean enabled = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object addressValue = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            // These states have no key, so later changes to accountEntry do not reseed fields that
            // are already composed.
            if (addressValue == empty) {
                addressValue = NumberUtils.mutableStateOf(accountEntry.address);
                composer.updateRememberedValue(addressValue);
            }
            MutableState addressState = (MutableState) addressValue;
            Object nameValue = composer.rememberedValue();
            if (nameValue == empty) {
                nameValue = NumberUtils.mutableStateOf(name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object userValue = composer.rememberedValue();
            if (userValue == empty) {
                userValue = NumberUtils.mutableStateOf(accountEntry.user);
                composer.updateRememberedValue(userValue);
            }
            MutableState userState = (MutableState) userValue;
            Object passwordValue = composer.rememberedValue();
            if (passwordValue == empty) {
                passwordValue = NumberUtils.mutableStateOf(accountEntry.password);
                composer.updateRememberedValue(passwordValue);
            }
            MutableState passwordState = (MutableState) passwordValue;
            Object channelValue = composer.rememberedValue();
            if (channelValue == empty) {
                channelValue = NumberUtils.mutableStateOf(accountEntry.channel);
                composer.updateRememberedValue(channelValue);
            }
            MutableState channelState = (MutableState) channelValue;
            Object portValue = composer.rememberedValue();
            if (portValue == empty) {
                String portText;
                // A port of 8080 becomes "8080"; a null port gives an empty field.
                if (port != null) {
                    portText = String.valueOf(port.intValue());
                } else {
                    portText = null;
                }
                portValue = NumberUtils.mutableStateOf(portText == null ? "" : portText);
                composer.updateRememberedValue(portValue);
            }
            MutableState portState = (MutableState) portValue;
            Object portEnabledValue = composer.rememberedValue();
            if (portEnabledValue == empty) {
                // The port switch starts on only when the entry has a port.
                portEnabledValue = NumberUtils.mutableStateOf(port == null ? false : enabled);
                composer.updateRememberedValue(portEnabledValue);
            }
            MutableState portEnabledState = (MutableState) portEnabledValue;
            String title = GeneratedStrings.stringResource(onDelete != null ? R.string.favourite_edit : R.string.favourite_add, composer);
            IconSpec starIcon = UnitUtil.starIcon;
            // The star icon is built on first need and cached in UnitUtil.starIcon.
            if (starIcon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidColor fill = new SolidColor(ColorValue.black);
                PathBuilder pathBuilder = new PathBuilder((byte) 2);
                pathBuilder.moveTo(12.0F, 17.27F);
                pathBuilder.relativeLineTo(4.15F, 2.51F);
                pathBuilder.relativeCurveTo(0.76F, 0.46F, 1.69F, -0.22F, 1.49F, -1.08F);
                pathBuilder.relativeLineTo(-1.1F, -4.72F);
                pathBuilder.relativeLineTo(3.67F, -3.18F);
                pathBuilder.relativeCurveTo(0.67F, -0.58F, 0.31F, -1.68F, -0.57F, -1.75F);
                pathBuilder.relativeLineTo(-4.83F, -0.41F);
                pathBuilder.relativeLineTo(-1.89F, -4.46F);
                pathBuilder.relativeCurveTo(-0.34F, -0.81F, -1.5F, -0.81F, -1.84F, 0.0F);
                pathBuilder.lineTo(9.19F, 8.63F);
                pathBuilder.lineTo(4.36F, 9.04F);
                pathBuilder.relativeCurveTo(-0.88F, 0.07F, -1.24F, 1.17F, -0.57F, 1.75F);
                pathBuilder.relativeLineTo(3.67F, 3.18F);
                pathBuilder.relativeLineTo(-1.1F, 4.72F);
                pathBuilder.relativeCurveTo(-0.2F, 0.86F, 0.73F, 1.54F, 1.49F, 1.08F);
                pathBuilder.lineTo(12.0F, 17.27F);
                pathBuilder.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, fill);
                starIcon = imageVectorBuilder.build();
                UnitUtil.starIcon = starIcon;
            }
            ConfirmDialogs.show(onDismiss, title, starIcon, onDelete != null ? name : null, Color2.accentColor,
                    CertificateCleaner.composableLambda(-1824528030, new FavouriteConfirmLambda(onDelete, onDismiss, onSave, nameState, addressState, userState, passwordState, channelState, portState), composer),
                    CertificateCleaner.composableLambda(724609945, new FavouriteFormContent(addressState, nameState, userState, passwordState, channelState, portEnabledState, portState), composer), composer, 1769478, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new FavouriteDialogLambda(accountEntry, onSave, onDelete, onDismiss, changed);
        }
    }

    /**
     * Draws the general section: a nickname row whose TextSettingLambda gets nickname and
     * onNicknameChange, then seven untitled rows rendered by SettingsItemRenderer codes 4 to 10
     * from voiceSettings and callback.
     */
    public static final void generalSettingsSection(VoiceSettings voiceSettings, String nickname, ActionCallback2 onNicknameChange, ActionCallback2 callback, Composer composer, int changed) {
        composer.startRestartGroup(-1032806461);
        int dirty = (composer.changed(voiceSettings) ? 4 : 2) | changed | (composer.changed(nickname) ? 32 : 16);
        // settingsPanel passes 3456 (0xd80), setting both low bits of slots 2 and 3, so the two
        // callbacks count as unchanged and only voiceSettings, nickname and the force bit decide.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            settingsItem(GeneratedStrings.stringResource(R.string.nickname, composer), null, CertificateCleaner.composableLambda(289658881, new TextSettingLambda(nickname, onNicknameChange, (byte) 0), composer), composer, 384, 2);
            settingsItem(null, null, CertificateCleaner.composableLambda(164290346, new SettingsItemRenderer((byte) 4, callback, voiceSettings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(1765456393, new SettingsItemRenderer((byte) 5, callback, voiceSettings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(-928344856, new SettingsItemRenderer((byte) 6, callback, voiceSettings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(672821191, new SettingsItemRenderer((byte) 7, callback, voiceSettings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(-2020980058, new SettingsItemRenderer((byte) 8, callback, voiceSettings), composer), composer, 384, 3);
            int flag = BuildFlags.value;
            // An empty replace group holds its place among the rows so the slots of the rows after
            // it stay where they are.
            composer.startReplaceGroup(809863327);
            composer.endGroup();
            settingsItem(null, null, CertificateCleaner.composableLambda(-419814011, new SettingsItemRenderer((byte) 9, callback, voiceSettings), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(1181352036, new SettingsItemRenderer((byte) 10, callback, voiceSettings), composer), composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new FourValueLambda(voiceSettings, nickname, onNicknameChange, callback, changed, (byte) 7);
        }
    }

    /**
     * Lays out one settings entry as a column with spacing 4: an optional title row (semi-bold
     * text with an optional value label beside it, spacing 8) above the content, which is invoked
     * in column scope. Bits 0 and 1 of defaults make title and value null.
     */
    public static final void settingsItem(String str, String str2, TrackedComposable content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1082253960);
        int titleDefault = defaults & 1;
        int dirty;
        String title;
        if (titleDefault != 0) {
            // A defaulted title marks its slot with 6 (both low bits), so it never forces a rerun.
            dirty = changed | 6;
            title = str;
        } else {
            title = str;
            dirty = changed | (composer.changed(str) ? 4 : 2);
        }
        int valueDefault = defaults & 2;
        int allDirty;
        String value;
        if (valueDefault != 0) {
            allDirty = dirty | 0x30;
            value = str2;
        } else {
            value = str2;
            allDirty = dirty | (composer.changed(str2) ? 32 : 16);
        }
        // 0x93 covers bit 0 and the low bits of the title, value and content slots; 146 (0x92)
        // means all three are unchanged and the force bit is clear.
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x93) != 146)) {
            if (titleDefault != 0) {
                title = null;
            }
            if (valueDefault != 0) {
                value = null;
            }
            ColumnPolicy columnPolicy = ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), AppUtil.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ModifierRoot root = ModifierRoot.INSTANCE;
            ComposeModifier materialized = UiFunctions.materialize(composer, root);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNode.nodeFactory;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter setPolicy = LayoutNodeSetter.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            LayoutNodeSetter setLocals = LayoutNodeSetter.setCompositionLocalMap;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = keyHash;
            LayoutNodeSetter setKeyHash = LayoutNodeSetter.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            LayoutNodeSetter setModifier = LayoutNodeSetter.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // Without a title no row is drawn, so the value is not shown either, even when given.
            if (title != null) {
                composer.startReplaceGroup(125399491);
                VerticalBias center = AppUtil.centerVertically;
                RowPolicy rowPolicy = RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), center, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentLocalMap();
                ComposeModifier rowMaterialized = UiFunctions.materialize(composer, root);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, rowLocals);
                ComposeSupport.setCompositeKeyHash(rowHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                long j = Color2.textPrimary;
                FontWeightValue weight = FontWeightValue.semiBold;
                ComposeComponents.RenderText(title, null, j, UnitUtil.fromInt(14), null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, allDirty & 0xe | 0x186000, 0,
                        262058);
                if (value != null) {
                    composer.startReplaceGroup(588375246);
                    // allDirty >> 3 & 0xe moves the value's slot into the label's slot 0.
                    Controls.valueLabel(value, composer, allDirty >> 3 & 0xe);
                } else {
                    composer.startReplaceGroup(1059779781);
                }
                composer.endGroup();
                composer.endNode();
                composer.endGroup();
            } else {
                composer.startReplaceGroup(125646468);
                composer.endGroup();
            }
            Integer flags = 54;
            // 54 is the bit mask passed with ColumnScopeInstance to the content.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, flags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the null-resolved title and value along with the original defaults
            // bits.
            scope.updateScope = new SettingsItemLambda(title, value, content, changed, defaults, (byte) 1);
        }
    }

    /**
     * Draws the identity section and its export, wipe, import and level dialogs. It remembers
     * visibility flags, a status message and an error message, checks once whether the stored
     * identity can be decrypted, and re-reads the identity's security level whenever the status
     * changes. File launchers are wired for import (open) and export (save).
     */
    public static final void identitySection(ContextHolder contextHolder, Composer composer, int changed) {
        Context context = contextHolder.context;
        composer.startRestartGroup(-2060630639);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            // The import flag starts false.
            if (remembered == empty) {
                remembered = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState importVisible = (MutableState) remembered;
            Object statusValue = composer.rememberedValue();
            // statusState starts null and is handed to the import, save and wipe handlers.
            if (statusValue == empty) {
                statusValue = NumberUtils.mutableStateOf(null);
                composer.updateRememberedValue(statusValue);
            }
            MutableState statusState = (MutableState) statusValue;
            Object errorValue = composer.rememberedValue();
            // Computed once while this call stays composed: a read that fails with CryptoException
            // becomes the unreadable-identity message, and success leaves the error null.
            if (errorValue == empty) {
                context.getClass();
                // Mode 0 opens the app's private "settings" preferences file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                SharedPreferences preferences = RegexUtil.openSecure(context);
                String error;
                try {
                    // the callee may throw this checked exception without declaring it
                    if (false) {
                        throw (CryptoException) null;
                    }
                    // The value read is not kept; only whether the call throws matters.
                    RegexUtil.readEncrypted(preferences, "identity", "settings/identity", sharedPreferences);
                    error = null;
                } catch (CryptoException e) {
                    error = context.getString(R.string.identity_unreadable);
                }
                errorValue = NumberUtils.mutableStateOf(error);
                composer.updateRememberedValue(errorValue);
            }
            MutableState errorState = (MutableState) errorValue;
            String importedMessage = GeneratedStrings.stringResource(R.string.identity_imported, composer);
            String savedMessage = GeneratedStrings.stringResource(R.string.identity_saved, composer);
            String wipedMessage = GeneratedStrings.stringResource(R.string.identity_wiped, composer);
            boolean importedChanged = composer.changed(importedMessage);
            Object importHandler = composer.rememberedValue();
            // The import handler is rebuilt when the localized message changes, as after a
            // language switch.
            if (importedChanged || importHandler == empty) {
                importHandler = new ImportResultLambda(importedMessage, statusState, errorState, importVisible);
                composer.updateRememberedValue(importHandler);
            }
            ActionCallback2 function1 = (ActionCallback2) importHandler;
            ResultContract openContract = new ResultContract((byte) 1);
            boolean handlerChanged = composer.changed(function1);
            int holderBits = dirty & 0xe;
            // The open launcher's callback is rebuilt when the handler instance changes or when
            // contextHolder's slot reads 4, or, with bit 3 set, when the holder instance differs.
            boolean openChanged = handlerChanged | (holderBits == 4 || (dirty & 8) != 0 && composer.changedInstance(contextHolder));
            Object openResult = composer.rememberedValue();
            if (openChanged || openResult == empty) {
                openResult = new DispatchLambda(function1, contextHolder, (byte) 8);
                composer.updateRememberedValue(openResult);
            }
            // Results of ResultContract code 1 go to DispatchLambda with the import handler and
            // contextHolder.
            ResultLauncher openLauncher = UiFunctions.rememberLauncher(openContract, (ActionCallback2) openResult, composer, 0);
            Object exportValue = composer.rememberedValue();
            if (exportValue == empty) {
                exportValue = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(exportValue);
            }
            MutableState exportVisible = (MutableState) exportValue;
            Object wipeValue = composer.rememberedValue();
            if (wipeValue == empty) {
                wipeValue = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(wipeValue);
            }
            MutableState wipeVisible = (MutableState) wipeValue;
            ResultContract saveContract = new ResultContract((byte) 0);
            boolean saveChanged = (holderBits == 4 || (dirty & 8) != 0 && composer.changedInstance(contextHolder)) | composer.changed(savedMessage);
            Object saveResult = composer.rememberedValue();
            if (saveChanged || saveResult == empty) {
                saveResult = new ImportTask(contextHolder, savedMessage, statusState, (byte) 20);
                composer.updateRememberedValue(saveResult);
            }
            // Results of ResultContract code 0 go to an ImportTask holding contextHolder, the
            // saved message and statusState; the export dialog passes this launcher to its
            // content.
            ResultLauncher saveLauncher = UiFunctions.rememberLauncher(saveContract, (ActionCallback2) saveResult, composer, 0);
            // The row content gets the error and status states and the three dialog flags.
            settingsItem(GeneratedStrings.stringResource(R.string.identity_title, composer), null, CertificateCleaner.composableLambda(107206607, new IdentityContentLambda(errorState, wipeVisible, exportVisible, importVisible, statusState), composer), composer,
                    384, 2);
            // A delete or an import shows its status; the level is then read again for the identity it leaves.
            boolean identityChanged = composer.changed(statusState.getValue());
            Object levelValue = composer.rememberedValue();
            if (identityChanged || levelValue == empty) {
                context.getClass();
                Integer level = null;
                try {
                    // the callee may throw this checked exception without declaring it
                    if (false) {
                        throw (LevelReadException) null;
                    }
                    // IdentityStore is read during composition; a LevelReadException leaves the
                    // level null, which hides the level row.
                    level = new IdentityStore(context).load().securityLevel();
                } catch (LevelReadException e) {
                    // the level stays unknown
                }
                levelValue = NumberUtils.mutableStateOf(level);
                composer.updateRememberedValue(levelValue);
            }
            MutableState levelState = (MutableState) levelValue;
            Object levelDialogValue = composer.rememberedValue();
            if (levelDialogValue == empty) {
                levelDialogValue = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(levelDialogValue);
            }
            MutableState levelDialogVisible = (MutableState) levelDialogValue;
            // A null level gets an empty group that keeps the slot layout; otherwise the row shows
            // the number and opens the level dialog on demand.
            Number num = (Integer) levelState.getValue();
            if (num == null) {
                composer.startReplaceGroup(-277890811);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-277890810);
                int iIntValue = num.intValue();
                // A level of 3, for example, shows as the value "3"; AwayStatePrompts gets the
                // dialog flag.
                settingsItem(GeneratedStrings.stringResource(R.string.level_title, composer), String.valueOf(iIntValue),
                        CertificateCleaner.composableLambda(-1896273211, new AwayStatePrompts(levelDialogVisible, (byte) 8), composer), composer, 384, 0);
                if ((Boolean) levelDialogVisible.getValue()) {
                    composer.startReplaceGroup(-1783554144);
                    int holderChanged = holderBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(contextHolder)) ? 0 : 1;
                    Object onConfirm = composer.rememberedValue();
                    if (holderChanged != 0 || onConfirm == empty) {
                        onConfirm = new LevelConfirmLambda(contextHolder, levelDialogVisible, levelState, (byte) 0);
                        composer.updateRememberedValue(onConfirm);
                    }
                    // LevelConfirmLambda gets contextHolder, the dialog flag and the level state,
                    // and is rebuilt only when contextHolder changes.
                    ConfirmDialogs.levelDialog(iIntValue, null, null, (ValueProvider) onConfirm, composer, 0, 6);
                } else {
                    composer.startReplaceGroup(544481915);
                }
                composer.endGroup();
                composer.endGroup();
            }
            // The export dialog uses the accent color and hands saveLauncher and its flag to
            // IdentityFileContent code 1.
            if ((Boolean) exportVisible.getValue()) {
                composer.startReplaceGroup(-277390067);
                String exportTitle = GeneratedStrings.stringResource(R.string.identity_export_title, composer);
                IconSpec warningIcon = IconsUtil.warningIcon();
                long accent = Color2.accentColor;
                String exportSubtitle = GeneratedStrings.stringResource(R.string.identity_export_subtitle, composer);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new DismissLambda(exportVisible, (byte) 19);
                    composer.updateRememberedValue(onDismiss);
                }
                ConfirmDialogs.show((ValueProvider) onDismiss, exportTitle, warningIcon, exportSubtitle, accent, CertificateCleaner.composableLambda(552406933, new IdentityFileContent(saveLauncher, exportVisible, (byte) 1), composer), exportContent, composer, 1769478, 0);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-276672975);
                composer.endGroup();
            }
            // The wipe dialog uses the danger color; its content gets contextHolder, the wiped
            // message, the flag, and the error and status states.
            if ((Boolean) wipeVisible.getValue()) {
                composer.startReplaceGroup(-276564909);
                String wipeTitle = GeneratedStrings.stringResource(R.string.identity_wipe_title, composer);
                IconSpec warningIcon = IconsUtil.warningIcon();
                long danger = Color2.danger;
                String wipeSubtitle = GeneratedStrings.stringResource(R.string.cant_be_undone, composer);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new DismissLambda(wipeVisible, (byte) 20);
                    composer.updateRememberedValue(onDismiss);
                }
                ConfirmDialogs.show((ValueProvider) onDismiss, wipeTitle, warningIcon, wipeSubtitle, danger, CertificateCleaner.composableLambda(-1698764738, new IdentityContentLambda(contextHolder, wipedMessage, wipeVisible, errorState, statusState), composer), wipeContent, composer, 1769478,
                        0);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-275822831);
                composer.endGroup();
            }
            // The import dialog keeps its own text state, starting empty, and caches the key icon
            // in IconsUtil.keyIcon on first need.
            if ((Boolean) importVisible.getValue()) {
                composer.startReplaceGroup(-275772797);
                Object importTextValue = composer.rememberedValue();
                if (importTextValue == empty) {
                    importTextValue = NumberUtils.mutableStateOf("");
                    composer.updateRememberedValue(importTextValue);
                }
                MutableState importText = (MutableState) importTextValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(importVisible, (byte) 18);
                    composer.updateRememberedValue(dismissValue);
                }
                ValueProvider onDismiss = (ValueProvider) dismissValue;
                String importTitle = GeneratedStrings.stringResource(R.string.identity_import_title, composer);
                IconSpec keyIcon = IconsUtil.keyIcon;
                if (keyIcon == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColor fill = new SolidColor(ColorValue.black);
                    PathBuilder pathBuilder = new PathBuilder((byte) 2);
                    pathBuilder.moveTo(20.59F, 10.0F);
                    pathBuilder.relativeHorizontalLineTo(-7.94F);
                    pathBuilder.curveTo(11.7F, 7.31F, 8.89F, 5.5F, 5.77F, 6.12F);
                    pathBuilder.relativeCurveTo(-2.29F, 0.46F, -4.15F, 2.3F, -4.63F, 4.58F);
                    pathBuilder.curveTo(0.32F, 14.58F, 3.26F, 18.0F, 7.0F, 18.0F);
                    pathBuilder.relativeCurveTo(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                    pathBuilder.horizontalLineTo(13.0F);
                    pathBuilder.relativeLineTo(1.29F, 1.29F);
                    pathBuilder.relativeCurveTo(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    pathBuilder.lineTo(17.0F, 14.0F);
                    pathBuilder.relativeLineTo(1.29F, 1.29F);
                    pathBuilder.relativeCurveTo(0.39F, 0.39F, 1.03F, 0.39F, 1.42F, 0.0F);
                    pathBuilder.relativeLineTo(2.59F, -2.61F);
                    pathBuilder.relativeCurveTo(0.39F, -0.39F, 0.39F, -1.03F, -0.01F, -1.42F);
                    pathBuilder.relativeLineTo(-0.99F, -0.97F);
                    pathBuilder.curveTo(21.1F, 10.1F, 20.85F, 10.0F, 20.59F, 10.0F);
                    pathBuilder.close();
                    pathBuilder.moveTo(7.0F, 15.0F);
                    pathBuilder.relativeCurveTo(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                    pathBuilder.relativeCurveTo(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                    pathBuilder.relativeReflectiveCurveTo(3.0F, 1.35F, 3.0F, 3.0F);
                    pathBuilder.curveTo(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, fill);
                    keyIcon = imageVectorBuilder.build();
                    IconsUtil.keyIcon = keyIcon;
                }
                // The confirm lambda gets the import handler, contextHolder, the flag and the
                // typed text; the content gets openLauncher and the same text state, so both work
                // on one value.
                ConfirmDialogs.show(onDismiss, importTitle, keyIcon, GeneratedStrings.stringResource(R.string.identity_import_subtitle, composer), 0L,
                        CertificateCleaner.composableLambda(2067836957, new ImportConfirmLambda(function1, contextHolder, importVisible, importText, (byte) 7), composer),
                        CertificateCleaner.composableLambda(-2066562988, new IdentityFileContent(openLauncher, importText, (byte) 0), composer), composer, 1769478, 16);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-274836783);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ChangedFlagsInvoker(contextHolder, changed, (byte) 1);
        }
    }

    /**
     * Draws the language row; TextSettingLambda code 1 gets the current tag str and function1.
     */
    public static final void languageSection(String str, ActionCallback2 function1, Composer composer, int changed) {
        composer.startRestartGroup(-75622925);
        int dirty = (composer.changed(str) ? 4 : 2) | changed | (composer.changedInstance(function1) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            settingsItem(GeneratedStrings.stringResource(R.string.ui_language, composer), null, CertificateCleaner.composableLambda(-1592145035, new TextSettingLambda(str, function1, (byte) 1), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PairValueLambda((byte) 22, changed, str, function1);
        }
    }

    /**
     * Draws a level meter: a full-width bar 8 high with rounded ends, filled from the left by the
     * polled level, plus a 2-wide marker at the threshold f when f is given. LevelPollEffect is
     * handed contextHolder, levelState and activeState.
     */
    public static final void levelMeter(ContextHolder contextHolder, Float f, Composer composer, int changed) {
        composer.startRestartGroup(97741256);
        int dirty = (composer.changed(contextHolder) ? 4 : 2) | changed | (composer.changed(f) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (remembered == empty) {
                remembered = new FloatStateCell(0.0F);
                composer.updateRememberedValue(remembered);
            }
            FloatStateCell levelState = (FloatStateCell) remembered;
            Object activeValue = composer.rememberedValue();
            if (activeValue == empty) {
                activeValue = NumberUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(activeValue);
            }
            ReadableState activeState = (MutableState) activeValue;
            // The poll effect object is rebuilt when contextHolder's slot reads 4 (changed).
            int holderChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object pollValue = composer.rememberedValue();
            Object pollEffect;
            if (holderChanged == 0 && pollValue != empty) {
                pollEffect = pollValue;
            } else {
                pollEffect = new LevelPollEffect(contextHolder, levelState, activeState, null, (byte) 16);
                composer.updateRememberedValue(pollEffect);
            }
            // Keyed on Unit.INSTANCE, a key that stays the same on every run.
            EffectsUtil.launchedEffect((SuspendLambda) pollEffect, composer, Unit.INSTANCE);
            Object widthValue = composer.rememberedValue();
            if (widthValue == empty) {
                // The bar's width in pixels, 0 until onSizeChanged reports it through
                // StateSetterLambda code 29.
                widthValue = NumberUtils.mutableStateOf(0);
                composer.updateRememberedValue(widthValue);
            }
            MutableState widthState = (MutableState) widthValue;
            Density density = (Density) composer.consume(ModifierKeys.localDensity);
            ModifierRoot root = ModifierRoot.INSTANCE;
            ComposeModifier track = UiFunctions.clip(SizeUtil.height(SizeUtil.fillMaxWidth(root, 1.0F), 8.0F), Shapes.rounded(4.0F));
            long trackColor = UiFunctions.color(4279308820L);
            Shape rectangle = Closeables.rectangleShape;
            ComposeModifier trackBackground = Controls.background(track, trackColor, rectangle);
            Object sizeListener = composer.rememberedValue();
            if (sizeListener == empty) {
                sizeListener = new StateSetterLambda(widthState, (byte) 29);
                composer.updateRememberedValue(sizeListener);
            }
            ComposeModifier measured = ComposeHelpers.onSizeChanged(trackBackground, (ActionCallback2) sizeListener);
            LayoutPolicy policy = BoxUtil.boxPolicy(AppUtil.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, measured);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            // Full scale is a level of 0.1: 0.05 fills half the bar, anything from 0.1 up fills
            // all of it, and negative values give zero.
            float fraction = NumberUtils.clamp(levelState.getFloat() / 0.1F, 0.0F, 1.0F);
            // The fill uses Color2.active while activeState is true, and a fixed color otherwise.
            BoxUtil.box(Controls.background(SizeUtil.fillMaxWidth(SizeUtil.fillMaxHeight, fraction), ((Boolean) activeState.getValue()).booleanValue() ? Color2.active : UiFunctions.color(4284773515L), rectangle), composer,
                    0);
            // The marker waits for a measured width, since its offset is a fraction of it.
            if (f != null && ((Number) widthState.getValue()).intValue() > 0) {
                composer.startReplaceGroup(556131877);
                float width = ((Number) widthState.getValue()).intValue();
                // Offset = clamp(f / 0.1, 0, 1) × width in pixels, converted to dp by the local
                // density: f = 0.03 on a 400 px bar gives 120 px.
                BoxUtil.box(Controls.background(SizeUtil.width(EffectsUtil.offset(root, density.toDp(NumberUtils.clamp(f / 0.1F, 0.0F, 1.0F) * width), 2), 2.0F).then(SizeUtil.fillMaxHeight), Color2.danger, rectangle), composer, 0);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(556311584);
                composer.endGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PairValueLambda((byte) 23, changed, contextHolder, f);
        }
    }

    /**
     * Draws the playback section: voice volume in dB, a row fed by contextHolder, a row rendered
     * from settings, a UI sound volume row only when uiSounds is on, and a hint naming the call or
     * the media volume depending on echoCancellation.
     */
    public static final void playbackSettingsSection(VoiceSettings voiceSettings, ContextHolder contextHolder, ActionCallback2 callback, Composer composer, int changed) {
        composer.startRestartGroup(-2038755932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(voiceSettings) : composer.changedInstance(voiceSettings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String volumeTitle = GeneratedStrings.stringResource(R.string.playback_voice_volume, composer);
            int volume = voiceSettings.voiceVolumeDb;
            // A plus sign is passed only for positive values: 3 gets "+", while 0 and -6 get none.
            settingsItem(volumeTitle, MiscBuilders.join(volume, volume > 0 ? "+" : "", " dB"), CertificateCleaner.composableLambda(-716290590, new SettingsItemRenderer((byte) 1, callback, voiceSettings), composer), composer, 384, 0);
            settingsItem(null, null, CertificateCleaner.composableLambda(-841659125, new ContextItemLambda(contextHolder, (byte) 7), composer), composer, 384, 3);
            settingsItem(null, null, CertificateCleaner.composableLambda(759506922, new SettingsItemRenderer((byte) 2, callback, voiceSettings), composer), composer, 384, 3);
            if (voiceSettings.uiSounds) {
                composer.startReplaceGroup(-1444682314);
                // A sound volume of 0.4 shows as "40%".
                settingsItem(GeneratedStrings.stringResource(R.string.playback_sound_volume, composer), UiFunctions.roundToInt(voiceSettings.uiSoundVolume * 100.0F) + "%",
                        CertificateCleaner.composableLambda(-2069693593, new SettingsItemRenderer((byte) 3, callback, voiceSettings), composer), composer, 384, 0);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-1444274850);
                composer.endGroup();
            }
            settingsHint(GeneratedStrings.stringResource(voiceSettings.echoCancellation ? R.string.playback_call_volume : R.string.playback_media_volume, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ActionLambda2(voiceSettings, contextHolder, callback, changed, (byte) 0);
        }
    }

    /**
     * Draws the avatar row; its content gets avatarInfo, a launcher for ResultContract code 3, and
     * contextHolder. Results go to ActionHandler6 code 24 with contextHolder.
     */
    public static final void avatarSection(AvatarState avatarInfo, ContextHolder contextHolder, Composer composer, int changed) {
        composer.startRestartGroup(964894304);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(avatarInfo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 32 : 16;
        }
        int invalidated = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ResultContract contract = new ResultContract((byte) 3);
            // Rebuilt when contextHolder's slot reads 32, or, with bit 6 set by the caller, when
            // the instance differs.
            int holderChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(contextHolder)) ? 0 : invalidated;
            Object onResult = composer.rememberedValue();
            if (holderChanged != 0 || onResult == SharedHolder.defaultStyle) {
                onResult = new ActionHandler6(contextHolder, (byte) 24);
                composer.updateRememberedValue(onResult);
            }
            ResultLauncher launcher = UiFunctions.rememberLauncher(contract, (ActionCallback2) onResult, composer, 0);
            settingsItem(GeneratedStrings.stringResource(R.string.avatar_title, composer), null, CertificateCleaner.composableLambda(929695842, new DialogContentLambda(avatarInfo, launcher, contextHolder, (byte) 5), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PairValueLambda((byte) 6, changed, avatarInfo, contextHolder);
        }
    }

    /**
     * Provides a ParamState built from emptyComposable under the spec composition local, and runs
     * FourValueLambda with modifier, a remembered holder, content and that state. The holder is a
     * snapshot state starting at null with structural equality.
     */
    public static final void transitionScope(ComposeModifier modifier, CompositionLocal spec, TrackedComposable content, Composer composer, int changed) {
        // The content handed to rememberParam is always this static instance, not the content
        // parameter.
        TrackedComposable defaultContent = emptyComposable;
        composer.startRestartGroup(-714464401);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(spec) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(defaultContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            if (remembered == SharedHolder.defaultStyle) {
                SnapshotPolicy policy = SharedInstances.structuralEquality;
                SnapshotState state = new SnapshotState(null, policy);
                composer.updateRememberedValue(state);
                remembered = state;
            }
            MutableState holder = (MutableState) remembered;
            // dirty >> 6 & 0xe moves the emptyComposable slot (bits 7 to 9) into slot 0: a changed
            // instance (256) becomes 4, so rememberParam rebuilds its state without asking again.
            ParamState param = rememberParam(defaultContent, composer, dirty >> 6 & 0xe);
            DiIcon2.provideLocal(spec.provides(param), CertificateCleaner.composableLambda(274270255, new FourValueLambda(modifier, holder, content, param, (byte) 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TripleValueLambda(modifier, spec, content, changed, (byte) 2);
        }
    }

    /**
     * Draws a full-width clickable row with a radio control and its label; onClick serves both the
     * row and the control, which is built through ConditionalLayoutContent with the selected flag
     * z.
     */
    public static final void radioRow(String str, boolean z, ValueProvider onClick, Composer composer, int changed) {
        str.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1908050649);
        // All three slots are always asked of the composer and OR-ed onto changed, with no
        // caller-supplied shortcut.
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            ComposeModifier rowModifier = UiTokens.paddingWithDefaults(EffectsUtil.clickable(SizeUtil.fillMaxWidth(root, 1.0F), false, null, onClick, 15), 0.0F, 4.0F, 1);
            VerticalBias center = AppUtil.centerVertically;
            RowPolicy policy = RowUtil.rowPolicy(CertificateCleaner.rowStart, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, rowModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            DiIcon2.provideLocal(LocalsHolder.minimumTouchTarget.provides(new FloatValue(0.0F)), CertificateCleaner.composableLambda(4385155, new ConditionalLayoutContent(z, onClick, (byte) 1), composer), composer, 56);
            long j = Color2.textPrimary;
            long jR = UnitUtil.fromInt(14);
            ComposeComponents.RenderText(str, UiTokens.paddingEdges(root, 10.0F, 0.0F, 0.0F, 0.0F, 14), j, jR, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x6030, 0, 262120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RadioRowLambda(str, z, onClick, changed);
        }
    }

    /**
     * Draws a label and a value side by side in muted 12 sp text, top-aligned; the label carries
     * FloatBooleanElement(1, true) and the value no modifier.
     */
    public static final void labelValueRow(String str, String str2, Composer composer, int changed) {
        composer.startRestartGroup(1678127198);
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeModifier rowModifier = EffectsUtil.offset(SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 0.0F, 1);
            RowPolicy policy = RowUtil.rowPolicy(CertificateCleaner.rowStart, AppUtil.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, rowModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            long n = Color2.textMuted;
            long jR = UnitUtil.fromInt(12);
            ComposeComponents.RenderText(str, new FloatBooleanElement(1.0F, true), n, jR, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x6000,
                    0, 262120);
            // dirty >> 3 & 0xe moves str2's slot into the text's slot 0.
            ComposeComponents.RenderText(str2, null, n, UnitUtil.fromInt(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty >> 3 & 0xe | 0x6000,
                    0, 262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new LabelRowLambda(str, str2, changed, (byte) 3);
        }
    }

    /**
     * Draws the whole settings panel: a header with title and close button plus a tab strip unless
     * compact, a scrolling body for the selected tab, and a footer with the save button. Edits go
     * to remembered copies of voiceSettings and str and to a saved language state; the passed
     * values seed them only on first composition, and SettingsApplier receives the copies when
     * save is clicked.
     */
    public static final void settingsPanel(VoiceSettings voiceSettings, String str, ContextHolder contextHolder, ValueProvider onClose, int initialTab, ComposeModifier modifier, AvatarState avatarInfo, boolean compact, Composer composer, int changed,
            int defaults) {
        VerticalBias top = AppUtil.top;
        LayoutNodeSetter setModifier = LayoutNodeSetter.setModifier;
        LayoutNodeSetter setKeyHash = LayoutNodeSetter.setCompositeKeyHash;
        LayoutNodeSetter setLocals = LayoutNodeSetter.setCompositionLocalMap;
        LayoutNodeSetter setPolicy = LayoutNodeSetter.setMeasurePolicy;
        Color start = AppUtil.start;
        Shape rectangle = Closeables.rectangleShape;
        voiceSettings.getClass();
        str.getClass();
        onClose.getClass();
        composer.startRestartGroup(94881079);
        int dirty = changed | (composer.changed(voiceSettings) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(contextHolder) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024)
                | (composer.changedInt(initialTab) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536) | (composer.changedInstance(avatarInfo) ? 1048576 : 524288);
        // Bit 7 (0x80) of defaults means compact takes its default, false, and its slot is marked
        // unchanged.
        int compactDefault = defaults & 0x80;
        if (compactDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(compact) ? 8388608 : 4194304;
        }
        // 0x492493 checks bit 0 and the low bits of eight slots; 4793490 (0x492492) means all
        // eight are unchanged and the force bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (compactDefault != 0) {
                compact = false;
            }
            // An empty inputs array means the saved tab is not tied to any key; the factory,
            // rebuilt when initialTab's slot reads 16384, only supplies the starting value.
            Object[] tabInputs = new Object[0];
            int tabChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object tabFactory = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (tabChanged != 0 || tabFactory == empty) {
                tabFactory = new TabStateLambda(initialTab, (byte) 1);
                composer.updateRememberedValue(tabFactory);
            }
            MutableState tabState = (MutableState) SaveableUtil.rememberSaveable(tabInputs, (ValueProvider) tabFactory, composer, 0);
            // A copy of the settings taken on first composition; the section callbacks below are
            // built over this copy, not over the caller's value.
            Object settingsValue = composer.rememberedValue();
            if (settingsValue == empty) {
                settingsValue = NumberUtils.mutableStateOf(voiceSettings);
                composer.updateRememberedValue(settingsValue);
            }
            MutableState settingsState = (MutableState) settingsValue;
            Object nicknameValue = composer.rememberedValue();
            if (nicknameValue == empty) {
                nicknameValue = NumberUtils.mutableStateOf(str);
                composer.updateRememberedValue(nicknameValue);
            }
            MutableState nicknameState = (MutableState) nicknameValue;
            Object languageValue = composer.rememberedValue();
            // The current language tag is read once and kept both as initialLanguage for
            // SettingsApplier and as the seed of the saved language state.
            if (languageValue == empty) {
                List languages = LanguageUtils.SUPPORTED_LANGUAGES;
                languageValue = LanguageUtils.getLanguageTag(contextHolder.context);
                composer.updateRememberedValue(languageValue);
            }
            String initialLanguage = (String) languageValue;
            Object[] languageInputs = new Object[0];
            Object languageFactory = composer.rememberedValue();
            if (languageFactory == empty) {
                languageFactory = new TabStateLambda(initialLanguage, (byte) 4);
                composer.updateRememberedValue(languageFactory);
            }
            MutableState languageState = (MutableState) SaveableUtil.rememberSaveable(languageInputs, (ValueProvider) languageFactory, composer, 48);
            Integer tabIndex = ((Number) tabState.getValue()).intValue();
            boolean tabStateChanged = composer.changed(tabState);
            int contextBits = dirty & 0x380;
            // Keyed on the tab index, so selecting another tab runs DispatchLambda code 9 with
            // contextHolder and tabState again after disposing the previous run.
            boolean effectChanged = tabStateChanged | contextBits == 256;
            Object tabEffect = composer.rememberedValue();
            if (effectChanged || tabEffect == empty) {
                tabEffect = new DispatchLambda(contextHolder, tabState, (byte) 9);
                composer.updateRememberedValue(tabEffect);
            }
            EffectsUtil.disposableEffect(tabIndex, (ActionCallback2) tabEffect, composer);
            // The panel is clipped to rounded corners of 12 and filled with the panel color.
            ComposeModifier panelModifier = Controls.background(UiFunctions.clip(modifier, Shapes.rounded(12.0F)), Color2.panel, rectangle);
            ColumnPolicy panelPolicy = ColumnUtil.columnPolicy(CertificateCleaner.columnTop, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = UiFunctions.materialize(composer, panelModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNode.nodeFactory;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, panelPolicy);
            NodeUpdater.set(setLocals, composer, locals);
            ComposeSupport.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            ModifierRoot root = ModifierRoot.INSTANCE;
            ReadableState selectedTab;
            // Compact mode draws no header or tab strip, so nothing here changes the tab and the
            // body shows whatever tabState holds.
            if (!compact) {
                composer.startReplaceGroup(2131679646);
                ComposeModifier headerModifier = UiTokens.paddingSymmetric(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.divider, rectangle), 16.0F, 10.0F);
                VerticalBias center = AppUtil.centerVertically;
                RowPolicy headerPolicy = RowUtil.rowPolicy(CertificateCleaner.rowStart, center, composer, 48);
                int headerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap headerLocals = composer.currentLocalMap();
                ComposeModifier headerMaterialized = UiFunctions.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, headerPolicy);
                NodeUpdater.set(setLocals, composer, headerLocals);
                ComposeSupport.setCompositeKeyHash(headerHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, headerMaterialized);
                String strG = GeneratedStrings.stringResource(R.string.settings, composer);
                long l = Color2.title;
                FontWeightValue weight = FontWeightValue.semiBold;
                long jR2 = UnitUtil.fromInt(18);
                ComposeComponents.RenderText(strG, new FloatBooleanElement(1.0F, true), l, jR2, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262056);
                IconSpec closeIcon = IconsUtil.closeIcon();
                String strG2 = GeneratedStrings.stringResource(R.string.close, composer);
                long n = Color2.textMuted;
                // The close icon is clipped to rounded corners of 6 and calls onClose when
                // clicked.
                IconButtons.icon(closeIcon, strG2, UiTokens.paddingAll(EffectsUtil.clickable(UiFunctions.clip(root, Shapes.rounded(6.0F)), false, null, onClose, 15), 4.0F), n, composer, 0, 0);
                composer.endNode();
                ComposeModifier tabsModifier = UiTokens.paddingEdges(UiTokens.paddingWithDefaults(ComposeCollections.scroll(SizeUtil.fillMaxWidth(root, 1.0F), ComposeCollections.rememberScrollState(composer), false), 10.0F, 0.0F, 2), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                RowPolicy tabsPolicy = RowUtil.rowPolicy(new SpacedArrangement(2.0F, new TransferCurve((byte) 1)), top, composer, 6);
                int tabsHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap tabsLocals = composer.currentLocalMap();
                ComposeModifier tabsMaterialized = UiFunctions.materialize(composer, tabsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, tabsPolicy);
                NodeUpdater.set(setLocals, composer, tabsLocals);
                ComposeSupport.setCompositeKeyHash(tabsHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, tabsMaterialized);
                composer.startReplaceGroup(1274830313);
                composer.startReplaceGroup(1274828861);
                // Tab titles in order are general, playback, capture, UI and advanced; their
                // positions 0 to 4 are the tab indexes the body uses below.
                Iterable titleIds = ComposeCollections.listOf(new Integer[]{R.string.settings_general, R.string.settings_playback,
                        R.string.settings_capture, R.string.settings_ui, R.string.advanced});
                ArrayList list = new ArrayList<>(ComposeCollections.sizeOrDefault(titleIds));
                for (Number number : (Iterable<Number>) titleIds) {
                    list.add(GeneratedStrings.stringResource(number.intValue(), composer));
                }
                composer.endGroup();
                int size = list.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object item = list.get(position);
                    position++;
                    int next = index + 1;
                    // Guards the running index against int overflow before it is used as a tab
                    // index.
                    if (index < 0) {
                        ComposeCollections.throwIndexOverflow();
                        throw null;
                    }
                    String tabTitle = (String) item;
                    boolean selected;
                    if (index == ((Number) tabState.getValue()).intValue()) {
                        selected = true;
                    } else {
                        selected = false;
                    }
                    // The selected tab uses the title color, the others a fixed color.
                    long color = selected ? Color2.title : UiFunctions.color(4287931320L);
                    FontWeightValue tabWeight = FontWeightValue.semiBold;
                    long tabSize = UnitUtil.fromInt(14);
                    boolean clickChanged = composer.changed(tabState) | composer.changedInt(index);
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == empty) {
                        // ValueProvider2 gets the index and tabState and is rebuilt when either
                        // changes.
                        onClick = new ValueProvider2(index, tabState);
                        composer.updateRememberedValue(onClick);
                    }
                    ComposeModifier clickable = EffectsUtil.clickable(root, false, null, (ValueProvider) onClick, 15);
                    boolean selectionChanged = composer.changedBoolean(selected);
                    Object underline = composer.rememberedValue();
                    if (selectionChanged || underline == empty) {
                        // ToggleEffect gets the selected flag and draws behind the title through
                        // modifierWithCallback.
                        underline = new ToggleEffect((byte) 1, selected);
                        composer.updateRememberedValue(underline);
                    }
                    ComposeComponents.RenderText(tabTitle, UiTokens.paddingSymmetric(modifierWithCallback(clickable, (ActionCallback2) underline), 8.0F, 8.0F), color, tabSize, null, tabWeight, 0L, null, 0L, 0, false, 1, 0,
                            null, composer, 1597440, 27648, 237480);
                    index = next;
                }
                selectedTab = tabState;
                composer.endGroup();
                composer.endNode();
                BoxUtil.box(Controls.background(SizeUtil.height(SizeUtil.fillMaxWidth(root, 1.0F), 1.0F), Color2.divider, rectangle), composer, 0);
                composer.endGroup();
            } else {
                selectedTab = tabState;
                composer.startReplaceGroup(2133454613);
                composer.endGroup();
            }
            ComposeModifier bodyModifier = UiTokens.paddingSymmetric(Button.verticalScroll(SizeUtil.fillMaxWidth(new FloatBooleanElement(1.0F, true), 1.0F), Button.rememberScrollState(composer), true), 16.0F, 12.0F);
            ColumnPolicy bodyPolicy = ColumnUtil.columnPolicy(new SpacedArrangement(14.0F, new TransferCurve((byte) 1)), start, composer, 6);
            int bodyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap bodyLocals = composer.currentLocalMap();
            ComposeModifier bodyMaterialized = UiFunctions.materialize(composer, bodyModifier);
            NodeFactoryHolder.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, bodyPolicy);
            NodeUpdater.set(setLocals, composer, bodyLocals);
            ComposeSupport.setCompositeKeyHash(bodyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, bodyMaterialized);
            // Index mapping: 0 is general (with the avatar row when avatarInfo is given) plus
            // history, 1 playback, 2 capture, 3 UI plus language; 4, and any other value, falls to
            // the last branch with relay, passwords and identity.
            int tab = ((Number) selectedTab.getValue()).intValue();
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        if (tab != 3) {
                            composer.startReplaceGroup(316644664);
                            VoiceSettings current = (VoiceSettings) settingsState.getValue();
                            Object setter = composer.rememberedValue();
                            if (setter == empty) {
                                // Each section's callback is a StateSetterLambda over
                                // settingsState with its own code, made once.
                                setter = new StateSetterLambda(settingsState, (byte) 27);
                                composer.updateRememberedValue(setter);
                            }
                            relaySettingsSection(current, (ActionCallback2) setter, composer, 48);
                            // dirty >> 6 & 0xe moves contextHolder's slot (bits 7 to 9) into slot
                            // 0 for both sections.
                            int holderFlags = dirty >> 6 & 0xe;
                            passwordsSection(contextHolder, composer, holderFlags);
                            identitySection(contextHolder, composer, holderFlags);
                            composer.endGroup();
                        } else {
                            composer.startReplaceGroup(316490594);
                            VoiceSettings current = (VoiceSettings) settingsState.getValue();
                            Object setter = composer.rememberedValue();
                            if (setter == empty) {
                                setter = new StateSetterLambda(settingsState, (byte) 25);
                                composer.updateRememberedValue(setter);
                            }
                            uiSettingsSection(current, (ActionCallback2) setter, composer, 48);
                            String language = (String) languageState.getValue();
                            boolean languageChanged = composer.changed(languageState);
                            Object languageSetter = composer.rememberedValue();
                            if (languageChanged || languageSetter == empty) {
                                languageSetter = new StateSetterLambda(languageState, (byte) 26);
                                composer.updateRememberedValue(languageSetter);
                            }
                            languageSection(language, (ActionCallback2) languageSetter, composer, 0);
                            composer.endGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-2068002495);
                        VoiceSettings current = (VoiceSettings) settingsState.getValue();
                        Object setter = composer.rememberedValue();
                        if (setter == empty) {
                            setter = new StateSetterLambda(settingsState, (byte) 24);
                            composer.updateRememberedValue(setter);
                        }
                        // dirty >> 3 & 0x70 moves contextHolder's slot into the callee's slot 1,
                        // so a changed holder (256) becomes 32; 0x180 marks the remembered setter
                        // as unchanged.
                        captureSettingsSection(current, contextHolder, (ActionCallback2) setter, composer, 0x180 | dirty >> 3 & 0x70);
                        composer.endGroup();
                    }
                } else {
                    composer.startReplaceGroup(-2068004318);
                    VoiceSettings current = (VoiceSettings) settingsState.getValue();
                    Object setter = composer.rememberedValue();
                    if (setter == empty) {
                        setter = new StateSetterLambda(settingsState, (byte) 23);
                        composer.updateRememberedValue(setter);
                    }
                    playbackSettingsSection(current, contextHolder, (ActionCallback2) setter, composer, 0x180 | dirty >> 3 & 0x70);
                    composer.endGroup();
                }
            } else {
                composer.startReplaceGroup(316149904);
                if (avatarInfo != null) {
                    composer.startReplaceGroup(-2068010368);
                    // dirty >> 18 & 0xe moves avatarInfo's slot (bits 19 to 21) into slot 0, so
                    // 1048576 becomes 4.
                    avatarSection(avatarInfo, contextHolder, composer, dirty >> 18 & 0xe | dirty >> 3 & 0x70);
                } else {
                    composer.startReplaceGroup(316215903);
                }
                composer.endGroup();
                VoiceSettings current = (VoiceSettings) settingsState.getValue();
                String nickname = (String) nicknameState.getValue();
                Object nicknameSetter = composer.rememberedValue();
                if (nicknameSetter == empty) {
                    nicknameSetter = new StateSetterLambda(nicknameState, (byte) 0);
                    composer.updateRememberedValue(nicknameSetter);
                }
                ActionCallback2 onNicknameChange = (ActionCallback2) nicknameSetter;
                Object settingsSetter = composer.rememberedValue();
                if (settingsSetter == empty) {
                    settingsSetter = new StateSetterLambda(settingsState, (byte) 22);
                    composer.updateRememberedValue(settingsSetter);
                }
                ActionCallback2 onSettingsChange = (ActionCallback2) settingsSetter;
                // 3456 marks both remembered setters as unchanged.
                generalSettingsSection(current, nickname, onNicknameChange, onSettingsChange, composer, 3456);
                historySection(contextHolder, composer, dirty >> 6 & 0xe);
                composer.endGroup();
            }
            composer.endNode();
            ComposeModifier footerModifier = UiTokens.paddingSymmetric(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.divider, rectangle), 16.0F, 10.0F);
            // The footer row aligns its content to the end.
            RowPolicy footerPolicy = RowUtil.rowPolicy(CertificateCleaner.rowEnd, top, composer, 6);
            int footerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap footerLocals = composer.currentLocalMap();
            ComposeModifier footerMaterialized = UiFunctions.materialize(composer, footerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, footerPolicy);
            NodeUpdater.set(setLocals, composer, footerLocals);
            ComposeSupport.setCompositeKeyHash(footerHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, footerMaterialized);
            String saveLabel = GeneratedStrings.stringResource(R.string.settings_save, composer);
            // The save lambda is rebuilt when contextHolder (256) or onClose (2048) changes, or
            // when the language state object differs.
            boolean saveChanged = contextBits == 256 | (dirty & 0x1c00) == 2048 | composer.changed(languageState);
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                SettingsApplier saveLambda = new SettingsApplier(contextHolder, onClose, initialLanguage, (StateBox) settingsState, (StateBox) nicknameState, (StateBox) languageState);
                composer.updateRememberedValue(saveLambda);
                onSave = saveLambda;
            }
            VoiceControlPanels.showTextBadge(saveLabel, false, null, (ValueProvider) onSave, composer, 0, 6);
            // The first endNode closes the footer row, the second the panel column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DeferredCall(voiceSettings, str, contextHolder, onClose, initialTab, modifier, avatarInfo, compact, changed, defaults);
        }
    }

    /**
     * Shows the settings content in a dialog dismissed through onClose, with DialogOptions(3);
     * SettingsDialogContent carries all the other arguments.
     */
    public static final void settingsDialog(VoiceSettings voiceSettings, String defaultTab, ContextHolder contextHolder, ValueProvider onClose, int initialTab, AvatarState avatarInfo, Composer composer, int changed) {
        voiceSettings.getClass();
        onClose.getClass();
        composer.startRestartGroup(548020677);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(voiceSettings) : composer.changedInstance(voiceSettings)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(defaultTab) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // For contextHolder, bit 9 (0x200) set by the caller selects an instance comparison.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(contextHolder) : composer.changedInstance(contextHolder)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(initialTab) ? 16384 : 8192;
        }
        int allDirty = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(avatarInfo) ? 131072 : 65536) : dirty;
        if (composer.shouldExecute(allDirty & 1, (0x12493 & allDirty) != 74898)) {
            // allDirty >> 9 & 0xe moves onClose's slot (bits 10 to 12) into slot 0; 0x1b0 marks
            // the options and the content as unchanged.
            ModifierNodeKt.dialog(onClose, new DialogOptions(3), CertificateCleaner.composableLambda(812137934, new SettingsDialogContent(voiceSettings, defaultTab, contextHolder, onClose, initialTab, avatarInfo), composer), composer, allDirty >> 9 & 0xe | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SettingsDialogLambda(voiceSettings, defaultTab, contextHolder, onClose, initialTab, avatarInfo, changed);
        }
    }

    /**
     * Remembers one LayoutState built with AppUtil.defaultPolicy and hands it, with modifier and
     * content, to layoutHostWithState.
     */
    public static final void layoutHost(ComposeModifier modifier, ComposableLambda function1, Composer composer, int changed) {
        composer.startRestartGroup(-1298353104);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(function1) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            if (remembered == SharedHolder.defaultStyle) {
                remembered = new LayoutState(AppUtil.defaultPolicy);
                composer.updateRememberedValue(remembered);
            }
            // dirty << 3 & 0x3f0 shifts the modifier and content slots up by one, behind the
            // layoutState slot: a changed modifier (4) becomes 32 and a changed content (32)
            // becomes 256. Slot 0 stays zero, so the callee compares layoutState itself.
            layoutHostWithState((LayoutState) remembered, modifier, function1, composer, dirty << 3 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PairValueLambda((byte) 7, changed, modifier, function1);
        }
    }

    /**
     * Emits one layout node holding layoutState, the current composition context and the content
     * lambda. On runs that are not skipping, it then registers a side effect, LayoutStateEffect
     * code 19, for layoutState.
     */
    public static final void layoutHostWithState(LayoutState layoutState, ComposeModifier modifier, ComposableLambda function1, Composer composer, int changed) {
        composer.startRestartGroup(-511989831);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(layoutState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Recomposer context = ComposeHelpers.currentContext(composer);
            ComposeModifier materialized = UiFunctions.materialize(composer, modifier);
            CompositionLocalMap locals = composer.currentLocalMap();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            // The three setters come from layoutState, so the node is set up by the state's own
            // updaters.
            NodeUpdater.set(layoutState.stateSetter, composer, layoutState);
            NodeUpdater.set(layoutState.contextSetter, composer, context);
            NodeUpdater.set(layoutState.contentSetter, composer, function1);
            NodeFactoryHolder.companion.getClass();
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            Integer hash = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
            composer.endNode();
            // Both branches open a replace group with distinct keys, keeping the group count the
            // same either way.
            if (!composer.isSkipping()) {
                composer.startReplaceGroup(-1259245908);
                boolean stateChanged = composer.changedInstance(layoutState);
                Object effect = composer.rememberedValue();
                // Rebuilt only when a different LayoutState instance arrives.
                if (stateChanged || effect == SharedHolder.defaultStyle) {
                    effect = new LayoutStateEffect(layoutState, (byte) 19);
                    composer.updateRememberedValue(effect);
                }
                EffectsUtil.sideEffect((ValueProvider) effect, composer);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-1259187287);
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TripleValueLambda(layoutState, modifier, function1, changed, (byte) 14);
        }
    }

    /**
     * Draws a slider 32 high for value f over range, with colors built from the primary color
     * twice and the divider color; callback receives the new values.
     */
    public static final void volumeSlider(float f, FloatRange range, int steps, ActionCallback2 callback, Composer composer, int changed) {
        callback.getClass();
        composer.startRestartGroup(1249719884);
        int dirty = (composer.changedFloat(f) ? 4 : 2) | changed | (composer.changed(range) ? 32 : 16);
        int allDirty = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(callback) ? 2048 : 1024) : dirty;
        // 0x413 checks bit 0 and the low bits of the f, range and callback slots; 1042 (0x412)
        // means all three are unchanged. steps has no bit in the mask.
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x413) != 1042)) {
            ComposeModifier sliderModifier = SizeUtil.height(ModifierRoot.INSTANCE, 32.0F);
            SliderComponents style = SliderComponents.INSTANCE;
            long t = Color2.primaryColor;
            // The bits are rearranged for the slider's parameter order: f's slot stays (& 0xe),
            // callback's slot (bits 10 to 12) moves to slot 1 (>> 6 & 0x70), range's slot (bits 4
            // to 6) moves to slot 4 (<< 9 & 0xe000), and 0x180 marks the modifier unchanged. A
            // changed range (32) becomes 16384.
            ContentDrawKt.Slider(f, callback, sliderModifier, false, range, null, SliderComponents.colors(t, t, Color2.divider, composer, 1012), null, composer,
                    allDirty & 0xe | 0x180 | allDirty >> 6 & 0x70 | allDirty << 9 & 0xe000, 360);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ParamsDelegate keeps steps as well, so a replay passes it back unchanged.
            scope.updateScope = new ParamsDelegate(f, range, steps, callback, changed);
        }
    }
}
