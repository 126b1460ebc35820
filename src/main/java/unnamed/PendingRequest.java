/*
 * Carries the four facts that a join reply needs, all final and set once, so that whoever handles
 * the reply can match it by returnCode and then act on channelId, password and remember.
 */
package unnamed;

/**
 * A channel join sent with a password, waiting for the server's reply under returnCode: on
 * success the password is remembered or forgotten as remember says, on refusal it is dropped.
 */
public final class PendingRequest {
    public final String returnCode;
    public final int channelId;
    public final String password;
    public final boolean remember;

    public PendingRequest(String returnCode, int channelId, String password, boolean remember) {
        this.returnCode = returnCode;
        this.channelId = channelId;
        this.password = password;
        this.remember = remember;
    }
}
