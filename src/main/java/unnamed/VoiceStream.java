/*
 * Packets are filed in the sorted map so the lowest sequence number comes out first, and decoded
 * audio is appended to leftover, which playback consumes from the front. The flags and the two
 * sequence counters record how far playback has got in the current talk.
 */
package unnamed;

import java.util.TreeMap;

/**
 * The voice of one client as it arrives: its packets by extended sequence number until they are
 * played, and the decoded samples not yet played. The playback thread decodes through invoke.
 */
public final class VoiceStream implements ActionCallback2 {
    public final int id;
    public final int codecType;
    public final TreeMap packets = new TreeMap();
    public OpusDecoder decoder;
    /** Decoded mono samples waiting to be played. */
    public short[] leftover = new short[0];
    /** Whether the last packet (an empty one) of this talk has come. */
    public boolean ended;
    /** Whether playing has begun, after the jitter buffer filled. */
    public boolean started;
    public long playedSequence = -1L;
    public long maxSequence = -1L;
    /** Whether the playback thread has reported this client as talking. */
    public boolean talking;
    /** When the playback thread found the stream run dry in mid-talk, or 0. */
    public long dryAt;

    public VoiceStream(int id, int codecType) {
        this.id = id;
        this.codecType = codecType;
    }

    /** Codec 5 is Opus music, sent in stereo; codec 4, Opus voice, is mono. */
    public final int channelCount() {
        return this.codecType == 5 ? 2 : 1;
    }

    /** Takes the decoder's samples, mixing stereo down to mono, behind the ones not yet played. */
    @Override
    public final Object invoke(Object arg) {
        short[] samples = (short[]) arg;
        // A missing decoder, or a reported count below 1, falls back to one channel, so the
        // division below never divides by zero.
        int channels = this.decoder != null ? Math.max(1, this.decoder.channelCount) : 1;
        // This integer division drops an odd trailing sample of a stereo buffer.
        int frames = samples.length / channels;
        short[] joined = new short[this.leftover.length + frames];
        System.arraycopy(this.leftover, 0, joined, 0, this.leftover.length);
        for (int i = 0; i < frames; i++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += samples[i * channels + c];
            }
            // Averaging truncates toward zero: a stereo frame of 100 and 201 sums to 301 and
            // becomes 150.
            joined[this.leftover.length + i] = (short) (sum / channels);
        }
        // leftover is replaced with a new array, not grown in place, so an array read from it
        // earlier is left as it was.
        this.leftover = joined;
        return Unit.INSTANCE;
    }
}
