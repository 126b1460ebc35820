/*
 * Static helpers grouped in one holder: small Compose composables, modifier builders, DER encoding
 * and decoding, color-space bit adjustment, binary search, a permission check and file deletion.
 * The composables all follow one pattern. Each starts a restart group and folds its arguments'
 * change state into "dirty" bit masks. It then either skips to the group end or emits layout
 * nodes, and finally hands the recomposer a restart block that calls it again with the same
 * arguments. loadImage feeds the shared loader from imageLoader into AccountStatusSection, and
 * ThemedSurface forwards to ThemedSurfaceContent, which relies on rememberAnchorOverlay.
 * mergeTextColors falls back on resolveDefaultTextStyle, which caches its result on the theme
 * holder. The DER writers build on encodeDerLength, and the DER reader on readDerLengthHeader.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.shengqiao.ts.debug.R;

import java.io.File;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.WeakHashMap;

/**
 * Holds only static members and is used without creating instances.
 */
public abstract class AppUiUtils {

    public static final PlaceholderTagType placeholderTag = new PlaceholderTagType((byte) 0);

    /**
     * Each composable block is built once when the class loads, so every composition that passes
     * one hands over the same instance and a changedInstance check on it reports no change.
     */
    public static final TrackedComposable lambdaBlockB = new TrackedComposable(2026266564, false, new LambdaFactoryA((byte) 3));
    public static final TrackedComposable lambdaBlockC = new TrackedComposable(2073995052, false, new LambdaFactoryA((byte) 4));
    public static final TrackedComposable lambdaBlockD = new TrackedComposable(1535097627, false, new LambdaFactoryA((byte) 5));
    public static final TrackedComposable lambdaBlockE = new TrackedComposable(1558700554, false, new LambdaFactoryA((byte) 6));
    public static final TrackedComposable lambdaBlockF = new TrackedComposable(-1112046904, false, new LambdaFactoryA((byte) 7));
    public static final TrackedComposable lambdaBlockG = new TrackedComposable(853006371, false, new ActionDispatcher((byte) 10));
    public static final TrackedComposable lambdaBlockH = new TrackedComposable(-2088024418, false, new LambdaFactoryA((byte) 8));
    public static final TrackedComposable lambdaBlockI = new TrackedComposable(132709724, false, new LambdaFactoryA((byte) 9));
    public static final TrackedComposable lambdaBlockJ = new TrackedComposable(1863715255, false, new ActionDispatcher((byte) 11));
    public static final TrackedComposable lambdaBlockK = new TrackedComposable(826598678, false, new ActionDispatcher((byte) 12));
    /**
     * WelcomeScreen passes this block as the content of its outlined button.
     */
    public static final TrackedComposable lambdaBlockL = new TrackedComposable(-95215746, false, new LambdaFactoryA((byte) 19));
    /** The label of the button that installs a downloaded update, as UriLaunchAction shows it. */
    public static final TrackedComposable buttonContent = new TrackedComposable(1318410427, false, new LambdaFactoryA((byte) 12));
    /** The label of the contact dialog's button that opens the chat with the contact. */
    public static final TrackedComposable messageButtonContent = new TrackedComposable(-591338286, false, new ChatScreenAction("\u53d1\u6d88\u606f", null, null, (byte) 4));
    /** The label of the button that cancels a running update download. */
    public static final TrackedComposable downloadingContent = new TrackedComposable(1318410426, false, new LambdaFactoryA((byte) 11));
    /** The label of the button that downloads a found update. */
    public static final TrackedComposable downloadContent = new TrackedComposable(1318410428, false, new LambdaFactoryA((byte) 13));

    public static IconSpec activeHolder;

    /** The compound key hash of the group the composer is at. */
    public static long compoundKey(Composer composer) {
        return composer.compoundKeyHash;
    }

    /**
     * Shared zero-length arrays that callers can reuse instead of allocating new empty ones;
     * having no elements, they cannot be modified through the reference.
     */
    public static final int[] emptyIntArray = new int[0];
    public static final long[] emptyLongArray = new long[0];
    public static final Object[] emptyObjectArray = new Object[0];

    public static final SlotHolder sentinelSlot = new SlotHolder(
            new EmptyMarker2((byte) 23), (byte) 13
    );

    public static final Object lockObject = new Object();

    public static final StatusCode statusCodeA = new StatusCode(1000);

    static {
        // Created but not kept.
        new StatusCode(1007);
    }

    public static final StatusCode statusCodeB = new StatusCode(1008);
    public static final StatusCode statusCodeC = new StatusCode(1002);

    public static final InsetsPair providerPairA = new InsetsPair(
            new ProviderA((byte) 29), new ProviderC((byte) 15), (byte) 0
    );

    public static final InsetsPair providerPairB = new InsetsPair(
            new ProviderB((byte) 0), new ProviderC((byte) 16), (byte) 0
    );

    public static final InsetsPair providerPairC = new InsetsPair(
            new ProviderB((byte) 1), new ProviderC((byte) 17), (byte) 0
    );

    public static final InsetsPair providerPairD = new InsetsPair(
            new ProviderB((byte) 2), new ProviderC((byte) 18), (byte) 0
    );

    public static final InsetsPair providerPairE = new InsetsPair(
            new ProviderB((byte) 3), new ProviderC((byte) 19), (byte) 0
    );

    public static final long[] emptyLongArrayB = new long[0];

    public static final int defaultColorRole = ColorRoles.ON_SURFACE_VARIANT;
    /**
     * Alpha applied by resolveDefaultTextStyle to every disabled color role, so a disabled color
     * keeps 38% of its opacity.
     */
    public static final float defaultAlpha = 0.38f;

