package unnamed;

import android.telephony.PhoneStateListener;

public final class PhoneCallListener extends PhoneStateListener {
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
        this.callStateSink.h(inCall);
    }
}
