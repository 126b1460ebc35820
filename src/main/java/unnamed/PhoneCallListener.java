package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class PhoneCallListener extends PhoneStateListener {
    /** What watchCalls registered: an AudioModeListener from API 31 on, before that a PhoneCallListener. */
    public static Object watcher;

    public final AutomaticHandler callStateSink;

    public PhoneCallListener(AutomaticHandler callStateSink) {
        this.callStateSink = callStateSink;
    }

    @Override
    public final void onCallStateChanged(int state, String ignoredPhoneNumber) {
        // Any state other than idle (0) counts as being in a call.
        Boolean inCall;
        if (state == 0) {
            inCall = Boolean.FALSE;
        } else {
            inCall = Boolean.TRUE;
        }

        // Forwards false for idle and true for any other state; the phone number is never read.
        this.callStateSink.invoke(inCall);
    }

    /**
     * Tells sink whether a phone call is going on, from now until unwatchCalls; on the main
     * thread. From API 31 the audio mode tells it, which needs no permission; before that the
     * call state. A watcher already registered is taken down first.
     */
    public static void watchCalls(Context context, AutomaticHandler sink) {
        unwatchCalls(context);
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                AudioModeListener listener = new AudioModeListener(sink);
                context.getSystemService(AudioManager.class).addOnModeChangedListener(context.getMainExecutor(), listener);
                watcher = listener;
            } else {
                PhoneCallListener listener = new PhoneCallListener(sink);
                context.getSystemService(TelephonyManager.class).listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                watcher = listener;
            }
        } catch (RuntimeException e) {
            Log.i("PocketTS", "Phone calls can't be followed: ".concat(e.getClass().getSimpleName()));
        }
    }

    public static void unwatchCalls(Context context) {
        Object registered = watcher;
        watcher = null;
        if (registered instanceof AudioModeListener) {
            context.getSystemService(AudioManager.class).removeOnModeChangedListener((AudioModeListener) registered);
        } else if (registered instanceof PhoneCallListener) {
            context.getSystemService(TelephonyManager.class).listen((PhoneCallListener) registered, PhoneStateListener.LISTEN_NONE);
        }
    }
}
