/*
 * Holds the six parts of a server link as final strings, fixed once built. equals and hashCode
 * both use all six fields in the same order, so two links are equal only when every part matches.
 * toString, by contrast, shows only the address, nickname and channel.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A server to connect to, as a server link or the connect form names it: address (host, with a
 * port when given), nickname, server password, channel path, channel password and privilege key
 * (identity). Empty strings stand for absent parts.
 */
public final class ServerLink {
    /** The link prefixes that are server links, matched ignoring case. */
    public static final List<String> prefixes = Collections.singletonList("ts3server://");

    public final String address;
    public final String nickname;
    public final String password;
    public final String channel;
    public final String channelPassword;
    public final String identity;

    public ServerLink(String address, String nickname, String password, String channel, String channelPassword, String identity) {
        this.address = address;
        this.nickname = nickname;
        this.password = password;
        this.channel = channel;
        this.channelPassword = channelPassword;
        this.identity = identity;
    }

    /**
     * Passwords and the privilege key count here. Two links that differ only in the channel
     * password are unequal, even though their toString output is identical.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerLink)) {
            return false;
        }
        ServerLink link = (ServerLink) other;
        // Each field goes through EqualsUtil.areEqual rather than String.equals. The chain stops
        // at the first field that differs.
        return EqualsUtil.areEqual(this.address, link.address) && EqualsUtil.areEqual(this.nickname, link.nickname)
                && EqualsUtil.areEqual(this.password, link.password) && EqualsUtil.areEqual(this.channel, link.channel)
                && EqualsUtil.areEqual(this.channelPassword, link.channelPassword) && EqualsUtil.areEqual(this.identity, link.identity);
    }

    /**
     * Folds the fields into one running result through NumberFormatter.mixHash, starting from 0,
     * in the same field order that equals compares them. Links that are equal therefore hash
     * alike. The last call passes 1 instead of 31, so reordering these lines changes every hash.
     */
    @Override
    public final int hashCode() {
        int result = NumberFormatter.mixHash(this.address, 0, 31);
        result = NumberFormatter.mixHash(this.nickname, result, 31);
        result = NumberFormatter.mixHash(this.password, result, 31);
        result = NumberFormatter.mixHash(this.channel, result, 31);
        result = NumberFormatter.mixHash(this.channelPassword, result, 31);
        return NumberFormatter.mixHash(this.identity, result, 1);
    }

    /** The passwords and the privilege key are left out, so a logged link does not reveal them. */
    @Override
    public final String toString() {
        return "ServerLink(address=" + this.address + ", nickname=" + this.nickname + ", channel=" + this.channel + ")";
    }
}
