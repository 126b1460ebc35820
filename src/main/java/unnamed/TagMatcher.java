/*
 * Checks whether a slice of text equals a stored string. On a match it rewrites the flags of the
 * given MatchState and returns false; a mismatch leaves the state alone and returns true. toString
 * shows tag 1 as the value in angle brackets.
 */
package unnamed;

import android.text.TextUtils;

public final class TagMatcher implements TagFilter {
    public final byte tag;
    public final String value;

    public TagMatcher(String value, byte tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object unwrap() {
        return this;
    }

    @Override
    public boolean matchSpan(CharSequence span, int start, int end, MatchState state) {
        // Compares only the characters from start up to but not including end, by content through
        // TextUtils.equals rather than by reference.
        CharSequence actual = span.subSequence(start, end);
        if (TextUtils.equals(actual, value)) {
            // Keep the low two flag bits and set bit 4
            state.flags = (state.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String result;

        switch (this.tag) {
            case 1:
                result = "<" + value + ">";
                break;
            default:
                result = super.toString();
                break;
        }

        return result;
    }

}
