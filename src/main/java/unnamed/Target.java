/*
 * Immutable connection target made of an address, nickname, password, optional file port, channel,
 * channel password and privilege key. Equality, hash and text are built from all seven fields.
 * Five of the string fields must be non-null; nickname and filePort may be null.
 */
package unnamed;

public final class Target {
    public final String address;
    public final String nickname;
    public final String password;
    public final Integer filePort;
    public final String channel;
    public final String channelPassword;
    public final String privilegeKey;

    public Target(final String address, final String nickname, final String password, final Integer filePort, final String channel, final String channelPassword, final String privilegeKey) {
        // Each getClass call throws NullPointerException for a null argument before any field is
        // set.
        address.getClass();
        password.getClass();
        channel.getClass();
        channelPassword.getClass();
        privilegeKey.getClass();
        this.address = address;
        this.nickname = nickname;
        this.password = password;
        this.filePort = filePort;
        this.channel = channel;
        this.channelPassword = channelPassword;
        this.privilegeKey = privilegeKey;
    }

    @Override
    public final boolean equals(final Object object) {
        boolean b;
        // The same instance is always equal, and any object that is not a Target is never equal.
        if (this != object) {
            if (object instanceof Target) {
                final Target other = (Target) object;
                // nickname may be null, so it is compared null-safely like the other fields.
                if (EqualsUtil.equal(this.address, other.address) && EqualsUtil.equal(this.nickname, other.nickname) && EqualsUtil.equal(this.password, other.password) && EqualsUtil.equal(this.filePort, other.filePort) && EqualsUtil.equal(this.channel, other.channel) && EqualsUtil.equal(this.channelPassword, other.channelPassword) && EqualsUtil.equal(this.privilegeKey, other.privilegeKey)) {
                    b = true;
                }
                else {
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        else {
            b = true;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // address needs no null check here, because the constructor rejects null.
        final int n = this.address.hashCode() * 31;
        final String nickname = this.nickname;
        // A null filePort adds 0; nickname, password and the other strings go through
        // NumberFormatter.mixHash with multiplier 31.
        final int n2 = (NumberFormatter.mixHash(this.password, NumberFormatter.mixHash(nickname, n, 31), 31) + ((this.filePort == null) ? 0 : this.filePort.hashCode())) * 31;
        final String channel = this.channel;
        // privilegeKey is added last with no further multiplier, and it is non-null by
        // construction.
        return NumberFormatter.mixHash(this.channelPassword, NumberFormatter.mixHash(channel, n2, 31), 31) + this.privilegeKey.hashCode();
    }

    @Override
    public final String toString() {
        final String address = this.address;
        final String nickname = this.nickname;
        final String password = this.password;
        final Integer filePort = this.filePort;
        final String channel = this.channel;
        final String channelPassword = this.channelPassword;
        final String privilegeKey = this.privilegeKey;
        // The text lists every field in declaration order, including password, channelPassword and
        // privilegeKey exactly as stored.
        final StringBuilder sb = new StringBuilder();
        sb.append("Target(address=");
        sb.append(address);
        sb.append(", nickname=");
        sb.append(nickname);
        sb.append(", password=");
        sb.append(password);
        sb.append(", filePort=");
        sb.append(filePort);
        sb.append(", channel=");
        sb.append(channel);
        sb.append(", channelPassword=");
        sb.append(channelPassword);
        sb.append(", privilegeKey=");
        sb.append(privilegeKey);
        sb.append(")");
        return sb.toString();
    }
}
