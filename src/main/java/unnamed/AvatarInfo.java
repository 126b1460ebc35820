/*
 * Immutable pair of the own client id and its uploaded avatar key, filled only by the constructor.
 */
package unnamed;

/**
 * The own client on the voice server as the avatar settings need it: its client id and the key of
 * the avatar it has uploaded, empty when it has none.
 */
public final class AvatarInfo {
    public final int clientId;
    public final String avatarKey;

    public AvatarInfo(int clientId, String avatarKey) {
        this.clientId = clientId;
        this.avatarKey = avatarKey;
    }
}
