package unnamed;

import android.text.Spanned;

public final class SpanUtils {
    private SpanUtils() {
    }

    /** Whether spanned carries at least one span of type anywhere. */
    public static boolean hasSpanType(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}
