package unnamed;

/**
 * Static helpers of the language layer: null-safe equality and comparisons.
 */
public class EqualsUtil {
    protected EqualsUtil() {
    }


    /** True when both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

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
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Float.compare: NaN equals itself and is greater than everything, -0 is less than 0. */
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareInts(int a, int b) {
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
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES);
                java.util.ArrayList<byte[]> certificates = new java.util.ArrayList<>();
                for (android.content.pm.Signature signature : packageInfo.signatures) {
                    certificates.add(signature.toByteArray());
                }
                android.provider.FontRequest request = new android.provider.FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", java.util.Collections.singletonList(certificates));
                return new FontResult(new FontRequestHolder(context, request));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                android.util.Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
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
        android.text.Layout layout = ((ParagraphInfo) paragraphs.get(0)).paragraph.layout;
        int length = layout.getText().length();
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
            int index = Math.min(offset < length ? offset : offset - 1, length - 1);
            int line = layout.getLineForOffset(index);
            float start = layout.getPrimaryHorizontal(index);
            float end = index + 1 < layout.getLineEnd(line) || index + 1 == length
                    ? layout.getPrimaryHorizontal(index + 1) : layout.getLineRight(line);
            left = Math.min(start, end);
            right = Math.max(start, end);
            top = layout.getLineTop(line);
            bottom = layout.getLineBottom(line);
        }
        long origin = coordinates.localToRoot(DrawScope.pack(left, top));
        float x = DrawScope.unpackX(origin);
        float y = DrawScope.unpackY(origin);
        // Only the session its service still holds may reach the input method.
        if (session.service.active.get() == session) {
            session.service.handler.onRectChanged(new Bounds(x, y, x + (right - left), y + (bottom - top)));
        }
    }
}
