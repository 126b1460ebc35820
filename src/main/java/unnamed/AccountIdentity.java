/*
 * An immutable value whose fields are all set by the constructor. serverPattern needs at least two
 * dot-separated labels, each 1 to 63 characters that neither start nor end with a hyphen, then an
 * optional colon and one to five digits. So "a.b:80" fits it while a single label such as "a" does
 * not.
 */
package unnamed;

/**
 * The chat account that the account service handed out for a signed-in user: its server domain,
 * user id and chat password, with the session token and user name of the account it belongs to.
 */
public final class AccountIdentity {
    public static final AccountIdentityCompanion Companion = new AccountIdentityCompanion();
    /** A chat server's domain: dot-separated host name labels of letters, digits and inner hyphens, with an optional port. */
    public static final CommandPatterns serverPattern =
            new CommandPatterns("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)+(:[0-9]{1,5})?");

    public final String domain;
    public final String userId;
    public final String chatPassword;
    public final String sessionToken;
    public final String username;

    public AccountIdentity(String domain, String userId, String chatPassword, String sessionToken, String username) {
        this.domain = domain;
        this.userId = userId;
        this.chatPassword = chatPassword;
        this.sessionToken = sessionToken;
        this.username = username;
    }
}
