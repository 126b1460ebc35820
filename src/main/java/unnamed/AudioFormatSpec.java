/*
 * Immutable value of three ints with field-wise equals, a matching hashCode and a readable
 * toString. Two specs built from the same numbers compare equal and work as the same key in hash
 * maps and sets.
 */
package unnamed;

/**
 * A PCM capture format: AudioFormat encoding, channel count and sample rate. Equal when all three are.
 */
public final class AudioFormatSpec {
    public final int encoding;
    public final int channels;
    public final int sampleRate;

    public AudioFormatSpec(int encoding, int channels, int sampleRate) {
        this.encoding = encoding;
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFormatSpec)) {
            return false;
        }
        AudioFormatSpec that = (AudioFormatSpec) other;
        return encoding == that.encoding && channels == that.channels && sampleRate == that.sampleRate;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31 in declaration order. For example, (1, 1,
        // 48000) gives (1*31+1)*31+48000 = 48992. Specs that are equal always get the same hash,
        // as equals requires.
        return (Integer.hashCode(encoding) * 31 + Integer.hashCode(channels)) * 31 + Integer.hashCode(sampleRate);
    }

    @Override
    public String toString() {
        return "Format(encoding=" + encoding + ", channels=" + channels + ", sampleRate=" + sampleRate + ")";
    }
}
