/*
 * An immutable record of five strings, set once in the constructor. It has no equals or hashCode
 * of its own, so instances compare by identity.
 */
package unnamed;

/**
 * A favourite server as the account service syncs it: its id, shown name, address, the nickname
 * to join with and the server password.
 */
public final class Bookmark {
    public final String id;
    public final String name;
    public final String address;
    public final String nickname;
    public final String password;

    public Bookmark(String id, String name, String address, String nickname, String password) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.nickname = nickname;
        this.password = password;
    }
}