    /**
     * Remembers a ScrollAnchor for the current View and a callback bound to that anchor, then
     * registers the callback as a disposable effect keyed on the anchor, so the effect is redone
     * whenever the anchor is replaced; the int argument is not read.
     */
    public static final ScrollAnchor rememberAnchorOverlay(ValueProvider valueProvider, Composer composer, int i) {
        View view = (View) composer.consume(AndroidLocals.localView);
        boolean shouldInterceptTouches = composer.changed(view);
        Object obj = composer.rememberedValue();

        // rememberedValue returns this marker when the slot has never been written, which is how
        // first composition is told apart from a stored value.
        EmptyMarker snapshotState$1 = SharedHolder.defaultStyle;

        // A different View, or an empty slot, forces a new anchor; otherwise the anchor from the
        // previous composition is reused.
        if (shouldInterceptTouches || obj == snapshotState$1) {
            obj = new ScrollAnchor(view, null, valueProvider);
            composer.updateRememberedValue(obj);
        }
        ScrollAnchor scrollAnchor = (ScrollAnchor) obj;
        // A new anchor instance makes the callback be rebuilt too, so the effect is never left
        // holding the anchor it replaced.
        boolean shouldInterceptTouches3 = composer.changedInstance(scrollAnchor);
        Object obj2 = composer.rememberedValue();
        if (shouldInterceptTouches3 || obj2 == snapshotState$1) {
            obj2 = new AnchorCallback(scrollAnchor, (byte) 3);
            composer.updateRememberedValue(obj2);
        }
        EffectsUtil.disposableEffect(scrollAnchor, (ActionCallback2) obj2, composer);
        return scrollAnchor;
    }

    // Returns the length value and the number of bytes the length field took.
    public static Pair readDerLengthHeader(int offset, byte[] bytes) {
        // Short form: a first byte below 128 is the length itself, so 0x05 gives (5, 1); long
        // form: 0x82 0x01 0x00 says two length bytes follow and gives (256, 3).
        byte b = bytes[offset];
        if ((b & 255) < 128) {
            return new Pair((b & 255) , 1);
        }
        // Dropping the high bit leaves the count of length bytes that follow the first one.
        int lengthBytes = b & Byte.MAX_VALUE;
        int index = 0;
        int length = 0;
        while (true) {
            if (index >= lengthBytes) {
                break;
            }
            // Bytes are accumulated big-endian; with more than four length bytes the earliest ones
            // shift out of the int, and reading past the array end throws
            // ArrayIndexOutOfBoundsException.
            length = (length << 8) | (bytes[offset + 1 + index] & 255);
            index++;
        }
        return new Pair(length , lengthBytes + 1);
    }

    /**
     * Keeps one CompositionContext per call site inside a movable group; each composition
     * refreshes its locals state with the composer's current local map, so whatever reads that
     * state sees up-to-date locals.
     */
    public static final CompositionContext rememberScopeState(Composer composer) {
        composer.startMovableGroup(206, CompositionContext.reference);
        Object slot = composer.rememberedValue();
        CompositionContext holder = null;
        // On first composition the slot holds the empty marker rather than a context, so the
        // instanceof check falls through to creating one keyed by the current compound key hash.
        if (slot instanceof CompositionContext) {
            holder = (CompositionContext) slot;
        }
        if (holder == null) {
            holder = new CompositionContext(composer, composer.compoundKeyHash);
            composer.updateRememberedValue(holder);
        }
        CompositionContext scope = holder;

        CompositionLocalMap locals = composer.currentLocalMap();
        scope.localsState.setValue(locals);

        // Closes the movable group opened above; the start and end calls must stay paired or the
        // slot table loses alignment.
        composer.end(false);

        return scope;
    }

    /**
     * Concatenates already-encoded elements and prefixes the SEQUENCE tag 48 and the DER length;
     * two 3-byte parts give 48, 6 and then the six content bytes, 8 bytes in all.
     */
    public static byte[] encodeDerSequence(byte[]... parts) {
        byte[] content = new byte[0];
        for (byte[] part : parts) {
            content = ByteArrayUtils.concat(content, part);
        }
        return ByteArrayUtils.concat(ByteArrayUtils.concat(new byte[]{48}, encodeDerLength(content.length)), content);
    }

    // The low six bits hold the color space id; ids above 15 are converted or shifted down by one.
    public static final long adjustDimensionBits(long value) {
        // Example: id 20 on a device where none of the special checks below apply keeps its upper
        // 58 bits and gets id 19.
        long spaceBits = value & 63;
        int spaceId = (int) spaceBits;
        // Ids 0 to 15 are returned untouched.
        if (spaceId <= 15) return value;
        if (spaceId == ColorSpaces.unmappedSpace.id) return FloatMath.convertColor(value);
        // These two ids are kept as they are only from API 34, and the next id only from API 36;
        // on older devices the value is converted instead.
        if (spaceId == ColorSpaces.api34SpaceOne.id || spaceId == ColorSpaces.api34SpaceTwo.id) {
            if (Build.VERSION.SDK_INT < 34) return FloatMath.convertColor(value);
        }
        if (spaceId == ColorSpaces.api36Space.id && Build.VERSION.SDK_INT < 36) return FloatMath.convertColor(value);
        // -64 clears the low six bits, and the id minus one is put back; precedence makes this
        // (value & -64) | (spaceBits - 1).
        return value & -64 | spaceBits - 1;
    }

