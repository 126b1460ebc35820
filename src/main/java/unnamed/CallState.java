/*
 * Holds one immutable snapshot of a call's watching and sharing state: the remote and local media
 * tracks, share and pause flags, rotation values, volume, viewer count and a message. No field can
 * change after construction, so an update means building a new instance, usually through copy,
 * where a bit mask picks which fields keep the old values. equals, hashCode and toString all walk
 * the twenty fields in constructor order, so two snapshots with the same values compare equal. A
 * field added later has to be added to the constructor, copy's mask, equals, hashCode and toString
 * together.
 */
package unnamed;

import org.webrtc.AudioTrack;
import org.webrtc.VideoTrack;

/**
 * Final, so equals can rely on instanceof without a subclass breaking symmetry.
 */
public final class CallState {
    /**
     * Fields are declared in a different order from the constructor; the mask bits in copy and the
     * comparison order in equals follow the constructor order, starting at watching.
     */
    public final int            lockedTurn;
    public final String         message;
    public final boolean        phoneSoundBlocked;
    public final int            phoneTurn;
    public final boolean        rotateLocked;
    public final boolean        shareBoth;
    public final boolean        shareFront;
    public final boolean        shareLive;
    public final ShareMode      sharing;
    public final boolean        sharePaused;
    public final float          watchVolume;
    public final boolean        shareSound;
    public final boolean        soundPaused;
    public final int            viewers;
    public final AudioTrack     watchAudio;
    public final boolean        watchMuted;
    public final int            watching;
    public final String         watchStatus;
    public final VideoTrack     watchVideo;
    public final VideoTrack     localVideo;

    /**
     * Stores every argument unchanged with no checks, so any reference field, including
     * watchStatus, may be null here, unlike in copy.
     */
    public CallState(int watching, String watchStatus, VideoTrack watchVideo, AudioTrack watchAudio, boolean watchMuted, ShareMode sharing, boolean shareLive, boolean shareSound, boolean soundPaused, boolean sharePaused, boolean shareFront, boolean shareBoth, boolean rotateLocked, int phoneTurn, int lockedTurn, float watchVolume, int viewers, VideoTrack localVideo, String message, boolean phoneSoundBlocked) {
        this.watching = watching;
        this.watchStatus = watchStatus;
        this.watchVideo = watchVideo;
        this.watchAudio = watchAudio;
        this.watchMuted = watchMuted;
        this.sharing = sharing;
        this.shareLive = shareLive;
        this.shareSound = shareSound;
        this.soundPaused = soundPaused;
        this.sharePaused = sharePaused;
        this.shareFront = shareFront;
        this.shareBoth = shareBoth;
        this.rotateLocked = rotateLocked;
        this.phoneTurn = phoneTurn;
        this.lockedTurn = lockedTurn;
        this.watchVolume = watchVolume;
        this.viewers = viewers;
        this.localVideo = localVideo;
        this.message = message;
        this.phoneSoundBlocked = phoneSoundBlocked;
    }

