/*
 * Holds one entry as four immutable strings; the constructor's mask only decides whether the given
 * password is kept.
 */
package unnamed;

/**
 * A server the user connected to lately, as the recent-servers list keeps it: its address, the
 * name it reported and the nickname used.
 */
public final class RecentServer {
    public final String address;
    public final String name;
    public final String nickname;
    public final String password;

    /** Bit 3 of mask takes the default, no password, in place of the password given. */
    public RecentServer(String address, String name, String nickname, String password, int mask) {
        this.address = address;
        this.name = name;
        this.nickname = nickname;
        // With mask 8 the password becomes null whatever was passed; with mask 0 it is kept as
        // given.
        this.password = (mask & 8) != 0 ? null : password;
    }
}