    /**
     * For three particular ids the value is first converted into the default space and then
     * adjusted; any other id goes straight to adjustDimensionBits.
     */
    public static final long normalizeDimensionBits(long value) {
        int spaceId = (int) (value & 63);
        if (spaceId != ColorSpaces.api36Space.id && spaceId != ColorSpaces.convertedSpaceOne.id && spaceId != ColorSpaces.convertedSpaceTwo.id) return adjustDimensionBits(value);
        return adjustDimensionBits(ColorValue.convert(value, ColorSpaces.defaultSpace));
    }

    /**
     * Appends an InsetsPaddingElement built from the given provider; WelcomeScreen passes the
     * system insets here.
     */
    public static final ComposeModifier applyGestureFilter(ComposeModifier modifier, InsetsProvider filter) {
        return modifier.then(new InsetsPaddingElement(filter));
    }

    /**
     * Loads model (a request, or data to build one from) with the process's image loader and draws
     * the image in modifier's bounds, scaled by contentScale and centred.
     */
    public static final void loadImage(Object model, String contentDescription, ComposeModifier modifier, ScaleRule contentScale, Composer composer, int flags) {
        ProgressState2 state = new ProgressState2(model, DefaultModelEquality.INSTANCE, imageLoader((Context) composer.consume(AndroidLocals.localContext)));
        // Passes null for both callbacks, centre alignment and a second flag mask of 0, and
        // forwards the caller's flags unchanged.
        AccountStatusSection(state, contentDescription, modifier, null, null, AppUtil.center, contentScale, composer, flags, 0);
    }

    /**
     * The process's image loader, made on first use for context. The slot may hold the factory the
     * activity set; a loader made without one is marked with ImageLoaderKeys.key in its default extras.
     */
    public static final ImageLoaderWrapper imageLoader(Context context) {
        java.util.concurrent.atomic.AtomicReference slot = ImageLoaderHolder.singleton;
        // Compare-and-set loop: if another thread installs a loader between the read and the set,
        // the set fails and the next pass returns the installed loader, so all callers end up with
        // one instance.
        while (true) {
            Object current = slot.get();
            if (current instanceof ImageLoaderWrapper) {
                return (ImageLoaderWrapper) current;
            }
            java.util.HashMap extras = new java.util.HashMap();
            // The marker extra goes in only when the slot was empty, not when a factory was
            // present.
            if (current == null) {
                extras.put(ImageLoaderKeys.key, Unit.INSTANCE);
            }
            // A ServiceBuilder in the slot builds the loader from context; otherwise a loader with
            // default settings and the collected extras is made.
            ImageLoaderWrapper loader = current instanceof ServiceBuilder ? ((ServiceBuilder) current).build(context)
                    : new ImageLoaderWrapper(new CacheSettings(new RequestDefaults(new RequestExtras(extras))));
            if (slot.compareAndSet(current, loader)) {
                return loader;
            }
        }
    }

