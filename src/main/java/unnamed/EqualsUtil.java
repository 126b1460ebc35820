/*
 * Collects unrelated static helpers: null-safe equality and its aliases, integer and float
 * comparison, reading a stream to its end, padding shortcuts, the emoji-font provider lookup,
 * cursor-box reporting for a text field, and a minimal text field composable with its two helper
 * classes. It also holds the shared TrackedComposable constants for the app content and the
 * close-button labels. The helpers share no state. Apart from those constants and textFieldBox,
 * which are created once when the class loads, each method works only on its arguments.
 */
package unnamed;

/**
 * Static helpers of the language layer: null-safe equality and comparisons.
 */
public class EqualsUtil {
    /**
     * Protected, so the class is not instantiated directly but can still be subclassed.
     */
    protected EqualsUtil() {
    }

    /** Reads the stream to its end; the stream is left open. */
    public static byte[] readBytes(java.io.InputStream in) throws java.io.IOException {
        // The buffer starts at 8192 bytes or at the stream's available() estimate, whichever is
        // larger. available() is only a hint, and the buffer still grows as more bytes arrive.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(8192, in.available()));
        byte[] buffer = new byte[8192];
        int count;
        // The loop ends only when read returns -1. A read of zero bytes just loops again.
        while ((count = in.read(buffer)) >= 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /** The activity's whole content: the main screen. */
    public static final TrackedComposable appContent = new TrackedComposable(-1418463371, false, new AppContentLambda());

    /**
     * The labels of the text buttons that close the panels of VisibilityToggleAction's kinds 4 to
     * 7 (each flips its panel's shown flag).
     */
    public static final TrackedComposable lambdaBlockO = new TrackedComposable(-1730463281, false, new ResourceLabel(app.shengqiao.ts.debug.R.string.close));
    public static final TrackedComposable lambdaBlockR = new TrackedComposable(-1730463282, false, new ResourceLabel(app.shengqiao.ts.debug.R.string.close));
    public static final TrackedComposable lambdaBlockT = new TrackedComposable(-1730463283, false, new ResourceLabel(app.shengqiao.ts.debug.R.string.close));
    public static final TrackedComposable lambdaBlockW = new TrackedComposable(-1730463284, false, new ResourceLabel(app.shengqiao.ts.debug.R.string.close));

    /** True when both are null or {@code a.equals(b)}. */
    /** A read-only view of list. */
    public static java.util.List toUnmodifiable(java.util.List list) {
        // Changes made to list still show through the view; only writes made through the view are
        // refused.
        return java.util.Collections.unmodifiableList(list);
    }

    public static boolean areEqual(Object a, Object b) {
        // When a is not null only a's equals is consulted, so an asymmetric equals can make
        // areEqual(a, b) and areEqual(b, a) disagree. areEqual(null, x) is true only when x is
        // null.
        return a == null ? b == null : a.equals(b);
    }

    /** modifier, then padding of all dp on every side, as PaddingModifiers.padding. */
    public static ComposeModifier padding(ComposeModifier modifier, float all) {
        return PaddingModifiers.padding(modifier, all);
    }

    /** modifier, then padding on each side, as PaddingModifiers.paddingMasked. */
    public static ComposeModifier paddingWithDefaults(ComposeModifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifiers.paddingMasked(modifier, start, top, end, bottom, mask);
    }

    /** modifier, then horizontal and vertical padding, as PaddingModifiers.paddingSymmetricMasked. */
    public static ComposeModifier withInsets(ComposeModifier modifier, float horizontal, float vertical, int mask) {
        return PaddingModifiers.paddingSymmetricMasked(modifier, horizontal, vertical, mask);
    }

    /**
     * equal, isEqual, g and equalsSafe all forward to areEqual and give identical results.
     */
    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean g(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Thrown where a late-initialized property is read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Always throws an IllegalStateException that names the property, so this never returns
        // normally.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Float.compare: NaN equals itself and is greater than everything, -0 is less than 0. */
    public static int compare(float a, float b) {
        // Example: compare(0.0f, -0.0f) is 1 and compare(NaN, 1f) is 1, whereas the < and ==
        // operators treat these pairs differently.
        return Float.compare(a, b);
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareInts(int a, int b) {
        // Unlike subtracting, this cannot overflow: Integer.MIN_VALUE - 1 would wrap to a positive
        // value, but here it gives -1.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * The emoji font setup of the device: a system app's provider answering
     * "androidx.content.action.LOAD_EMOJI_FONT", asked for the emoji font with its own signing
     * certificates. Null when no such provider is installed.
     */
    public static FontResult findProvider(android.content.Context context) {
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = packageManager.queryIntentContentProviders(new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            // Only providers inside system apps qualify. A result whose providerInfo or
            // applicationInfo is missing is skipped as well.
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                // GET_SIGNATURES reads the package's signing certificates, which go into the
                // request, so the font request is tied to this provider's own certificates.
                android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES);
                java.util.ArrayList<byte[]> certificates = new java.util.ArrayList<>();
                for (android.content.pm.Signature signature : packageInfo.signatures) {
                    certificates.add(signature.toByteArray());
                }
                // The certificate list is wrapped in a one-element outer list, because FontRequest
                // takes a list of certificate sets.
                android.provider.FontRequest request = new android.provider.FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", java.util.Collections.singletonList(certificates));
                return new FontResult(new FontRequestHolder(context, request));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A package that disappeared between the query and this lookup is logged, and the
                // next provider is tried.
                android.util.Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        // The first qualifying provider wins. The result is null when no provider answered or none
        // qualified.
        return null;
    }

    /**
     * Tells the field's open input session where the focused character sits, in root coordinates:
     * the box of the character at the selection's far end (the one before it at the end of the
     * text; a one-pixel line at the start of empty text). Nothing happens without focus, layout or
     * session.
     */
    public static void syncState(LegacyTextFieldState state, TextFieldValue value, EditorConfig offsetMapping) {
        TextLayoutProxy layoutHolder = state.getLayoutHolder();
        Coordinator coordinates = state.layoutResult;
        ActiveSession session = state.controller;
        if (layoutHolder == null || layoutHolder.layoutResult == null || coordinates == null || session == null
                || !state.hasFocus()) {
            return;
        }
        java.util.List paragraphs = layoutHolder.layoutResult.paragraphs.paragraphInfos;
        if (paragraphs.isEmpty()) {
            return;
        }
        // Only the first paragraph's layout is used, so the offsets are taken as falling within
        // it.
        android.text.Layout layout = ((ParagraphInfo) paragraphs.get(0)).paragraph.layout;
        int length = layout.getText().length();
        // The larger of the selection's start and end is its far end whichever way it was dragged,
        // then mapped through offsetMapping into offsets of the shown text.
        int offset = offsetMapping.toTransformed(Math.max(TextRange.start(value.selection), TextRange.end(value.selection)));
        float left;
        float top;
        float right;
        float bottom;
        if (length == 0) {
            left = 0.0F;
            top = 0.0F;
            right = 1.0F;
            bottom = layout.getLineBottom(0);
        } else {
            // Example with length 5: offset 5 gives index 4, the last character; offset 2 gives 2;
            // offset 7 gives 6, which the min clamps to 4.
            int index = Math.min(offset < length ? offset : offset - 1, length - 1);
            int line = layout.getLineForOffset(index);
            float start = layout.getPrimaryHorizontal(index);
            // The right edge is the next character's x. When index is the last character of a
            // wrapped line, the line's right edge is used instead, since the next offset starts
            // the following line.
            float end = index + 1 < layout.getLineEnd(line) || index + 1 == length
                    ? layout.getPrimaryHorizontal(index + 1) : layout.getLineRight(line);
            // min and max keep the box well formed for right-to-left text, where end can lie to
            // the left of start.
            left = Math.min(start, end);
            right = Math.max(start, end);
            top = layout.getLineTop(line);
            bottom = layout.getLineBottom(line);
        }
        // Only the top-left corner goes through localToRoot; the width and height are taken
        // straight from the layout box.
        long origin = coordinates.localToRoot(DrawScope.pack(left, top));
        float x = DrawScope.unpackX(origin);
        float y = DrawScope.unpackY(origin);
        // Only the session its service still holds may reach the input method.
        if (session.service.active.get() == session) {
            session.service.handler.onRectChanged(new Bounds(x, y, x + (right - left), y + (bottom - top)));
        }
    }

    /**
     * A shape with corners rounded by radius dp. Bits 0 to 2 of defaults mark topEnd, bottomEnd and
     * bottomStart as left to their default, which is the radius of topStart.
     */
    public static CornerRadii createRadii(float radius, int defaults) {
        return new CornerRadii(radius, radius, radius, radius);
    }

    /** The policy of a text field's box: its decoration laid out from the top start corner. */
    private static final LayoutPolicy textFieldBox = new LayoutPolicy(new BiasAlignment(-1.0F, -1.0F), false);

    /**
     * The core of a text field: value's text, shown through visualTransformation in style (wrapped
     * when softWrap, in minLines to maxLines lines) as the inner field that decorationBox places
     * among its decorations, all in one box sized by modifier. A tap on the box while enabled
     * focuses the field and opens the keyboard imeOptions asks for; each edit of the text reaches
     * onValueChange as the new TextFieldValue, and onTextLayout hears of each layout of the text.
     * The field draws no cursor, so cursorBrush is not used, nor are interactionSource and
     * keyboardActions: an IME action ends the editing.
     */
    public static void BasicTextField(TextFieldValue value, ActionCallback2 onValueChange, ComposeModifier modifier, TextStyleSpec style,
            VisualTransformSpec visualTransformation, ActionCallback2 onTextLayout, TextShape interactionSource, SolidColor cursorBrush, boolean softWrap,
            int maxLines, int minLines, FocusRequest imeOptions, Object keyboardActions, boolean enabled, ComposableFunction3 decorationBox,
            Composer composer, int changed, int changed1) {
        composer.startReplaceGroup(-1220154418);
        Object remembered = composer.rememberedValue();
        // The remembered slot holds SharedHolder.defaultStyle until a value is stored, so the
        // session is created on the first composition and reused afterwards.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new TextFieldSession();
            composer.updateRememberedValue(remembered);
        }
        TextFieldSession session = (TextFieldSession) remembered;
        // Every composition hands the session the current text, a fresh reporter and imeOptions,
        // so a changed callback or option reaches the existing session without recreating it.
        session.update(value.getText(), new FieldEditReporter(session, onValueChange), imeOptions);
        // The field element is chained after the caller's modifier, clickable wraps both, and
        // session is passed as the click handler.
        ComposeModifier field = EffectsUtil.clickable(modifier.then(new TextFieldModifierElement(session.adapter)), enabled, null, session, 0);
        // A null visualTransformation falls back to NONE. filter produces the text that is shown,
        // which is what the layout measures.
        String shown = (visualTransformation != null ? visualTransformation : VisualTransformSpec.NONE).filter(value.getText());
        // Overflow 1 clips the text to the field.
        TextElement text = new TextElement(new TextContent(shown), style, 1, softWrap, maxLines, minLines, onTextLayout);
        int hash = Long.hashCode(composer.compoundKeyHash);
        ComposeModifier materialized = FloatMath.materialize(composer, field);
        CompositionLocalMap locals = composer.currentLocalMap();
        composer.startReusableNode();
        // A node is created only while inserting. On recomposition the existing node is reused,
        // and the setters below update it.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, textFieldBox);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, hash);
        // decorationBox runs inside this node, so everything it emits, the inner field included,
        // becomes a child of the box.
        decorationBox.invoke(new InnerTextField(text), composer, 0);
        // These calls close, in reverse order, what startReusableNode and startReplaceGroup
        // opened, keeping the composer's groups balanced.
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The text of a text field, laid out and drawn by its element. */
    static final class InnerTextField implements ComposableLambda {
        private final TextElement text;

        InnerTextField(TextElement text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Spacers.spacer((Composer) composer, text);
            return Unit.INSTANCE;
        }
    }

    /** Hands a text field's edited text on as its session's new value, selection included. */
    static final class FieldEditReporter implements ActionCallback2 {
        private final TextFieldSession session;
        private final ActionCallback2 onValueChange;

        FieldEditReporter(TextFieldSession session, ActionCallback2 onValueChange) {
            this.session = session;
            this.onValueChange = onValueChange;
        }

        @Override
        public Object invoke(Object text) {
            // The text argument goes unused: onValueChange gets session.value as it stands at the
            // time of the call, so the session must store the edit before invoking this.
            return onValueChange.invoke(session.value);
        }
    }
}
