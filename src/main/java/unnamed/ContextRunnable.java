/*
 * Runs follow-up work for the held context, picked by kind. The switch has only a default branch,
 * so every kind stops call watching and then updates the talk overlay.
 */
package unnamed;

import android.content.Context;

/**
 * A job on the main thread for a context, chosen by kind: kind 0, when a voice session has ended,
 * stops following phone calls and takes the talk button over other apps away.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                PhoneCallListener.unwatchCalls(this.context);
                TalkOverlay.update(this.context);
                return;
        }
    }
}
