/*
 * A value type compared field by field. Its hash folds each field in declaration order with a
 * factor of 31. The secondary constructor applies defaults from a bit mask, and clearDefault
 * derives a copy without the default flag.
 */
package unnamed;

/**
 * A saved server: its address, the nickname to connect with (null for the usual one), the name
 * shown for it, the server password, the port (null for the address's own or the default one)
 * and whether it is the default server, of which there is at most one.
 */
public final class Contact {
    public final String address;
    public final String nickname;
    public final String name;
    public final String password;
    public final Integer port;
    public final boolean isDefault;

    public Contact(String address, String nickname, String name, String password, Integer port, boolean isDefault) {
        this.address = address;
        this.nickname = nickname;
        this.name = name;
        this.password = password;
        this.port = port;
        this.isDefault = isDefault;
    }

    /**
     * A contact of the given values, the name before the nickname; bits of mask take the defaults
     * instead: 2 no name, 8 no password, 16 no port, 32 not the default server.
     */
    public Contact(String address, String name, String nickname, String password, int mask) {
        // Only bits 2 and 8 are read here. Port is always null and isDefault always false whatever
        // the mask, and other bits are ignored. The parameter order differs from the primary
        // constructor: name comes before nickname. Example: mask 10 gives an empty name and an
        // empty password.
        this(address, nickname, (mask & 2) != 0 ? "" : name, (mask & 8) != 0 ? "" : password, null, false);
    }

    /** contact as it is, but not the default server. */
    public static Contact clearDefault(Contact contact) {
        // Returns the same instance when nothing needs to change, so callers may get back the
        // object they passed in.
        if (!contact.isDefault) {
            return contact;
        }
        return new Contact(contact.address, contact.nickname, contact.name, contact.password, contact.port, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) other;
        return EqualsUtil.areEqual(address, contact.address) && EqualsUtil.areEqual(nickname, contact.nickname)
                && EqualsUtil.areEqual(name, contact.name) && EqualsUtil.areEqual(password, contact.password)
                && EqualsUtil.areEqual(port, contact.port) && isDefault == contact.isDefault;
    }

    @Override
    public int hashCode() {
        int result = address == null ? 0 : address.hashCode();
        result = result * 31 + (nickname == null ? 0 : nickname.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (password == null ? 0 : password.hashCode());
        result = result * 31 + (port == null ? 0 : port.hashCode());
        return result * 31 + Boolean.hashCode(isDefault);
    }

    @Override
    public String toString() {
        // The password is left out of the printed form, although equals and hashCode include it.
        return "Contact(address=" + address + ", nickname=" + nickname + ", name=" + name + ", port=" + port + ", isDefault=" + isDefault + ")";
    }
}
