/*
 * Immutable value for two paragraph options, font-padding inclusion and an emoji-support mode
 * number, with value equality and one shared DEFAULT instance.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle DEFAULT;
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The no-argument form gives the same values as DEFAULT: padding off and emoji mode 0.
     */
    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) other;
        return this.includeFontPadding == platformParagraphStyle.includeFontPadding && this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(padding) + mode; for example, padding true
        // (Boolean.hashCode 1231) with mode 0 gives 38161.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    public final String toString() {
        // The emoji mode is printed through EmojiSupport.describe rather than as the raw int.
        String description = EmojiSupport.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + description + ")";
    }

    static {
        DEFAULT = new PlatformParagraphStyle(0, false);
    }
}
