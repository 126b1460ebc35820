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
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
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
        if (start != null && index < start) {
            return ChannelUtils.listOf();
        }
        return ChannelUtils.listOf(new Pair(index, line));
    }
}
