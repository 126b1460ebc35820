/*
 * An immutable record of the stored account. The bookmarkKey array is kept by reference and not
 * copied.
 */
package unnamed;

/**
 * The signed-in account of the account service, as it is stored: its session token, user name,
 * the key its bookmarks are encrypted with (null when it could not be had, with the reason in
 * bookmarkKeyError) and its nickname (the e-mail or login name, "" when unknown).
 */
public final class ProfileInfo {
    public final String sessionToken;
    public final String username;
    public final byte[] bookmarkKey;
    public final String bookmarkKeyError;
    public final String nickname;

    public ProfileInfo(String sessionToken, String username, byte[] bookmarkKey, String bookmarkKeyError, String nickname) {
        this.sessionToken = sessionToken;
        this.username = username;
        this.bookmarkKey = bookmarkKey;
        this.bookmarkKeyError = bookmarkKeyError;
        this.nickname = nickname;
    }

    /**
     * With defaults: bits 4, 8, 16 and 32 of mask leave bookmarkKey, unused, bookmarkKeyError and
     * nickname at their defaults (null, null, null and ""); unused is kept by no caller.
     */
    public ProfileInfo(String sessionToken, String username, byte[] bookmarkKey, Object unused, String bookmarkKeyError, String nickname, int mask) {
        // Bit 8 has no effect because unused is dropped, and bits 1 and 2 are ignored, so
        // sessionToken and username are always taken as given. For example, mask 36 (4 and 32)
        // yields a null bookmarkKey and an empty nickname, while bookmarkKeyError is kept as
        // passed.
        this(sessionToken, username, (mask & 4) != 0 ? null : bookmarkKey, (mask & 16) != 0 ? null : bookmarkKeyError,
                (mask & 32) != 0 ? "" : nickname);
    }
}
