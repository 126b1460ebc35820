package unnamed;

/**
 * The chat account that the account service handed out for a signed-in user: its server domain,
 * user id and chat password, with the session token and user name of the account it belongs to.
 */
public final class AccountIdentity {
    public static final AccountIdentityCompanion Companion = new AccountIdentityCompanion();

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
