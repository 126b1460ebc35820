/*
 * A single Runnable type that carries three unrelated jobs, so each can be posted to an executor.
 * run dispatches on kind, and any other kind does nothing at all. The casts in each branch require
 * first and second to be of the types that the kind expects.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * A task posted to an executor, its body picked by kind. Kind 1 follows phone calls (first is the
 * Context, second the AutomaticHandler told of them); kind 6 saves a channel's chat (first is the
 * channel id, second the chat map). Kind 9 plays a UI sound (first is the VoiceSettings, second
 * the SoundType), building its samples once and keeping them in ToneSynthesizer.cache.
 */
public final class PlaybackTask implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PlaybackTask(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            PhoneCallListener.watchCalls((Context) first, (AutomaticHandler) second);
        } else if (kind == 6) {
            ((ChatHistoryStore) AppState.logWriter.getValue()).save((String) first, (Map) second, System.currentTimeMillis());
        } else if (kind == 9) {
            VoiceSettings voiceSettings = (VoiceSettings) first;
            SoundType soundType = (SoundType) second;
            short[] samples;
            // Lookup and build share one lock, so two sounds of the same type played at once build
            // the samples only once; the lock is released before playback starts.
            synchronized (ToneSynthesizer.cache) {
                samples = (short[]) ToneSynthesizer.cache.get(soundType);
                if (samples == null) {
                    samples = ToneSynthesizer.buildSamples(soundType);
                    ToneSynthesizer.cache.put(soundType, samples);
                }
            }
            try {
                ToneSynthesizer.playBuffer(samples, voiceSettings);
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag so that the executor's thread still sees it; the
                // interruption ends this task without an error.
                Thread.currentThread().interrupt();
            }
        }
    }
}