    // A set bit in mask takes the value from original instead of the given argument.
    public static CallState copy(CallState original, int watching, String watchStatus, VideoTrack watchVideo, AudioTrack watchAudio, boolean watchMuted, ShareMode sharing, boolean shareLive, boolean shareSound, boolean soundPaused, boolean sharePaused, boolean shareFront, boolean shareBoth, boolean rotateLocked, int phoneTurn, int lockedTurn, float watchVolume, int viewers, VideoTrack localVideo, String message, boolean phoneSoundBlocked, int mask) {
        // Bits follow constructor parameter order: 1 is watching, 2 is watchStatus, 4 is
        // watchVideo, up to 0x80000 for phoneSoundBlocked. With mask 0x60, sharing and shareLive
        // come from original and every other field from the arguments; with 0xFFFFF the result
        // equals original.
        int newWatching = (mask & 1) != 0 ? original.watching : watching;
        String newWatchStatus;
        // Same rule as the other fields, spelled out as an if/else; bit 2 selects the old status.
        if ((mask & 2) != 0) {
            newWatchStatus = original.watchStatus;
        } else {
            newWatchStatus = watchStatus;
        }
        VideoTrack newWatchVideo = (mask & 4) != 0 ? original.watchVideo : watchVideo;
        AudioTrack newWatchAudio = (mask & 8) != 0 ? original.watchAudio : watchAudio;
        boolean newWatchMuted = (mask & 0x10) != 0 ? original.watchMuted : watchMuted;
        ShareMode newSharing = (mask & 0x20) != 0 ? original.sharing : sharing;
        boolean newShareLive = (mask & 0x40) != 0 ? original.shareLive : shareLive;
        boolean newShareSound = (mask & 0x80) != 0 ? original.shareSound : shareSound;
        boolean newSoundPaused = (mask & 0x100) != 0 ? original.soundPaused : soundPaused;
        boolean newSharePaused = (mask & 0x200) != 0 ? original.sharePaused : sharePaused;
        boolean newShareFront = (mask & 0x400) != 0 ? original.shareFront : shareFront;
        boolean newShareBoth = (mask & 0x800) != 0 ? original.shareBoth : shareBoth;
        boolean newRotateLocked = (mask & 0x1000) != 0 ? original.rotateLocked : rotateLocked;
        int newPhoneTurn = (mask & 0x2000) != 0 ? original.phoneTurn : phoneTurn;
        int newLockedTurn = (mask & 0x4000) != 0 ? original.lockedTurn : lockedTurn;
        float newWatchVolume = (mask & 0x8000) != 0 ? original.watchVolume : watchVolume;
        int newViewers = (mask & 0x10000) != 0 ? original.viewers : viewers;
        VideoTrack newLocalVideo = (mask & 0x20000) != 0 ? original.localVideo : localVideo;
        String newMessage = (mask & 0x40000) != 0 ? original.message : message;
        boolean newPhoneSoundBlocked = (mask & 0x80000) != 0 ? original.phoneSoundBlocked : phoneSoundBlocked;
        // Calling getClass forces a NullPointerException for a null original even when mask is 0
        // and no field of original was read.
        original.getClass();
        // Rejects a null status, whether it came from the argument or from original, so copy never
        // yields a null watchStatus while the constructor allows one.
        newWatchStatus.getClass();
        return new CallState(newWatching, newWatchStatus, newWatchVideo, newWatchAudio, newWatchMuted, newSharing, newShareLive, newShareSound, newSoundPaused, newSharePaused, newShareFront, newShareBoth, newRotateLocked, newPhoneTurn, newLockedTurn, newWatchVolume, newViewers, newLocalVideo, newMessage, newPhoneSoundBlocked);
    }

