/*
 * Describes one note of a sound as plain immutable values, with some defaults filled from a bit
 * mask at construction.
 */
package unnamed;

/**
 * One note of a UI sound: it starts offsetMs into the sound and lasts durationMs, gliding from
 * startFreq to endFreq, at volume, fading by exp(-decay * progress). mask marks the values left at
 * their default, as in a Kotlin constructor (offsetMs, startFreq, endFreq, durationMs, volume,
 * decay): 4 endFreq (startFreq), 16 volume (0.35), 32 decay (3.0).
 */
public final class ToneStep {
    public final int offsetMs;
    public final double startFreq;
    public final double endFreq;
    public final int durationMs;
    public final double volume;
    public final double decay;

    public ToneStep(int offsetMs, double startFreq, int durationMs, double volume, double decay, int mask) {
        this.offsetMs = offsetMs;
        this.startFreq = startFreq;
        // This constructor takes no end frequency, so endFreq always equals startFreq and the note
        // keeps one pitch.
        this.endFreq = startFreq;
        this.durationMs = durationMs;
        // Bit 16 replaces the passed volume with 0.35 and bit 32 replaces the passed decay with
        // 3.0; mask 48 sets both defaults, and mask 0 keeps both arguments.
        this.volume = (mask & 16) != 0 ? 0.35d : volume;
        this.decay = (mask & 32) != 0 ? 3.0d : decay;
    }
}
