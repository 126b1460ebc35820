/*
 * Reports Android audio mode changes to a stored handler as a single flag. The flag is true for
 * modes 1, 2 and 4 and false for any other mode.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioModeListener implements AudioManager.OnModeChangedListener {
    /**
     * Receives the computed flag on every mode change.
     */
    public final AutomaticHandler target;

    public AudioModeListener(AutomaticHandler automaticHandler) {
        this.target = automaticHandler;
    }

    @Override // android.media.AudioManager.OnModeChangedListener
    public final void onModeChanged(int i) {
        AutomaticHandler automaticHandler = this.target;
        Handler handler = MainHandler.handler;
        // MODE_RINGTONE, MODE_IN_CALL or MODE_CALL_SCREENING
        automaticHandler.invoke(i == 1 || i == 2 || i == 4);
    }
}
