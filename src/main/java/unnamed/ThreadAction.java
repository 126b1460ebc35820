/*
 * A Runnable whose run switches on kind; the shared tone cache supplies the samples.
 */
package unnamed;

/**
 * The body of a one-off background thread, chosen by kind. Kind 18 plays the test sound with the
 * given VoiceSettings (its sound volume and audio routing), whether or not event sounds are on, and
 * holds the thread until the sound has played.
 */
public final class ThreadAction implements Runnable {
    public final Object owner;
    public final byte kind;

    public ThreadAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 18 makes run return without doing anything.
        if (kind == 18) {
            VoiceSettings settings = (VoiceSettings) this.owner;
            short[] samples;
            // The check and the fill happen under the cache's lock, so concurrent threads build
            // the samples at most once and all play the same array.
            synchronized (ToneSynthesizer.cache) {
                samples = (short[]) ToneSynthesizer.cache.get(SoundType.MESSAGE_IN);
                if (samples == null) {
                    samples = ToneSynthesizer.buildSamples(SoundType.MESSAGE_IN);
                    ToneSynthesizer.cache.put(SoundType.MESSAGE_IN, samples);
                }
            }
            try {
                ToneSynthesizer.playBuffer(samples, settings);
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag that throwing InterruptedException cleared, so the
                // thread ends marked as interrupted.
                Thread.currentThread().interrupt();
            }
        }
    }
}
