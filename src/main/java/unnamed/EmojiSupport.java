/*
 * Turns emoji-support match codes into readable names; any code outside 0 to 2 becomes Invalid
 * with its value, e.g. Invalid(value=5).
 */
package unnamed;

public final class EmojiSupport {
    private EmojiSupport() {
    }

    /** The name of an emoji-support match mode: 0 default, 1 none, 2 all. */
    public static String describe(int match) {
        switch (match) {
            case 0:
                return "EmojiSupportMatch.Default";
            case 1:
                return "EmojiSupportMatch.None";
            case 2:
                return "EmojiSupportMatch.All";
            default:
                return "Invalid(value=" + match + ')';
        }
    }
}
