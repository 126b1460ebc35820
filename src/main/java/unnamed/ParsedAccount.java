/*
 * Holds a chat server domain, password and login, and builds the full user id from them.
 */
package unnamed;

/**
 * The chat credentials the account service hands out: the chat server's domain, the chat password
 * and the chat login, which is either the full user id or its local part.
 */
public final class ParsedAccount {
    public final String server;
    public final String secret;
    public final String login;

    public ParsedAccount(String server, String secret, String login, byte kind) {
        this.server = server;
        this.secret = secret;
        this.login = login;
    }

    /** The full user id: the login when it already starts with '@', else "@login:server". */
    public String userId() {
        // For login "u1" and server "s" this gives "@u1:s"; a login of "@u1:s" is returned
        // unchanged.
        return login.startsWith("@") ? login : "@" + login + ":" + server;
    }
}
