/*
 * Carries four immutable flags, fixed at construction, that the start of a call fills and the end
 * of the call reads; each true flag marks one thing the end must restore.
 */
package unnamed;

/**
 * What a phone call changed, so that its end restores only that: the microphone and the sound
 * were muted by it, the stream's sound was turned off, the screen share was paused.
 */
public final class CallAudioState {
    public final boolean muted;
    public final boolean soundMuted;
    public final boolean unhookScreen;
    public final boolean parkChannel;

    public CallAudioState(boolean muted, boolean soundMuted, boolean unhookScreen, boolean parkChannel) {
        this.muted = muted;
        this.soundMuted = soundMuted;
        this.unhookScreen = unhookScreen;
        this.parkChannel = parkChannel;
    }
}
