/*
 * An immutable bundle of settings values with value semantics. The constructor stores every
 * argument unchanged. copy builds a changed instance, choosing per field between the old value and
 * a new argument by a bit mask. equals, hashCode and toString cover all 27 fields in declaration
 * order. Fields are final, so changing one setting means building a new instance through copy or
 * the constructor and replacing the old object.
 */
package unnamed;

public final class VoiceSettings {
    /**
     * Compared by identity in equals; hashCode calls its hashCode, so it must not be null.
     */
    public final ActivationMode activation;
    /**
     * The three float fields, vadThreshold, micVolume and uiSoundVolume, are compared with
     * Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public final float vadThreshold;
    /**
     * The two int fields are compared with == and hashed with Integer.hashCode, which is the value
     * itself.
     */
    public final int vadTailMs;
    public final int voiceVolumeDb;
    public final float micVolume;
    /**
     * Each field's copy mask bit is 1 shifted by its zero-based position in declaration order;
     * noiseSuppression is sixth, so its bit is 1 << 5 = 32.
     */
    public final boolean noiseSuppression;
    public final boolean echoCancellation;
    public final boolean autoGainControl;
    public final boolean floatingPtt;
    public final boolean volumeKeysPtt;
    public final boolean headsetPtt;
    public final boolean muteOnCalls;
    public final boolean joinSpacers;
    public final boolean keepScreenOn;
    public final boolean checkUpdates;
    /**
     * The three strings are compared through Intrinsics.areEqual in equals but hashed by calling
     * hashCode on them, so none may be null when an instance is hashed.
     */
    public final String turnUrl;
    public final String turnUser;
    public final String turnPassword;
    public final boolean relayOnly;
    public final boolean cameraRotateLock;
    public final boolean cameraSound;
    public final boolean screenSound;
    public final boolean overlayPtt;
    public final boolean uiSounds;
    public final float uiSoundVolume;
    public final boolean adminTools;
    /**
     * This is the last field, matching copy mask bit 67108864 (1 << 26); copy ignores any higher
     * bits.
     */
    public final boolean controlsAtBottom;

    /**
     * Stores each argument as given, with no checks. Argument order equals field order, which copy
     * relies on when it calls back here.
     */
    public VoiceSettings(ActivationMode voiceActivation, float vadThreshold, int vadTailMs, int voiceVolumeDb, float micVolume, boolean noiseSuppression, boolean echoCancellation, boolean autoGainControl, boolean floatingPtt, boolean volumeKeysPtt, boolean headsetPtt, boolean muteOnCalls, boolean joinSpacers, boolean keepScreenOn, boolean checkUpdates, String turnUrl, String turnUser, String turnPassword, boolean relayOnly, boolean cameraRotateLock, boolean cameraSound, boolean screenSound, boolean overlayPtt, boolean uiSounds, float uiSoundVolume, boolean adminTools, boolean controlsAtBottom) {
        this.activation = voiceActivation;
        this.vadThreshold = vadThreshold;
        this.vadTailMs = vadTailMs;
        this.voiceVolumeDb = voiceVolumeDb;
        this.micVolume = micVolume;
        this.noiseSuppression = noiseSuppression;
        this.echoCancellation = echoCancellation;
        this.autoGainControl = autoGainControl;
        this.floatingPtt = floatingPtt;
        this.volumeKeysPtt = volumeKeysPtt;
        this.headsetPtt = headsetPtt;
        this.muteOnCalls = muteOnCalls;
        this.joinSpacers = joinSpacers;
        this.keepScreenOn = keepScreenOn;
        this.checkUpdates = checkUpdates;
        this.turnUrl = turnUrl;
        this.turnUser = turnUser;
        this.turnPassword = turnPassword;
        this.relayOnly = relayOnly;
        this.cameraRotateLock = cameraRotateLock;
        this.cameraSound = cameraSound;
        this.screenSound = screenSound;
        this.overlayPtt = overlayPtt;
        this.uiSounds = uiSounds;
        this.uiSoundVolume = uiSoundVolume;
        this.adminTools = adminTools;
        this.controlsAtBottom = controlsAtBottom;
    }

