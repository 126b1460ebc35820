/*
 * Compose pieces for profile pictures and small icons. ProfileAvatar draws a round box with a
 * placeholder and loads an avatar over it; MaterialIcon draws a tinted shield or loads an icon by
 * id; AsyncImage remembers an image request and shows it in a dialog; ToggleCircle and
 * actionButton are round clickable icon buttons. The restartable ones share a pattern: they encode
 * per-parameter change bits, skip when nothing changed, and store a restart object with the same
 * arguments when the composer returns a scope.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class ProfileComponents {
    // Shield colors for icon ids below 1000
    public static final Map shieldColors;

    static {
        // Five ids get colors: 100, 200, 300, 500 and 600.
        final Pair[] pairs = new Pair[5];
        final Long id100 = 100L;
        final long color100 = FloatMath.colorFromArgb(4280468830L);
        final ColorValue value100 = new ColorValue(color100);
        pairs[0] = new Pair(id100, value100);
        final Long id200 = 200L;
        final long color200 = FloatMath.colorFromArgb(4282090230L);
        final ColorValue value200 = new ColorValue(color200);
        pairs[1] = new Pair(id200, value200);
        final Long id300 = 300L;
        final long color300 = FloatMath.colorFromArgb(4293870660L);
        final ColorValue value300 = new ColorValue(color300);
        pairs[2] = new Pair(id300, value300);
        final Long id500 = 500L;
        final long color500 = FloatMath.colorFromArgb(4287931320L);
        final ColorValue value500 = new ColorValue(color500);
        pairs[3] = new Pair(id500, value500);
        final Long id600 = 600L;
        final long color600 = FloatMath.colorFromArgb(4293571336L);
        final ColorValue value600 = new ColorValue(color600);
        pairs[4] = new Pair(id600, value600);
        shieldColors = MapUtils.mapOf(pairs);
    }

    /**
     * Draws a circular avatar of the given size, with a placeholder icon and any image found for
     * profile loaded on top. A null profile gives only the placeholder. Bit 8 of defaultFlags
     * means bordered was not supplied and becomes false.
     */
    public static final void ProfileAvatar(final ClientInfo profile, final String name, final int size, boolean bordered, Composer composer, final int changedFlags, final int defaultFlags) {
        // The body sits in a try so the checked exception MessageDigest.getInstance can throw
        // leaves through sneakyThrow without a throws clause.
        try {
            name.getClass();
            composer.startRestartGroup(1355136043);
            // Each parameter owns a bit slot: profile gets 4 when its instance changed and 2
            // otherwise, name 32 or 16. Both are ORed onto the caller's bits.
            final int flags = changedFlags | (composer.changedInstance(profile) ? 4 : 2) | (composer.changed(name) ? 32 : 16);
            final int borderedDefault = defaultFlags & 0x8;
            int capacity;
            if (borderedDefault != 0) {
                // A defaulted bordered fills both bits of its slot, 0x400 and 0x800.
                capacity = flags | 0xC00;
            }
            else {
                capacity = flags | (composer.changedBoolean(bordered) ? 2048 : 1024);
            }
            // The second argument is false only when the masked bits equal 0x492: profile, name
            // and bordered unchanged (2, 16, 1024) plus 0x80 from the caller. A changed profile
            // (4) or a clear 0x80 makes it true.
            if (composer.shouldExecute(capacity & 0x1, (capacity & 0x493) != 0x492)) {
                if (borderedDefault != 0) {
                    bordered = false;
                }
                final ComposeModifier base = ModifierRoot.INSTANCE;
                final ComposeModifier composeModifier = bordered ? ShapeModifiers.border(base, 2.0f, ThemeColors.avatarBorder, Shapes.circle) : base;
                final ComposeModifier composeModifier3 = BackgroundModifiers.background(FloatMath.clip(SizeModifiers.size(base, size).then(composeModifier), Shapes.circle), FloatMath.colorFromArgb(4282335559L), ShapeModifiers.rectangle);
                final LayoutPolicy measurePolicy = Boxes.boxPolicy(AppUtil.center, false);
                final int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocalMap compoundKey = composer.currentLocalMap();
                final ComposeModifier composed = FloatMath.materializeModifier(composer, composeModifier3);
                LayoutNode.nodeFactory.getClass();
                // Opens the box node, creating a layout node while inserting and reusing the
                // current one otherwise. The setters then push measure policy, locals, key hash
                // and modifier, and composer.end(true) closes the node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.nodeFactory);
                }
                else {
                    composer.useNode();
                }
                NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(LayoutConstants.setLocals, composer, compoundKey);
                final Integer boxedHash = compoundKeyHash;
                NodeUpdater.set(LayoutConstants.setCompositeKeyHash, composer, boxedHash);
                NodeUpdater.reconcileKeyHash(composer);
                NodeUpdater.set(LayoutConstants.setModifier, composer, composed);
                final IconSpec o = IconsUtil.placeholderIcon();
                final long e = FloatMath.colorFromArgb(4287533719L);
                // The placeholder is emitted before any image, so a loaded picture sits over it.
                // Its size is 95% of the box, so a size of 40 gives 38.0.
                IconButtons.icon(o, null, SizeModifiers.size(base, (float)(size * 0.95)), e, composer, 3120, 0);
                Object model = null;
                if (profile != null) {
                    final String identity = profile.uniqueId;
                    final String avatarId = profile.base64HashClientUid;
                    final String avatarSource = profile.avatarFlag;
                    final CommandPatterns imageLinkPattern = ImageLinkUtils.IMAGE_LINK_PATTERN;
                    // A LinkedHashSet keeps the candidates in the order they are added and drops a
                    // path produced twice.
                    final LinkedHashSet set = new LinkedHashSet();
                    final Pattern pattern = Pattern.compile("^[a-p]{32,128}$");
                    pattern.getClass();
                    // avatarId counts only when it has 32 to 128 characters, each from a to p.
                    if (pattern.matcher(avatarId).matches()) {
                        set.add("/avatar_" + avatarId);
                    }
                    final Pattern pattern2 = Pattern.compile("^[A-Za-z0-9+/]{20,88}={0,2}$");
                    pattern2.getClass();
                    // identity is decoded only when it has 20 to 88 Base64 alphabet characters
                    // followed by at most two '='. A failed decode yields null and skips all
                    // hashed candidates.
                    final byte[] decode = pattern2.matcher(identity).matches() ? tryDecodeBase64(identity) : null;
                    if (decode != null) {
                        final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        // The raw decoded bytes count only when there are at least 16 of them; the
                        // same rule gates the digest of the decoded bytes below.
                        if (decode.length >= 16) {
                            set.add("/avatar_" + ImageLinkUtils.toLetterHex(decode));
                        }
                        final byte[] bytes = identity.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        // The SHA-256 digest of identity's UTF-8 text is added whenever decoding
                        // succeeded. digest() resets the MessageDigest, so the same instance can
                        // hash the decoded bytes next.
                        final byte[] digest = instance.digest(bytes);
                        digest.getClass();
                        set.add("/avatar_" + ImageLinkUtils.toLetterHex(digest));
                        if (decode.length >= 16) {
                            final byte[] digest2 = instance.digest(decode);
                            digest2.getClass();
                            set.add("/avatar_" + ImageLinkUtils.toLetterHex(digest2));
                        }
                    }
                    List paths = Lists.toList(set);
                    // Candidates are dropped when none were found or avatarFlag is empty. The code
                    // then falls back to the profile's avatar URL string, used only when it is
                    // non-empty.
                    if (paths.isEmpty() || avatarSource.length() <= 0) {
                        paths = null;
                    }
                    PictureRequest request;
                    if (paths != null) {
                        request = new PictureRequest(name, 0, paths, 4194304L, avatarSource);
                    }
                    else {
                        request = null;
                    }
                    if (request == null) {
                        final String avatarUrl = profile.myTeamSpeakAvatar;
                        if (avatarUrl.length() != 0) {
                            model = avatarUrl;
                        }
                    }
                    else {
                        model = request;
                    }
                }
                // The two replace groups have different keys, so switching between an image and no
                // image swaps groups rather than reusing slots.
                if (model != null) {
                    composer.startReplaceGroup(646816396);
                    AppUiUtils.loadImage(model, null, SizeModifiers.FILL_MAX_SIZE, ContentScales.forAvatar, composer, 1573296);
                    composer.end(false);
                }
                else {
                    composer.startReplaceGroup(646934909);
                    composer.end(false);
                }
                composer.end(true);
            }
            else {
                composer.skipToGroupEnd();
            }
            // Stores a ProfileAvatarRestart with the arguments when a scope is returned; bordered
            // is passed after any defaulting to false.
            final RecomposeScope t3 = composer.endRestartGroup();
            if (t3 != null) {
                t3.updateScope = new ProfileAvatarRestart(profile, name, size, bordered, changedFlags, defaultFlags);
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException so it can follow throw, which
            // tells the compiler this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an image request for model and option and remembers it, along with a float holder
     * starting at 1.0 and a mutable state holding LongBox(0). All three go to a dialog whose
     * content is a StreamScreenLambda. contentScale is not checked for changes here.
     */
    public static final void AsyncImage(final Object model, final ImageRequestOption option, final ValueProvider contentScale, Composer composer, final int changedFlags) {
        contentScale.getClass();
        composer.startRestartGroup(1008450379);
        // Slots: model 4 if changed and 2 if not, option 32 or 16. shouldExecute's second argument
        // is false only when the masked bits equal 0x92.
        final int flags = (composer.changedInstance(model) ? 4 : 2) | changedFlags | (composer.changedInstance(option) ? 32 : 16);
        if (composer.shouldExecute(flags & 0x1, (flags & 0x93) != 0x92)) {
            final Context context = (Context)composer.consume(AndroidLocals.CONTEXT);
            final Resources resources = (Resources)composer.consume(AndroidLocals.RESOURCES);
            // Uses | rather than || so both changed calls run every time, each recording its
            // argument.
            final boolean invalid = composer.changed(model) | composer.changed(option);
            Object value = composer.rememberedValue();
            final EmptyMarker empty = SharedHolder.defaultStyle;
            // The request is rebuilt when model or option changed or when nothing is remembered
            // yet, in which case the slot holds the SharedHolder.defaultStyle sentinel.
            if (invalid || value == empty) {
                final ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = model;
                // Both target dimensions are fixed at 4096 pixels, checked positive first,
                // whatever model is.
                Pixels.requirePositive(4096);
                final Pixels pixels = new Pixels(4096);
                Pixels.requirePositive(4096);
                final Pixels pixels2 = new Pixels(4096);
                final SizeSpec imageSize = new SizeSpec(pixels, pixels2);
                builder.sizeResolver = new FixedSizeResolver(imageSize);
                builder.precision = PrecisionMode.INEXACT;
                builder.option = option;
                value = builder.build();
                composer.updateRememberedValue(value);
            }
            final ProcessorSession s2 = (ProcessorSession)value;
            // The remembered values are read in sequence, so these reads must keep their order.
            // Unlike the request, the float holder and the state are created only once and are not
            // reset when model changes.
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                value2 = new FloatParcelable(1.0f);
                composer.updateRememberedValue(value2);
            }
            final FloatParcelable s3 = (FloatParcelable)value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty) {
                value3 = StateFactoryKt.mutableStateOf(new LongBox(0L));
                composer.updateRememberedValue(value3);
            }
            final MutableState offset = (MutableState)value3;
            ModifierNodeKt.dialog(contentScale, new DialogOptions(3), CertificateCleaner.composableLambda(-1097372190, new StreamScreenLambda(contentScale, s3, offset, s2, context, model, resources), composer), composer, 438);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateScope = new PeerTask(model, option, contentScale, changedFlags, (byte)11);
        }
    }

    /**
     * Draws nothing for ids of zero or below. Ids below 1000 get a shield tinted from
     * shieldColors, and ids from 1000 up to but not including 4294967296 (2^32) get an image
     * loaded from /icon_<id>. size defaults to 16.0 when bit 4 of defaultFlags is set.
     */
    public static final void MaterialIcon(final long iconId, final String name, float size, Composer composer, final int changedFlags, final int defaultFlags) {
        name.getClass();
        composer.startRestartGroup(869682079);
        int flags;
        // A slot is filled from the composer only when the caller left it empty, so bits already
        // known upstream are kept; for example changedFlags with 0x4 set skips the iconId check.
        if ((changedFlags & 0x6) == 0x0) {
            flags = (composer.changedLong(iconId) ? 4 : 2) | changedFlags;
        }
        else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0x0) {
            flags |= composer.changed(name) ? 32 : 16;
        }
        final int sizeDefault = defaultFlags & 0x4;
        if (sizeDefault != 0x0) {
            flags |= 0x180;
        }
        else if ((changedFlags & 0x180) == 0x0) {
            flags |= composer.changedFloat(size) ? 256 : 128;
        }
        if (composer.shouldExecute(flags & 0x1, (flags & 0x93) != 0x92)) {
            if (sizeDefault != 0x0) {
                size = 16.0f;
            }
            // Each early return ends the restart group itself and stores a MaterialIconRestart
            // with its own tag: 3 here, 0 for shields, 1 for ids past 2^32. The end at the bottom
            // is reached only on the image path or a skip.
            if (iconId <= 0L) {
                final RecomposeScope t = composer.endRestartGroup();
                if (t != null) {
                    t.updateScope = new MaterialIconRestart(iconId, name, size, changedFlags, defaultFlags, (byte)3);
                    return;
                }
                return;
            }
            final ComposeModifier base = ModifierRoot.INSTANCE;
            if (iconId < 1000L) {
                composer.startReplaceGroup(1456189776);
                final ColorValue colorValue = (ColorValue)ProfileComponents.shieldColors.get(iconId);
                if (colorValue == null) {
                    // An id below 1000 without a color, such as 400, opens and closes an empty
                    // group and draws nothing.
                    composer.startReplaceGroup(1456211227);
                    composer.end(false);
                }
                else {
                    composer.startReplaceGroup(1456211228);
                    final long a = colorValue.value;
                    IconSpec shield = IconCache.shield;
                    // The shield vector is built on first use and kept in IconCache.shield for all
                    // later calls.
                    if (shield == null) {
                        final VectorBuilder builder = new VectorBuilder("Filled.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        final int fillType = VectorDefaults.FILL_TYPE;
                        final SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                        final ArrayList nodes = new ArrayList<>(32);
                        // On a 24 by 24 viewport the path runs from (12,1) to (3,5), down 6 to
                        // (3,11), curves to (12,23) and on to (21,11), goes up to (21,5), and
                        // steps back by (-9,-4) to (12,1) before closing.
                        nodes.add(new MoveTo(12.0F, 1.0F));
                        nodes.add(new LineTo(3.0F, 5.0F));
                        nodes.add(new RelativeVerticalLineTo(6.0F));
                        nodes.add(new RelativeCurveTo(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
                        nodes.add(new RelativeCurveTo(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
                        nodes.add(new VerticalLineTo(5.0F));
                        nodes.add(new RelativeLineTo(-9.0F, -4.0F));
                        nodes.add(ClosePath.INSTANCE);
                        VectorBuilder.addPath(builder, nodes, 0, fill);
                        shield = builder.build();
                        IconCache.shield = shield;
                    }
                    IconButtons.icon(shield, null, SizeModifiers.size(base, size), a, composer, 48, 0);
                    composer.end(false);
                }
                composer.end(false);
                final RecomposeScope t1 = composer.endRestartGroup();
                if (t1 != null) {
                    t1.updateScope = new MaterialIconRestart(iconId, name, size, changedFlags, defaultFlags, (byte)0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1456331043);
            composer.end(false);
            final CommandPatterns imageLinkPattern = ImageLinkUtils.IMAGE_LINK_PATTERN;
            PictureRequest request = null;
            String s;
            // The lower bound always holds here. The upper bound turns away ids of 2^32 or more,
            // such as 5000000000, which end with no image.
            if (1000L <= iconId && iconId < 4294967296L) {
                s = "/icon_" + iconId;
            }
            else {
                s = null;
            }
            if (s != null) {
                request = new PictureRequest(name, 0, ChannelUtils.listOf(s), 1048576L, "");
            }
            if (request == null) {
                final RecomposeScope t2 = composer.endRestartGroup();
                if (t2 != null) {
                    t2.updateScope = new MaterialIconRestart(iconId, name, size, changedFlags, defaultFlags, (byte)1);
                    return;
                }
                return;
            }
            AppUiUtils.loadImage(request, null, SizeModifiers.size(base, size), ContentScales.forIcon, composer, 1572920);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope t3 = composer.endRestartGroup();
        if (t3 != null) {
            t3.updateScope = new MaterialIconRestart(iconId, name, size, changedFlags, defaultFlags, (byte)2);
        }
    }

    /**
     * A 44-unit circular button on a fixed background color with a 24-unit icon. A tap runs
     * composableDefChan only while selected is false, and a selected icon takes a fixed tint
     * instead of white.
     */
    public static final void ToggleCircle(final IconSpec iconSpec, final String description, final boolean selected, final ValueProvider composableDefChan, Composer composer, final int changedFlags) {
        composer.startRestartGroup(-720218301);
        final int flags = (composer.changed(iconSpec) ? 4 : 2) | changedFlags | (composer.changed(description) ? 32 : 16);
        // selected is checked only when the caller left its 0x180 slot empty; composableDefChan
        // always gets 2048 or 1024.
        final int pairs = ((changedFlags & 0x180) == 0x0 ? flags | (composer.changedBoolean(selected) ? 256 : 128) : flags) | (composer.changedInstance(composableDefChan) ? 2048 : 1024);
        if (composer.shouldExecute(pairs & 0x1, (pairs & 0x493) != 0x492)) {
            final ComposeModifier base = ModifierRoot.INSTANCE;
            // clickable receives !selected, so a selected circle ignores taps.
            final ComposeModifier composeModifier3 = EffectsUtil.clickable(BackgroundModifiers.background(FloatMath.clip(SizeModifiers.size(base, 44.0f), Shapes.circle), FloatMath.colorOfArgb(1711276032), ShapeModifiers.rectangle), !selected, null, composableDefChan, 14);
            final LayoutPolicy measurePolicy = Boxes.boxPolicy(AppUtil.center, false);
            final int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap compoundKey = composer.currentLocalMap();
            final ComposeModifier composed = FloatMath.materializeModifier(composer, composeModifier3);
            LayoutNode.nodeFactory.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, compoundKey);
            final Integer boxedHash = compoundKeyHash;
            NodeUpdater.set(LayoutConstants.setCompositeKeyHash, composer, boxedHash);
            NodeUpdater.reconcileKeyHash(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, composed);
            long e;
            if (selected) {
                e = FloatMath.colorFromArgb(2164260863L);
            }
            else {
                e = ColorValue.WHITE;
            }
            // The icon's change bits reuse the caller's iconSpec (0xE) and description (0x70)
            // slots in the same positions and fill its third slot with 0x180.
            IconButtons.icon(iconSpec, description, SizeModifiers.size(base, 24.0f), e, composer, pairs & 0xE | 0x180 | pairs & 0x70, 0);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope t2 = composer.endRestartGroup();
        if (t2 != null) {
            t2.updateScope = new ForwardingSuspendLambda(iconSpec, description, selected, composableDefChan, changedFlags, (byte)1);
        }
    }

    /**
     * A round 40 dp button on a translucent black disc showing icon in white, described by label; a
     * tap runs onClick unless busy, and while busy the icon is faded.
     */
    public static void actionButton(IconSpec icon, String label, boolean busy, ValueProvider onClick, Composer composer, int changed) {
        // A replace group rather than a restart group, so no restart object is stored and the node
        // is closed with endNode.
        composer.startReplaceGroup(-1930468120);
        ComposeModifier modifier = EffectsUtil.clickable(BackgroundModifiers.background(FloatMath.clip(SizeModifiers.size(ModifierRoot.INSTANCE, 40.0F), Shapes.circle),
                ColorValue.fromArgb(0x99000000), Shapes.circle), !busy, null, onClick, 0);
        ComposerState policy = Boxes.boxPolicy(AppUtil.center, false);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // The faded tint is white at 0.38 alpha.
        IconButtons.icon(icon, label, null, busy ? ColorValue.withAlpha(0.38F, ColorValue.white) : ColorValue.white, composer, 0, 4);
        composer.endNode();
        composer.endReplaceGroup();
    }

    // Decodes Base64 text, or returns null when it is not valid Base64
    private static byte[] tryDecodeBase64(String text) {
        try {
            // The pattern checked in ProfileAvatar does not enforce a length that is a multiple of
            // four, so this decoder can still reject text that passed it.
            return Base64.getDecoder().decode(text);
        }
        catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the throwable is rethrown
        // unchanged.
        throw (T) thrown;
    }
}