    /**
     * Turns the state's model into an image request, then emits one layout node whose modifier
     * carries a ContentPainterElement with the request, loader, equality delegate, callbacks,
     * alignment, scaling, preview handler and description. A model that is already a request is
     * used directly if it has a size resolver. Otherwise a copy with a resolver from scaling is
     * remembered, and plain data is turned into a new remembered request built from the context.
     */
    public static final void AccountStatusSection(ProgressState2 progressState2, String str, ComposeModifier modifier, ActionCallback2 callbackA, ActionCallback2 callbackB, Alignment alignment, ScaleRule scaling, Composer composer, int flags, int flags1) {
        int dirty;
        composer.startRestartGroup(1236588022);
        // Each argument owns three bits of flags; when the caller leaves them zero the composer is
        // asked, and the slot is set to 4 if the argument changed or 2 if not, so for the state at
        // the lowest slot a new state gives 4.
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(progressState2) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(str) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(callbackA) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(callbackB) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changed(alignment) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changed(scaling) ? 1048576 : 524288;
        }
        // These slots hold constant arguments (1.0f, null and 1), checked the same way so the mask
        // layout stays complete.
        if ((0xc00000 & flags) == 0) {
            dirty |= composer.changed(1.0f) ? 8388608 : 4194304;
        }
        if ((0x6000000 & flags) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        int dirtyAll = dirty;
        if ((0x30000000 & flags) == 0) {
            dirtyAll |= composer.changed(1) ? 536870912 : 268435456;
        }
        // A second mask carries the slot of one more constant argument, true.
        int dirty1 = flags1;
        if ((flags1 & 6) == 0) {
            dirty1 |= composer.changed(true) ? 4 : 2;
        }
        // The mask keeps bit 0 and the low bit of every slot; it equals 306783378 only when each
        // slot reports unchanged, so a changed state (4 instead of 2) makes the values differ and
        // the body runs.
        if (!composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            Object centerX = progressState2.model;
            int marker = ImageRequests.marker;
            // Each branch runs in its own replace group with a distinct key, so switching between
            // a request and plain data between compositions replaces that group's slots instead of
            // misreading them.
            composer.startReplaceGroup(-329318062);

            ProcessorSession processorSession;
            if (centerX instanceof ProcessorSession) {
                composer.startReplaceGroup(-1008942344);
                ProcessorSession processorSession2 = (ProcessorSession) centerX;
                // A request that already carries a size resolver is used as given, with an empty
                // group kept in its place.
                boolean outlineShape = processorSession2.defined.sizeResolver != null;
                if (outlineShape) {
                    composer.startReplaceGroup(-1008902292);
                    composer.end(false);
                    processorSession = processorSession2;
                } else {
                    composer.startReplaceGroup(-1008854118);
                    // The copy with the resolver is rebuilt only when the model or the resolver
                    // changes, so recomposition does not allocate a new request each time.
                    SizeResolver platformTextStyle = ImageRequests.rememberSizeResolver(scaling, composer);
                    boolean shouldInterceptTouches = composer.changed(centerX) | composer.changed(platformTextStyle);
                    Object elevation = composer.rememberedValue();
                    EmptyMarker transitionBuilder = SharedHolder.defaultStyle;
                    if (shouldInterceptTouches || elevation == transitionBuilder) {
                        ImageRequestBuilder requestBuilder = ProcessorSession.newBuilder(processorSession2);
                        requestBuilder.sizeResolver = platformTextStyle;
                        ProcessorSession intentSession = requestBuilder.build();
                        composer.updateRememberedValue(intentSession);
                        elevation = intentSession;
                    }
                    processorSession = (ProcessorSession) elevation;
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1008595950);
                // Plain data is wrapped in a new request built from the current Context, rebuilt
                // when the context, data or resolver changes.
                Context context = (Context) composer.consume(AndroidLocals.localContext);
                SizeResolver platformTextStyle2 = ImageRequests.rememberSizeResolver(scaling, composer);
                boolean shouldInterceptTouches2 = composer.changed(context) | composer.changed(centerX) | composer.changed(platformTextStyle2);
                Object elevation2 = composer.rememberedValue();
                EmptyMarker transitionBuilder2 = SharedHolder.defaultStyle;
                if (shouldInterceptTouches2 || elevation2 == transitionBuilder2) {
                    ImageRequestBuilder requestBuilder2 = new ImageRequestBuilder(context);
                    requestBuilder2.data = centerX;
                    requestBuilder2.sizeResolver = platformTextStyle2;
                    ProcessorSession intentSession2 = requestBuilder2.build();
                    composer.updateRememberedValue(intentSession2);
                    elevation2 = intentSession2;
                }
                processorSession = (ProcessorSession) elevation2;
                composer.end(false);
            }
            composer.end(false);
            // The request is checked before it reaches the painter element.
            ImageRequests.validate(processorSession);
            ImageLoaderWrapper platformTextStyle3 = progressState2.loader;
            EqualityDelegate minHeight = progressState2.equalityDelegate;
            PreviewHandler systemGestureExclusionLp = ImageRequests.rememberPreviewHandler(composer);
            ComposeModifier modifier1 = modifier.then(new ContentPainterElement(processorSession, platformTextStyle3, minHeight, callbackA, callbackB, alignment, scaling, systemGestureExclusionLp, str));
            LayoutPolicy cache = BoxUtil.emptyBox;
            // The 64-bit compound key is folded to an int and stored on the node below.
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComposeModifier composed = FloatMath.materialize(composer, modifier1);
            CompositionLocalMap compositionLocals = composer.currentLocalMap();
            NodeFactoryHolder.companion.getClass();
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }

            // The measure policy, locals, modifier and key hash are written onto the node, with
            // pending updates applied after the locals.
            NodeUpdater.set(AppUtil.typeEightPv, composer, cache);

            NodeUpdater.set(AppUtil.typeSeven, composer, compositionLocals);

            NodeUpdater.applyPending(composer);

            NodeUpdater.set(AppUtil.typeSix, composer, composed);

            Integer typeNine = hash;
            NodeUpdater.set(AppUtil.typeNine, composer, typeNine);

            // Closes the node group opened by startReusableNode.
            composer.end(true);
        }
        // The restart block re-runs this composable with the same arguments and flags when the
        // recomposer invalidates this scope.
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {

            SectionRestartBlock block = new SectionRestartBlock(progressState2, str, modifier, callbackA, callbackB, alignment, scaling, flags, flags1);
            t.updateScope = block;
        }
    }

    /**
     * Splits text with ComposeSupport.toList and wraps the resulting list.
     */
    public static final StringListWrapper toStringWrapper(String text) {
        return new StringListWrapper(ComposeSupport.toList(text));
    }

    /**
     * f1's raw bits fill the upper 32 bits and f2's the lower; 1.0f and 2.0f give
     * 0x3F80000040000000, and the mask keeps a negative f2 from sign-extending into f1's half.
     */
    public static final long packFloatPair(float f1, float f2) {
        return (((long) Float.floatToRawIntBits(f1)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Shows the entry screen: a full-size gradient column padded by the system insets and
     * scrollable, holding a title row, a 220-high box with a drawn backdrop and an image,
     * headings, a primary button bound to valueProvider and an outlined button bound to
     * valueProvider2; getClass throws NullPointerException if either is null.
     */
    public static final void WelcomeScreen(ValueProvider valueProvider, ValueProvider valueProvider2, Composer composer, int flags) {
        valueProvider.getClass();
        valueProvider2.getClass();
        composer.startRestartGroup(1675552358);
        // Both callbacks are checked with changedInstance on every call, whatever bits the caller
        // passed: the first lands at 4 or 2, the second at 32 or 16.
        int hashBoxed = flags | (composer.changedInstance(valueProvider) ? 4 : 2) | (composer.changedInstance(valueProvider2) ? 32 : 16);

        // 19 keeps bit 0 and the low bit of both slots; 18 means neither callback changed, and
        // then the body may be skipped.
        if (!composer.shouldExecute(hashBoxed & 1, (hashBoxed & 19) != 18)) {
            composer.skipToGroupEnd();
            RecomposeScope t = composer.endRestartGroup();
            if (t != null) {
                WelcomeRestartBlock block = new WelcomeRestartBlock(valueProvider, valueProvider2, flags, (byte) 1);
                t.updateScope = block;
                return;
            }
            return;
        }

        // The same fill-size modifier is reused later for the spacer that draws behind the image.
        FillElement centerX = SizeModifiers.fillMaxSize;
        long relativeSize = AppColors.gradientTop;
        long size = AppColors.gradientBottom;
        ColorValue[] gradientColors = new ColorValue[]{new ColorValue(relativeSize), new ColorValue(size)};
        // The background is a vertical gradient from gradientTop to gradientBottom.
        ComposeModifier composed = Backgrounds.background(centerX, EmptyMarker2.createFloatRangeFromList(Button.listOf(gradientColors)));
        WeakHashMap unused = InsetsHolder.viewMap;
        // Order of the chain: background, then insets padding, then vertical scroll, then 26 units
        // of horizontal padding, so the gradient covers the full area while the content stays
        // inside the insets.
        ComposeModifier height2 = UiTokens.paddingSymmetric(Button.verticalScroll(applyGestureFilter(composed, InsetsHolder.current(composer).systemInsets), Button.rememberScrollState(composer), true), 26.0f, 0.0f);
        ColumnPolicy rowLayout = ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 6);
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap compositionLocals = composer.currentLocalMap();
        ComposeModifier composed2 = FloatMath.materialize(composer, height2);
        NodeFactoryHolder.companion.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(AppUtil.typeEightPv, composer, rowLayout);

        NodeUpdater.set(AppUtil.typeSeven, composer, compositionLocals);

        Integer valueOf = hash;

        NodeUpdater.set(AppUtil.typeNine, composer, valueOf);

        NodeUpdater.applyPending(composer);

        NodeUpdater.set(AppUtil.typeSix, composer, composed2);

        ComposeModifier fillMaxWidth2 = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f);
        // The row centres its children vertically and holds the app name and the tagline.
        RowPolicy boxLayout = RowUtil.rowPolicy(CertificateCleaner.rowStart, AppUtil.centerVertically, composer, 54);
        int hash2 = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap compositionLocals2 = composer.currentLocalMap();
        ComposeModifier composed3 = FloatMath.materialize(composer, fillMaxWidth2);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(AppUtil.typeEightPv, composer, boxLayout);

        NodeUpdater.set(AppUtil.typeSeven, composer, compositionLocals2);

        NodeUpdater.setCompositeKeyHash(hash2, composer, AppUtil.typeNine, composer);

        NodeUpdater.set(AppUtil.typeSix, composer, composed3);

        String appName = StringResources.stringResource(R.string.app_name, composer);
        long l = AppColors.titleText;
        FontWeightValue body = FontWeightValue.bold;
        ComposeComponents.RenderText(appName, null, l, TextUnitUtils.fromInt(24), null, body, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);

        ComposeComponents.RenderText("VOICE · FRIENDS · YOU", null, AppColors.taglineText, TextUnitUtils.fromInt(10), null, null, TextUnitUtils.fromInt(1), null, 0L, 0, false, 0, 0, null, composer, 100687878, 0, 261866);

        // Closes the row node, returning to the column.
        composer.end(true);
        ComposeModifier height = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), 220.0f);
        ComposerState boxLayout2 = BoxUtil.boxPolicy(AppUtil.center, false);

        int hash3 = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap compositionLocals3 = composer.currentLocalMap();
        ComposeModifier composed4 = FloatMath.materialize(composer, height);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(AppUtil.typeEightPv, composer, boxLayout2);

        NodeUpdater.set(AppUtil.typeSeven, composer, compositionLocals3);

        NodeUpdater.setCompositeKeyHash(hash3, composer, AppUtil.typeNine, composer);

        NodeUpdater.set(AppUtil.typeSix, composer, composed4);

        // Remembered without keys, so one draw callback is created on first composition and reused
        // afterwards.
        Object block4 = composer.rememberedValue();
        EmptyMarker transitionBuilder = SharedHolder.defaultStyle;

        if (block4 == transitionBuilder) {
            block4 = new KeyedLambdas((byte) 15);
            composer.updateRememberedValue(block4);
        }

        // The spacer fills the 220-high box and draws the backdrop through the remembered
        // callback, beneath the image emitted after it.
        Spacers.spacer(composer, centerX.then(new DrawBehindElement((ActionCallback2) block4)));
        // The 182-unit image is shifted by -8 through AnimationUtils.offset.
        float f = -8;
        ComposeUnits.image(PainterResources.painterResource(R.drawable.huixiang_mascot, composer), null, AnimationUtils.offset(SizeModifiers.size(ModifierRoot.INSTANCE, 182.0f), f), null, null, 0.0f, composer, 56, 120);

        // Closes the box node, returning to the column.
        composer.end(true);
        ComposeComponents.RenderText("让声音，\n找到同频的人。", null, l, TextUnitUtils.fromInt(34), null, body, 0L, null, TextUnitUtils.fromInt(44), 0, false, 0, 0, null, composer, 1597446, 48, 260010);

        Spacers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 13.0f));

        ComposeComponents.RenderText("熟悉的频道，聊得来的好友。\n在回响，随时一起开聊。", null, AppColors.bodyText, TextUnitUtils.fromInt(15), null, null, 0L, null, TextUnitUtils.fromInt(23), 0, false, 0, 0, null, composer, 24582, 48, 260074);

        Spacers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 30.0f));
        // Shifting by 9 moves valueProvider's slot from bits 1-2 to bits 10-11, the fourth
        // argument slot of showTextBadge; a changed callback's 4 becomes 2048.
        VoiceControlPanels.showTextBadge("登录 TeamSpeak 账号", false, SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), valueProvider, composer, (hashBoxed << 9) & 7168 | 390, 2);
        Spacers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 12.0f));

        // Shifting right by 3 moves valueProvider2's slot from bits 4-5 down to the first argument
        // slot; a changed callback's 32 becomes 4.
        Button.outlinedButton(valueProvider2, SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), 52.0f, 0.0f, 2), false, Shapes.rounded(18.0f), null, null, null, AppUiUtils.lambdaBlockL, composer, ((hashBoxed >> 3) & 14) | 0x30000030, 500);

        Spacers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 16.0f));

        ComposeComponents.RenderText("登录同步书签和好友 · 访客也能连接语音服务器", null, AppColors.bodyText, TextUnitUtils.fromInt(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);

        Spacers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 10.0f));

        // Closes the column node before the restart group ends.
        composer.end(true);
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            WelcomeRestartBlock block = new WelcomeRestartBlock(valueProvider, valueProvider2, flags, (byte) 1);
            t.updateScope = block;
        }
    }

    /**
     * Computes change bits for the modifier and the content and, unless both are unchanged,
     * forwards them to ThemedSurfaceContent.
     */
    public static final void ThemedSurface(ComposeModifier modifier, TrackedComposable content, Composer composer, int flags) {
        int dirty;
        composer.startRestartGroup(2064964257);
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
            RecomposeScope t = composer.endRestartGroup();
            if (t != null) {
                SurfaceRestartBlock block = new SurfaceRestartBlock(modifier, content, flags, (byte) 0);
                t.updateScope = block;
                return;
            }
            return;
        }

        // The content's slot moves from bits 4-6 to bits 7-9, its third argument slot; 48 fills
        // the second slot so ThemedSurfaceContent skips its own check of the null argument, and
        // dirty & 14 passes the modifier's slot as is.
        int contentFlags = (dirty << 3) & 896;
        ThemedSurfaceContent(modifier, content, composer, contentFlags | 48 | (dirty & 14));
        RecomposeScope t2 = composer.endRestartGroup();
        if (t2 != null) {
            SurfaceRestartBlock block2 = new SurfaceRestartBlock(modifier, content, flags, (byte) 0);
            t2.updateScope = block2;
        }
    }

    /**
     * Remembers a state that starts null and an action bound to it, builds a ScrollAnchor from
     * that action through rememberAnchorOverlay, and provides the anchor under localTextToolbar
     * while a composable lambda renders the content with the modifier and the state.
     */
    public static final void ThemedSurfaceContent(ComposeModifier modifier, TrackedComposable content, Composer composer, int flags) {
        composer.startRestartGroup(771959668);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(modifier) ? 4 : 2);
        }
        if ((flags & 48) == 0) {
            // The second argument is the constant null and is checked only to fill its slot.
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low bit of the three slots; 146 means none changed.
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
            RecomposeScope t = composer.endRestartGroup();
            if (t != null) {
                SurfaceRestartBlock block = new SurfaceRestartBlock(modifier, content, flags, (byte) 1);
                t.updateScope = block;
                return;
            }
            return;
        }

        // Remembered without keys, so the state survives every recomposition at this position;
        // with NeverEqualPolicy each write notifies readers even when the value is the same.
        Object remembered = composer.rememberedValue();
        EmptyMarker transitionBuilder = SharedHolder.defaultStyle;
        if (remembered == transitionBuilder) {
            SnapshotPolicy defaultTransitionSpec = NeverEqualPolicy.INSTANCE;
            MutableState mutableState = new SnapshotState(null, defaultTransitionSpec);
            composer.updateRememberedValue(mutableState);
            remembered = mutableState;
        }
        MutableState mutableState = (MutableState) remembered;

        Object obj = composer.rememberedValue();
        if (obj == transitionBuilder) {
            obj = new ToggleAction(mutableState, (byte) 7);
            composer.updateRememberedValue(obj);
        }

        ScrollAnchor scrollAnchor = rememberAnchorOverlay((ValueProvider) obj, composer, 0);

        // The anchor is provided as a composition local around the content, so code below reads
        // this anchor instead of an outer one.
        LocalProviders.provide(ModifierKeys.localTextToolbar.provides(scrollAnchor), CertificateCleaner.composableLambda(-291176396, new PeerTask(modifier, mutableState, content, (byte) 1), composer), composer, 56);

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            SurfaceRestartBlock block2 = new SurfaceRestartBlock(modifier, content, flags, (byte) 1);
            scope.updateScope = block2;
        }
    }

    public static final ComposeModifier weightedSize(ComposeModifier modifier, float ratio, boolean flag) {
        return modifier.then(new AspectRatioElement(ratio, flag));
    }

    /**
     * Searches the first size entries of an array sorted ascending; it returns a matching index,
     * or ~insertionPoint when there is none, so [1, 3, 5] with target 4 ends with low 2 and
     * returns -3, and size 0 returns -1.
     */
    public static final int binarySearchInt(int[] arr, int size, int target) {
        arr.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int guess = arr[mid];
            if (guess < target) {
                low = mid + 1;
            } else if (guess > target) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInt over longs; with duplicate values any one of the matching
     * indexes may be returned.
     */
    public static final int binarySearchLong(long[] arr, int size, long target) {
        arr.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long guess = arr[mid];
            if (guess < target) {
                low = mid + 1;
            } else if (guess > target) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Returns 0 when granted and -1 when denied, the PackageManager values.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        // Before API 33 the notification permission is not a runtime permission, so the answer
        // comes from whether notifications are enabled for the app.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            boolean areNotificationsEnabled = new NotificationHelper(context).manager.areNotificationsEnabled();
            return areNotificationsEnabled ? 0 : -1;
        }
        // Otherwise the permission is checked for this process's own pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    // Values equal to 16L stand for "not set" and fall back to the theme defaults.
    public static TextStyleResult mergeTextColors(long checkedColor, long uncheckedColor, long disabledCheckedColor, long disabledUncheckedColor, Composer composer, int defaultsMask) {
        long unspecified = ColorValue.UNSPECIFIED;
        // Bit 8 of defaultsMask forces the disabled checked color to ColorValue.UNSPECIFIED, and
        // bit 0x10 does the same for the disabled unchecked color.
        if ((defaultsMask & 8) != 0) {
            disabledCheckedColor = unspecified;
        }
        if ((defaultsMask & 0x10) != 0) {
            disabledUncheckedColor = unspecified;
        }
        // The theme defaults come from the holder under ColorRoles.key and are computed once per
        // holder by resolveDefaultTextStyle.
        TextStyleResult defaults = resolveDefaultTextStyle((TextStyleHolder) composer.consume(ColorRoles.key));
        long transparent = ColorValue.transparent;
        long checkedCheckmark = unspecified != 16L ? unspecified : defaults.checkedCheckmarkColor;
        long uncheckedCheckmark = transparent != 16L ? transparent : defaults.uncheckedCheckmarkColor;
        // checkedColor feeds both the checked box and the checked border, so passing 16L takes
        // both from the defaults.
        long checkedBox = checkedColor != 16L ? checkedColor : defaults.checkedBoxColor;
        long uncheckedBox = transparent != 16L ? transparent : defaults.uncheckedBoxColor;
        long disabledCheckedBox;
        if (disabledCheckedColor != 16L) {
            disabledCheckedBox = disabledCheckedColor;
        } else {
            disabledCheckedBox = defaults.disabledCheckedBoxColor;
        }
        // uncheckedColor feeds only the unchecked border, and disabledCheckedColor feeds both the
        // disabled checked box and the disabled border; the remaining entries come from the
        // constants transparent and unspecified.
        long disabledUncheckedBox = transparent == 16L ? defaults.disabledUncheckedBoxColor : transparent;
        long disabledIndeterminateBox = unspecified != 16L ? unspecified : defaults.disabledIndeterminateBoxColor;
        long checkedBorder = checkedColor != 16L ? checkedColor : defaults.checkedBorderColor;
        long uncheckedBorder = uncheckedColor != 16L ? uncheckedColor : defaults.uncheckedBorderColor;
        long disabledBorder = disabledCheckedColor == 16L ? defaults.disabledBorderColor : disabledCheckedColor;
        long disabledUncheckedBorder = disabledUncheckedColor == 16L ? defaults.disabledUncheckedBorderColor : disabledUncheckedColor;
        long disabledIndeterminateBorder = unspecified != 16L ? unspecified : defaults.disabledIndeterminateBorderColor;
        return new TextStyleResult(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder);
    }

    public static final ComposeModifier applyFocusRequester(ComposeModifier modifier, ActionCallback2 function) {
        return modifier.then(new InsetsElement(function));
    }

    public static final boolean containsPoint(Bounds bounds, float x, float y) {
        // All four edges are inclusive, so for left 0 and right 10 the point x = 10 is inside.
        return x <= bounds.right && bounds.left <= x && y <= bounds.bottom && bounds.top <= y;
    }

    /**
     * Deletes a directory's contents depth first. For anything that is not a directory, the result
     * of delete is not consulted and the call reports true. A directory whose listing returns null
     * reports false.
     */
    public static boolean deleteRecursively(File file) {
        boolean deleted;
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return false;
        }
        boolean allDeleted = true;
        int length = listFiles.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            File child = listFiles[index];
            // Every child is visited even after a failure; the result stays true only if each
            // child's call returned true.
            if (deleteRecursively(child)) {
                deleted = true;
            } else {
                deleted = false;
            }
            if (deleted && allDeleted) {
                allDeleted = true;
            } else {
                allDeleted = false;
            }
            index++;
        }
        return allDeleted;
    }

    public static final String[] toStringArray(StringCollection collection) {
        collection.getClass();
        // The collection must be a StringListWrapper, or the cast throws ClassCastException; its
        // items are copied into a new String array.
        StringListWrapper stringListWrapper = (StringListWrapper) collection;
        String[] strings = (String[]) ((Collection) stringListWrapper.items).toArray(new String[0]);
        return strings;
    }

    public static final int currentCompositeKeyHash(Composer composer) {
        composer.getClass();
        // Long.hashCode folds the 64-bit key into an int by XOR-ing its upper and lower halves,
        // the same fold used for the node key hash in the layouts here.
        return Long.hashCode(composer.compoundKeyHash);
    }

    public static final long currentCompositeKey(Composer composer) {
        return composer.compoundKeyHash;
    }

    public static TextStyleResult resolveDefaultTextStyle(TextStyleHolder holder) {
        // The result is cached on the holder, so later calls return the same object built from the
        // roles the holder resolved at the first call.
        TextStyleResult result = holder.cachedColors;
        if (result == null) {
            // The twelve colors are in the order mergeTextColors reads back from defaults; each
            // disabled role is resolved and then given defaultAlpha.
            TextStyleResult defaultTextStyle = new TextStyleResult(ColorRoles.resolve(holder, CheckboxColorTokens.checkmarkRole), ColorValue.transparent, ColorRoles.resolve(holder, CheckboxColorTokens.selectedRole), ColorValue.transparent, ColorValue.withAlpha(defaultAlpha, ColorRoles.resolve(holder, CheckboxColorTokens.disabledRole)), ColorValue.transparent, ColorValue.withAlpha(defaultAlpha, ColorRoles.resolve(holder, CheckboxColorTokens.disabledRole)), ColorRoles.resolve(holder, CheckboxColorTokens.selectedRole), ColorRoles.resolve(holder, CheckboxColorTokens.uncheckedOutlineRole), ColorValue.withAlpha(defaultAlpha, ColorRoles.resolve(holder, CheckboxColorTokens.disabledRole)), ColorValue.withAlpha(defaultAlpha, ColorRoles.resolve(holder, CheckboxColorTokens.disabledUncheckedOutlineRole)), ColorValue.withAlpha(defaultAlpha, ColorRoles.resolve(holder, CheckboxColorTokens.disabledRole)));
            holder.cachedColors = defaultTextStyle;
            return defaultTextStyle;
        }
        return result;
    }

    public static Object getParcelableCompat(String key, Bundle bundle) {
        // From API 34 the typed lookup is delegated; older devices use the untyped getParcelable
        // and keep the result only if it is an IntentParcelable.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(key, bundle);
        }
        Class<IntentParcelable> parcelable = IntentParcelable.class;
        Object obj = (Parcelable) bundle.getParcelable(key);
        boolean shouldInterceptTouches = parcelable.isInstance(obj);
        if (shouldInterceptTouches) {
            return obj;
        }
        // A missing key or a value of another type gives null.
        return null;
    }

    public static ComposeModifier applyScrollPosition(ComposeModifier modifier, TextShape textShape) {
        return modifier.then(new NodeElementWrapper(textShape));
    }

    public static byte[] encodeDerInteger(BigInteger bigInteger) {
        // toByteArray yields the minimal two's-complement bytes with a leading zero when the top
        // bit is set, so 255 encodes as 2, 2, 0, 255.
        byte[] byteArray = bigInteger.toByteArray();
        return ByteArrayUtils.concat(ByteArrayUtils.concat(new byte[]{2}, encodeDerLength(byteArray.length)), byteArray);
    }

    public static final boolean isWithinBounds(long rect, int x, int y) {
        // rect is packed constraints; the point is inside when both coordinates fall between the
        // minimum and maximum, ends included.
        return Constraints.minWidth(rect) <= x && x <= Constraints.maxWidth(rect) && Constraints.minHeight(rect) <= y && y <= Constraints.maxHeight(rect);
    }

    public static byte[] encodeDerLength(int length) {
        // Short form for lengths below 128; -127 (0x81) precedes one length byte for 128 to 255,
        // and -126 (0x82) two bytes otherwise, so 300 gives 0x82, 0x01, 0x2C; only the low 16 bits
        // of larger lengths are written.
        if (length < 128) {
            return new byte[]{(byte) length};
        }
        if (length < 256) {
            return new byte[]{-127, (byte) length};
        }
        return new byte[]{-126, (byte) (length >> 8), (byte) length};
    }

    public static final ComposeModifier applyHapticFeedback(ComposeModifier modifier, ActionCallback2 callback) {
        return modifier.then(new ListenerModifier(callback));
    }

    // Reads INTEGER and BIT STRING entries of a DER SEQUENCE.
    public static ArrayList decodeDerSequence(byte[] bytes) {
        int valueStart;
        ArrayList arrayList = new ArrayList();
        // The first byte must be the SEQUENCE tag 48; anything else goes to
        // throwIllegalArgumentMessage.
        if (bytes[0] != 48) {
            TransferCurve.throwIllegalArgumentMessage("Expected SEQUENCE");
            return null;
        }
        // Example: 48, 7, 2, 1, 5, 3, 2, 0, 128 gives content length 7 starting at index 2, so the
        // loop stops at index 9 and the list holds 5 and then 128.
        Pair header = readDerLengthHeader(1, bytes);
        int contentLength = ((Number) header.first).intValue();
        int contentStart = ((Number) header.second).intValue() + 1;
        int end = contentLength + contentStart;
        int position = contentStart;
        while (position < end) {
            // Entries with a tag other than 2 or 3 are skipped by their length.
            int tag = bytes[position] & 255;
            int lengthOffset = position + 1;
            Pair elementHeader = readDerLengthHeader(lengthOffset, bytes);
            int elementLength = ((Number) elementHeader.first).intValue();
            valueStart = ((Number) elementHeader.second).intValue() + lengthOffset;

            if (tag != 2) {
                if (tag == 3) {

                    // For a BIT STRING only the byte after the unused-bits count is kept, as an
                    // Integer from 0 to 255.
                    arrayList.add(Integer.valueOf(bytes[valueStart + 1] & 255));

                }
            } else {
                byte[] valueBytes = ByteArrayUtils.copyOfRange(bytes, valueStart, elementLength + valueStart);
                // Signum 1 reads the bytes as an unsigned magnitude, so a leading zero byte adds
                // nothing and the value is never negative.
                BigInteger value = new BigInteger(1, valueBytes);
                arrayList.add(value);

            }
            // The next entry starts right after this one's value bytes.
            position = valueStart + elementLength;

        }
        return arrayList;
    }

    /**
     * Hashes the certificate's encoded public key with SHA-256, encodes the digest in Base64 and
     * prefixes "sha256/".
     */
    public static String sha256PublicKeyPin(X509Certificate cert) {
        int endIndex;
        Pattern2 pinHelper = Pattern2.empty;
        byte[] encodedPublicKey = cert.getPublicKey().getEncoded();
        encodedPublicKey.getClass();
        endIndex = encodedPublicKey.length;
        // Offset 0 and a count equal to the length cover the whole key, so the copy below holds
        // every encoded byte.
        ModifierNodeKt.checkOffsetAndCount(encodedPublicKey.length, 0L, endIndex);
        byte[] sliced = ByteArrayUtils.copyOfRange(encodedPublicKey, 0, endIndex);
        Pattern2 pinBytes = new Pattern2(sliced);
        Pattern2 pinSha256 = pinBytes.digest("SHA-256");
        String base64Pin = pinSha256.base64();
        return "sha256/".concat(base64Pin);
    }
}
