/*
 * Immutable bundle of client, server address and status text, so the avatar settings receive one
 * value per update.
 */
package unnamed;

/**
 * What the avatar settings show: the own client on the voice server (null while not connected),
 * the address of that server, from which the avatar picture is loaded, and the status line of the
 * last avatar upload or removal (null when there is none).
 */
public final class AvatarState {
    public final AvatarInfo client;
    public final String avatarData;
    public final String statusText;

    public AvatarState(AvatarInfo client, String avatarData, String statusText) {
        this.client = client;
        this.avatarData = avatarData;
        this.statusText = statusText;
    }
}
