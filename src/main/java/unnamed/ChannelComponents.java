/*
 * Unrelated static helpers: building an Android Bundle from key-value pairs, cutting match and
 * segment lists, and two composable text blocks, one for settings sections and one for empty
 * lists. The protected constructor leaves only subclasses able to create an instance. Each
 * composable wraps its output in one replace group, and the start and end calls of that group must
 * stay paired.
 */
package unnamed;

/**
 * Static helpers; channelTitleStyle is the marker a delayed node holds in place of its heap once
 * it has been disposed.
 */
public class ChannelComponents {
    public static final Object channelTitleStyle = new CoroutineKey("REMOVED_TASK");

    protected ChannelComponents() {
    }

    /**
     * A bundle of the pairs' (key, value) entries, each put with the Bundle method of its value's
     * type; a value of a type a Bundle cannot hold throws IllegalArgumentException.
     */
    public static android.os.Bundle bundleOf(Pair... pairs) {
        // Sized by the number of pairs; a later pair with a key already used overwrites the
        // earlier value.
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (Pair pair : pairs) {
            // Keys are cast to String, so a pair whose first element is not a String throws
            // ClassCastException.
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value is stored as a null String, so the key is present with no value.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                // String is tested before CharSequence, so plain strings keep their String type in
                // the bundle.
                bundle.putString(key, (String) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                // Reached only by values that are neither Parcelable nor Serializable, nor any of
                // the types tested above.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /**
     * The match at the cursor of source, as a list: its offset and line. The list is empty when
     * start is set and the cursor lies before it.
     */
    public static java.util.List createMatch(SourceText source, Integer start, int index, int line) {
        // Example: start 10 and index 7 give an empty list; start null, or an index of 12, gives a
        // list of one Pair holding index and line.
        if (start != null && index < start) {
            return ChannelUtils.listOf();
        }
        return ChannelUtils.listOf(new Pair(index, line));
    }

    /**
     * The entries of editor from index start (0 when null) up to end, only those of group when
     * it is set.
     */
    public static java.util.List segments(ChannelEditor editor, Integer start, int end, Integer group) {
        java.util.ArrayList result = new java.util.ArrayList();
        // The loop also stops at the list's size, so an end beyond it stops at the last entry; a
        // start at or past end gives an empty list.
        for (int i = start != null ? start : 0; i < end && i < editor.segments.size(); i++) {
            ListSegment segment = (ListSegment) editor.segments.get(i);
            // equals compares group ids by value, so a boxed id matches even when it is a
            // different Integer object.
            if (group == null || group.equals(segment.groupId)) {
                result.add(segment);
            }
        }
        return result;
    }

    /**
     * A section label in a settings column: the text small, semi-bold and in the accent colour,
     * padded above so sections stand apart. Bit 2 of defaults leaves out modifier.
     */
    public static void showSimpleDialog(String text, ComposeModifier modifier, Composer composer, int changed, int defaults) {
        // This key must stay paired with the endReplaceGroup below; the two calls bracket
        // everything this method emits.
        composer.startReplaceGroup(1822436915);
        // Example: defaults 2 uses ModifierRoot.INSTANCE even when a modifier is passed; defaults
        // 0 with a null modifier does the same.
        ComposeModifier base = (defaults & 2) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        // changed & 0xe passes on only the change bits of the text argument.
        Texts.text(text, UiTokens.paddingEdges(base, 4.0F, 20.0F, 4.0F, 6.0F, 0), ThemeColors.accent, ImageText.sp(13), null, FontWeightValue.semiBold, 0L,
                null, 0L, 0, false, 0, 0, null, composer, changed & 0xe, 0, 262096);
        composer.endReplaceGroup();
    }

    /**
     * The message of an empty list: the title in bold over a muted line of body text, padded, with
     * action (when given) under them. Bits 4 and 8 of defaults leave out modifier and action.
     */
    public static void showMessageDialog(String title, String body, ComposeModifier modifier, ComposableLambda action, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1408871066);
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        Texts.text(title, UiTokens.paddingEdges(base, 16.0F, 24.0F, 16.0F, 6.0F, 0), ThemeColors.title, ImageText.sp(16), null, FontWeightValue.bold, 0L,
                null, 0L, 0, false, 0, 0, null, composer, changed & 0xe, 0, 262096);
        // (changed >> 3) & 0xe moves the body argument's change bits into the first slot of this
        // text call.
        Texts.text(body, UiTokens.paddingEdges(ModifierRoot.INSTANCE, 16.0F, 0.0F, 16.0F, 16.0F, 0), ThemeColors.textMuted, ImageText.sp(13), null, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, (changed >> 3) & 0xe, 0, 262128);
        // Bit 8 of defaults drops action even when one is passed; when it runs, it is invoked with
        // changed 0.
        if ((defaults & 8) == 0 && action != null) {
            action.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }
}