    @Override
    public final boolean equals(Object other) {
        // A snapshot always equals itself, which skips the twenty field checks.
        if(this == other) {
            return true;
        }

        // Also rejects null, because instanceof is false for null.
        if(!(other instanceof CallState)) {
            return false;
        }

        if(this.watching != ((CallState)other).watching) {
            return false;
        }

        // Reference fields are compared through Intrinsics.areEqual, and the primitive fields are
        // compared with == directly.
        if(!Intrinsics.areEqual(this.watchStatus, ((CallState)other).watchStatus)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.watchVideo, ((CallState)other).watchVideo)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.watchAudio, ((CallState)other).watchAudio)) {
            return false;
        }

        if(this.watchMuted != ((CallState)other).watchMuted) {
            return false;
        }

        // sharing is compared by identity with !=, not with equals.
        if(this.sharing != ((CallState)other).sharing) {
            return false;
        }

        if(this.shareLive != ((CallState)other).shareLive) {
            return false;
        }

        if(this.shareSound != ((CallState)other).shareSound) {
            return false;
        }

        if(this.soundPaused != ((CallState)other).soundPaused) {
            return false;
        }

        if(this.sharePaused != ((CallState)other).sharePaused) {
            return false;
        }

        if(this.shareFront != ((CallState)other).shareFront) {
            return false;
        }

        if(this.shareBoth != ((CallState)other).shareBoth) {
            return false;
        }

        if(this.rotateLocked != ((CallState)other).rotateLocked) {
            return false;
        }

        if(this.phoneTurn != ((CallState)other).phoneTurn) {
            return false;
        }

        if(this.lockedTurn != ((CallState)other).lockedTurn) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which ==
        // would get the other way round in both cases.
        if(Float.compare(this.watchVolume, ((CallState)other).watchVolume) != 0) {
            return false;
        }

        if(this.viewers != ((CallState)other).viewers) {
            return false;
        }

        if(!Intrinsics.areEqual(this.localVideo, ((CallState)other).localVideo)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.message, ((CallState)other).message)) {
            return false;
        }

        // The last field decides the result once all the others match.
        return this.phoneSoundBlocked == ((CallState)other).phoneSoundBlocked;
    }

    @Override
    public final int hashCode() {
        // Starts the chain with watching times 31; each later field is added and the sum is
        // multiplied by 31 again.
        int result = Integer.hashCode(this.watching) * 31;
        int withStatus = NumberFormatter.mixHash(this.watchStatus, result, 31);
        VideoTrack watchVideo = this.watchVideo;
        // A null track adds 0, so a null video and a track whose hash is 0 land on the same value.
        int withVideo = (withStatus + (watchVideo == null ? 0 : watchVideo.hashCode())) * 31;
        AudioTrack watchAudio = this.watchAudio;
        int withMuted = ConcatFormatter.mix((withVideo + (watchAudio == null ? 0 : watchAudio.hashCode())) * 31, 31, this.watchMuted);
        ShareMode sharing = this.sharing;
        // Folds in the seven flags from shareLive through rotateLocked in constructor order,
        // nested innermost first.
        int withFlags = ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix((withMuted + (sharing == null ? 0 : sharing.hashCode())) * 31, 31, this.shareLive), 31, this.shareSound),
                31, this.soundPaused), 31, this.sharePaused), 31, this.shareFront), 31, this.shareBoth), 31, this.rotateLocked);
        int withPhoneTurn = ConcatFormatter.hashInt(this.phoneTurn, withFlags, 31);
        int withLockedTurn = ConcatFormatter.hashInt(this.lockedTurn, withPhoneTurn, 31);
        int withVolume = ConcatFormatter.hashStep(this.watchVolume, withLockedTurn, 31);
        int withViewers = ConcatFormatter.hashInt(this.viewers, withVolume, 31);
        VideoTrack localVideo = this.localVideo;
        int withLocalVideo = (withViewers + (localVideo == null ? 0 : localVideo.hashCode())) * 31;
        String message = this.message;
        int withMessage = (withLocalVideo + (message != null ? message.hashCode() : 0)) * 31;
        // The final field is added without a trailing multiply by 31.
        return Boolean.hashCode(this.phoneSoundBlocked) + withMessage;
    }

    @Override
    public final String toString() {
        // The text starts with "State(", not with the class name, so log searches have to use that
        // label.
        return "State(watching=" + this.watching + ", watchStatus=" + this.watchStatus + ", watchVideo=" + this.watchVideo + ", watchAudio=" + this.watchAudio + ", watchMuted=" + this.watchMuted + ", sharing=" + this.sharing + ", shareLive=" + this.shareLive + ", shareSound=" + this.shareSound + ", soundPaused=" + this.soundPaused + ", sharePaused=" + this.sharePaused + ", shareFront=" + this.shareFront + ", shareBoth=" + this.shareBoth + ", rotateLocked=" + this.rotateLocked + ", phoneTurn=" + this.phoneTurn + ", lockedTurn=" + this.lockedTurn + ", watchVolume=" + this.watchVolume + ", viewers=" + this.viewers + ", localVideo=" + this.localVideo + ", message=" + this.message + ", phoneSoundBlocked=" + this.phoneSoundBlocked + ")";
    }

    public CallState() {
        // Default snapshot: status is an empty string rather than null, shareFront is true,
        // watchVolume is 1.0, and every other field is zero, false or null.
        this(0, "", null, null, false, null, false, false, false, false, true, false, false, 0, 0, 1.0F, 0, null, null, false);
    }
}