    // Builds a new instance; a set bit in the mask keeps the existing value of the matching field.
    public static VoiceSettings copy(VoiceSettings settings, ActivationMode activation, float vadThreshold, int vadTailMs, int voiceVolumeDb, float micVolume, boolean noiseSuppression, boolean echoCancellation, boolean autoGainControl, boolean floatingPtt, boolean volumeKeysPtt, boolean headsetPtt, boolean muteOnCalls, boolean joinSpacers, boolean keepScreenOn, boolean checkUpdates, String turnUrl, String turnUser, String turnPassword, boolean relayOnly, boolean cameraRotateLock, boolean cameraSound, boolean screenSound, boolean overlayPtt, boolean uiSounds, float uiSoundVolume, boolean adminTools, boolean controlsAtBottom, int mask) {
        // Bit 0 selects activation. Example: mask 3 keeps activation and vadThreshold from
        // settings and takes the other 25 fields from the arguments; mask 0 takes every argument.
        ActivationMode newActivation = (mask & 1) != 0 ? settings.activation : activation;
        // Floats are copied by value, so keeping the old one preserves its exact bits, NaN
        // included.
        float newVadThreshold = (mask & 2) != 0 ? settings.vadThreshold : vadThreshold;
        int newVadTailMs = (mask & 4) != 0 ? settings.vadTailMs : vadTailMs;
        int newVoiceVolumeDb = (mask & 8) != 0 ? settings.voiceVolumeDb : voiceVolumeDb;
        // micVolume is the fifth field, so its bit is 1 << 4 = 16.
        float newMicVolume = (mask & 16) != 0 ? settings.micVolume : micVolume;
        boolean newNoiseSuppression = (mask & 32) != 0 ? settings.noiseSuppression : noiseSuppression;
        boolean newEchoCancellation = (mask & 64) != 0 ? settings.echoCancellation : echoCancellation;
        boolean newAutoGainControl = (mask & 128) != 0 ? settings.autoGainControl : autoGainControl;
        // floatingPtt is the ninth field, at bit 1 << 8 = 256; each following field doubles the
        // bit.
        boolean newFloatingPtt = (mask & 256) != 0 ? settings.floatingPtt : floatingPtt;
        boolean newVolumeKeysPtt = (mask & 512) != 0 ? settings.volumeKeysPtt : volumeKeysPtt;
        boolean newHeadsetPtt = (mask & 1024) != 0 ? settings.headsetPtt : headsetPtt;
        boolean newMuteOnCalls = (mask & 2048) != 0 ? settings.muteOnCalls : muteOnCalls;
        boolean newJoinSpacers = (mask & 4096) != 0 ? settings.joinSpacers : joinSpacers;
        boolean newKeepScreenOn = (mask & 8192) != 0 ? settings.keepScreenOn : keepScreenOn;
        boolean newCheckUpdates = (mask & 16384) != 0 ? settings.checkUpdates : checkUpdates;
        // Bits 15 to 17 (32768, 65536 and 131072) pick the three strings; keeping one shares the
        // same String reference.
        String newTurnUrl = (mask & 32768) != 0 ? settings.turnUrl : turnUrl;
        String newTurnUser = (mask & 65536) != 0 ? settings.turnUser : turnUser;
        String newTurnPassword = (mask & 131072) != 0 ? settings.turnPassword : turnPassword;
        // relayOnly follows the strings at bit 1 << 18 = 262144.
        boolean newRelayOnly = (mask & 262144) != 0 ? settings.relayOnly : relayOnly;
        boolean newCameraRotateLock = (mask & 524288) != 0 ? settings.cameraRotateLock : cameraRotateLock;
        boolean newCameraSound = (mask & 1048576) != 0 ? settings.cameraSound : cameraSound;
        boolean newScreenSound = (mask & 2097152) != 0 ? settings.screenSound : screenSound;
        boolean newOverlayPtt = (mask & 4194304) != 0 ? settings.overlayPtt : overlayPtt;
        boolean newUiSounds = (mask & 8388608) != 0 ? settings.uiSounds : uiSounds;
        // uiSoundVolume, the last float field, uses bit 24 (16777216).
        float newUiSoundVolume = (mask & 16777216) != 0 ? settings.uiSoundVolume : uiSoundVolume;
        boolean newAdminTools = (mask & 33554432) != 0 ? settings.adminTools : adminTools;
        boolean newControlsAtBottom = (mask & 67108864) != 0 ? settings.controlsAtBottom : controlsAtBottom;
        // A new instance is built even when mask is 134217727, with all 27 bits set; that result
        // equals settings but is a different object.
        return new VoiceSettings(newActivation, newVadThreshold, newVadTailMs, newVoiceVolumeDb, newMicVolume, newNoiseSuppression, newEchoCancellation, newAutoGainControl, newFloatingPtt, newVolumeKeysPtt, newHeadsetPtt, newMuteOnCalls, newJoinSpacers, newKeepScreenOn, newCheckUpdates, newTurnUrl, newTurnUser, newTurnPassword, newRelayOnly, newCameraRotateLock, newCameraSound, newScreenSound, newOverlayPtt, newUiSounds, newUiSoundVolume, newAdminTools, newControlsAtBottom);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before any field is read.
        if (this == obj) {
            return true;
        }
        // Any other type, including null, returns false.
        if (!(obj instanceof VoiceSettings)) {
            return false;
        }
        VoiceSettings voiceSettings = (VoiceSettings) obj;
        // Checks run in declaration order and stop at the first difference; activation is compared
        // with != rather than equals.
        if (this.activation != voiceSettings.activation || Float.compare(this.vadThreshold, voiceSettings.vadThreshold) != 0 || this.vadTailMs != voiceSettings.vadTailMs || this.voiceVolumeDb != voiceSettings.voiceVolumeDb || Float.compare(this.micVolume, voiceSettings.micVolume) != 0 || this.noiseSuppression != voiceSettings.noiseSuppression || this.echoCancellation != voiceSettings.echoCancellation || this.autoGainControl != voiceSettings.autoGainControl || this.floatingPtt != voiceSettings.floatingPtt || this.volumeKeysPtt != voiceSettings.volumeKeysPtt || this.headsetPtt != voiceSettings.headsetPtt || this.muteOnCalls != voiceSettings.muteOnCalls || this.joinSpacers != voiceSettings.joinSpacers || this.keepScreenOn != voiceSettings.keepScreenOn || this.checkUpdates != voiceSettings.checkUpdates || !Intrinsics.areEqual(this.turnUrl, voiceSettings.turnUrl) || !Intrinsics.areEqual(this.turnUser, voiceSettings.turnUser) || !Intrinsics.areEqual(this.turnPassword, voiceSettings.turnPassword) || this.relayOnly != voiceSettings.relayOnly || this.cameraRotateLock != voiceSettings.cameraRotateLock || this.cameraSound != voiceSettings.cameraSound || this.screenSound != voiceSettings.screenSound || this.overlayPtt != voiceSettings.overlayPtt || this.uiSounds != voiceSettings.uiSounds || Float.compare(this.uiSoundVolume, voiceSettings.uiSoundVolume) != 0 || this.adminTools != voiceSettings.adminTools || this.controlsAtBottom != voiceSettings.controlsAtBottom) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with the activation hash; each later field is then folded in as hash * 31 +
        // fieldHash in declaration order, and int arithmetic wraps on overflow.
        int iHashCode = this.activation.hashCode();
        // Float.hashCode uses the same bits as Float.compare, so floats that equals treats as
        // equal also hash equally; Boolean.hashCode gives 1231 for true and 1237 for false.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((iHashCode * 31) + Float.hashCode(this.vadThreshold)) * 31) + Integer.hashCode(this.vadTailMs)) * 31) + Integer.hashCode(this.voiceVolumeDb)) * 31) + Float.hashCode(this.micVolume)) * 31) + Boolean.hashCode(this.noiseSuppression)) * 31) + Boolean.hashCode(this.echoCancellation)) * 31) + Boolean.hashCode(this.autoGainControl)) * 31) + Boolean.hashCode(this.floatingPtt)) * 31) + Boolean.hashCode(this.volumeKeysPtt)) * 31) + Boolean.hashCode(this.headsetPtt)) * 31) + Boolean.hashCode(this.muteOnCalls)) * 31) + Boolean.hashCode(this.joinSpacers)) * 31) + Boolean.hashCode(this.keepScreenOn)) * 31) + Boolean.hashCode(this.checkUpdates)) * 31) + this.turnUrl.hashCode()) * 31) + this.turnUser.hashCode()) * 31) + this.turnPassword.hashCode()) * 31) + Boolean.hashCode(this.relayOnly)) * 31) + Boolean.hashCode(this.cameraRotateLock)) * 31) + Boolean.hashCode(this.cameraSound)) * 31) + Boolean.hashCode(this.screenSound)) * 31) + Boolean.hashCode(this.overlayPtt)) * 31) + Boolean.hashCode(this.uiSounds)) * 31) + Float.hashCode(this.uiSoundVolume)) * 31) + Boolean.hashCode(this.adminTools)) * 31) + Boolean.hashCode(this.controlsAtBottom);
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order through String concatenation, so a
        // null string appears as null.
        return "VoiceSettings(activation=" + this.activation + ", vadThreshold=" + this.vadThreshold + ", vadTailMs=" + this.vadTailMs + ", voiceVolumeDb=" + this.voiceVolumeDb + ", micVolume=" + this.micVolume + ", noiseSuppression=" + this.noiseSuppression + ", echoCancellation=" + this.echoCancellation + ", autoGainControl=" + this.autoGainControl + ", floatingPtt=" + this.floatingPtt + ", volumeKeysPtt=" + this.volumeKeysPtt + ", headsetPtt=" + this.headsetPtt + ", muteOnCalls=" + this.muteOnCalls + ", joinSpacers=" + this.joinSpacers + ", keepScreenOn=" + this.keepScreenOn + ", checkUpdates=" + this.checkUpdates + ", turnUrl=" + this.turnUrl + ", turnUser=" + this.turnUser + ", turnPassword=" + this.turnPassword + ", relayOnly=" + this.relayOnly + ", cameraRotateLock=" + this.cameraRotateLock + ", cameraSound=" + this.cameraSound + ", screenSound=" + this.screenSound + ", overlayPtt=" + this.overlayPtt + ", uiSounds=" + this.uiSounds + ", uiSoundVolume=" + this.uiSoundVolume + ", adminTools=" + this.adminTools + ", controlsAtBottom=" + this.controlsAtBottom + ")";
    }
}
