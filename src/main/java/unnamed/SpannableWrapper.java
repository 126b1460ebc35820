/*
 * Forwards setSpan and toString to the wrapped Spannable, so spans set through it land directly on
 * that object.
 */
package unnamed;

import android.text.Spannable;

/**
 * The text that match spans are put on: the caller's own Spannable, or a copy of plain text.
 */
public final class SpannableWrapper {
    public final Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    /**
     * The flags are passed through unchanged and keep Spannable's own meanings.
     */
    public final void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }

    @Override
    public final String toString() {
        return spannable.toString();
    }
}
