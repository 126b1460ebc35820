/*
 * Holds one saved server in fields set once by the constructor. channel is an Object, so a reader
 * casts it to whatever its caller stored, and a null port means the default is used.
 */
package unnamed;

/**
 * A favourite server: its shown name, address, the user name to sign in with, the server password,
 * the channel to join (or, in the favourite dialog, the connect-automatically flag) and a
 * file-transfer port, null when the default is used.
 */
public final class AccountEntry {
    public final String name;
    public final String address;
    public final String user;
    public final String password;
    public final Object channel;
    public final Integer port;

    public AccountEntry(String name, String address, String user, String password, Object channel, Integer port) {
        this.name = name;
        this.address = address;
        this.user = user;
        this.password = password;
        this.channel = channel;
        this.port = port;
    }
}
