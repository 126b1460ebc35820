/*
 * Builds a VoiceSettings snapshot from the "voice" shared preferences, using a hard-coded default
 * for each missing key. The activation mode is parsed by enum name, and the relay password is read
 * from encrypted storage. A failure while reading the password leaves it empty instead of aborting
 * the load. appendFlag is a separate helper that joins labels with '+'.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class VoiceSettingsLoader {
    public static final int PRIMARY_SLOT;
    public static final int QUATERNARY_SLOT;
    public static final int SECONDARY_SLOT;
    public static final int TERTIARY_SLOT;

    static {
        PRIMARY_SLOT = 9;
        SECONDARY_SLOT = 6;
        TERTIARY_SLOT = 10;
        QUATERNARY_SLOT = 5;
    }

    /**
     * Inserts '+' only between entries: appending "a" and then "b" to an empty builder yields
     * "a+b".
     */
    public static final void appendFlag(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    public static VoiceSettings loadVoiceSettings(Context context) {
        String str;
        String str2;
        // A null context fails here with a NullPointerException before any preference is read.
        context.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("voice", 0);
        // PTT is the default when the key is absent or holds a name the enum does not know.
        ActivationMode activationMode = ActivationMode.PTT;
        String string = sharedPreferences.getString("activation", null);
        if (string != null) {
            Object createFailure;
            try {
                // valueOf throws for names outside the enum. The failure is captured and turned
                // into null below, so a stale stored name falls back to PTT instead of crashing.
                createFailure = ActivationMode.valueOf(string);
            } catch (Throwable th) {
                createFailure = new ErrorHolder(th);
            }
            if (createFailure instanceof ErrorHolder) {
                createFailure = null;
            }
            ActivationMode activationMode2 = (ActivationMode) createFailure;
            if (activationMode2 != null) {
                activationMode = activationMode2;
            }
        }
        ActivationMode activationMode3 = activationMode;
        // Defaults for missing keys: threshold 0.01, tail 600 ms, voice volume 0 dB and mic volume
        // 1.0.
        float f = sharedPreferences.getFloat("vadThreshold", 0.01f);
        int i = sharedPreferences.getInt("vadTailMs", 600);
        int i2 = sharedPreferences.getInt("voiceVolumeDb", 0);
        float f2 = sharedPreferences.getFloat("micVolume", 1.0f);
        boolean z = sharedPreferences.getBoolean("noiseSuppression", true);
        boolean z2 = sharedPreferences.getBoolean("echoCancellation", true);
        boolean z3 = sharedPreferences.getBoolean("autoGainControl", false);
        boolean z4 = sharedPreferences.getBoolean("floatingPtt", true);
        boolean z5 = sharedPreferences.getBoolean("volumeKeysPtt", false);
        boolean z6 = sharedPreferences.getBoolean("headsetPtt", false);
        boolean z7 = sharedPreferences.getBoolean("muteOnCalls", true);
        boolean z8 = sharedPreferences.getBoolean("joinSpacers", false);
        boolean z9 = sharedPreferences.getBoolean("keepScreenOn", false);
        boolean z10 = sharedPreferences.getBoolean("checkUpdates", true);
        String string2 = sharedPreferences.getString("turnUrl", "");
        // The null check guarantees that the URL, and likewise the user below, are never null when
        // passed on.
        if (string2 == null) {
            string2 = "";
        }
        String str3 = string2;
        String string3 = sharedPreferences.getString("turnUser", "");
        String str4 = string3 == null ? "" : string3;
        String str5 = "";
        try {
            // Reads the password through the encrypted store under the given key and path, with
            // the plain preferences also passed in; a null result leaves the password empty.
            String readSecret = RegexUtil.readEncrypted(RegexUtil.openSecure(context), "turnPassword", "voice/turnPassword", sharedPreferences);
            if (readSecret != null) {
                str5 = readSecret;
            }
            str = str5;
        } catch (CryptoException e) {
            int i3 = AppConstants.logLevel;
            str = str5;
            Log.i("PocketTS", "The relay password can't be read: " + e.getMessage());
        }
        boolean z11 = sharedPreferences.getBoolean("relayOnly", false);
        boolean z12 = sharedPreferences.getBoolean("cameraRotateLock", false);
        boolean z13 = sharedPreferences.getBoolean("cameraSound", false);
        boolean z14 = sharedPreferences.getBoolean("screenSound", true);
        boolean z15 = sharedPreferences.getBoolean("overlayPtt", false);
        boolean z16 = sharedPreferences.getBoolean("uiSounds", true);
        // The UI sound volume defaults to 0.6 when unset.
        float f3 = sharedPreferences.getFloat("uiSoundVolume", 0.6f);
        boolean z17 = sharedPreferences.getBoolean("adminTools", false);
        boolean z18 = sharedPreferences.getBoolean("controlsAtBottom", true);
        str2 = str;
        // The argument order must match the VoiceSettings constructor exactly. Many neighbouring
        // booleans share a type, so swapping two of them would still compile.
        return new VoiceSettings(activationMode3, f, i, i2, f2, z, z2, z3, z4, z5, z6, z7, z8, z9, z10, str3, str4, str2, z11, z12, z13, z14, z15, z16, f3, z17, z18);
    }
}
