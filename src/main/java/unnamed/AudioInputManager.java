/*
 * Plays incoming voice by mixing per-client streams on one playback thread. The receiving side
 * fills each stream's packets under lock and notifies it. The thread waits on lock until collect
 * finds streams due, then decodes and mixes outside the lock. It writes one clamped 960-sample
 * frame to a streaming AudioTrack and repeats while running is true. Talking flips found by
 * collect go to reportTalking. When the loop ends, the finally block silences every stream, closes
 * the decoders and releases the track.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Plays the voices of the server on its own thread named "playback". ReceiveTask puts each voice
 * packet into the stream of its client under lock and wakes the thread; the thread waits until a
 * stream holds JITTER_PACKETS packets (or its talk has ended), then plays it packet by packet,
 * mixing all streams into 20 ms frames of 48 kHz mono. Each client's volume (settingsItems, by
 * client id) and the gain apply; while muted the frames are still taken but not heard. Whether a
 * client is talking goes to talkingCallback as (client id, Boolean).
 */
public final class AudioInputManager implements Runnable {
    /**
     * 48000 samples per second times 0.02 s gives 960 samples per 20 ms frame.
     */
    public static final int FRAME_SAMPLES = 960;
    /**
     * A stream starts playing only after this many packets have queued, unless its talk has
     * already ended.
     */
    public static final int JITTER_PACKETS = 3;
    /**
     * A stream that has not ended and has had no packets this long stops counting as talking.
     */
    public static final long DRY_MILLIS = 1000L;

    /**
     * Selects the voice-communication usage for the track instead of media.
     */
    public final boolean echoCancellation;
    public final ComposableLambda talkingCallback;
    public final Object lock = new Object();
    /** The streams by client id; guarded by lock. */
    public final HashMap streams = new HashMap();
    /**
     * Checked by both the outer and the wait loop, so clearing it and notifying lock ends the
     * thread within one wait.
     */
    public volatile boolean running;
    public volatile boolean muted;
    public volatile float gain = 1.0f;
    /** The volume factor of each client that has one, by client id. */
    public volatile Map settingsItems = EmptyMap.INSTANCE;
    public final Thread thread;

    public AudioInputManager(boolean echoCancellation, ComposableLambda talkingCallback) {
        this.echoCancellation = echoCancellation;
        this.talkingCallback = talkingCallback;
        // Set before the thread starts, or the loop could end at once.
        this.running = true;
        Thread thread = new Thread(this, "playback");
        thread.start();
        this.thread = thread;
    }

    @Override
    public final void run() {
        int minBuffer = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least four frames: 960 samples * 2 bytes * 4 = 7680 bytes, or the
        // platform minimum if that is larger.
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(this.echoCancellation ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(48000)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(minBuffer, FRAME_SAMPLES * 2 * 4))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        track.play();
        short[] frame = new short[FRAME_SAMPLES];
        try {
            while (this.running) {
                ArrayList due = new ArrayList();
                ArrayList changed = new ArrayList();
                synchronized (this.lock) {
                    // Waits while nothing is due. Talking changes found on each pass are reported
                    // right away, so the callback hears about silences while nothing plays.
                    while (this.running && !collect(due, changed)) {
                        reportTalking(changed);
                        changed.clear();
                        // The 200 ms timeout makes collect run again without new packets, so the
                        // DRY_MILLIS checks still fire.
                        this.lock.wait(200L);
                    }
                }
                // Reports the changes of the pass that found work, after the lock is released.
                reportTalking(changed);
                if (!this.running) {
                    break;
                }
                // Decoding happens outside the lock, so receiving never waits for it.
                int[] mix = new int[FRAME_SAMPLES];
                // One snapshot of the volumes is used for the whole frame, even if settingsItems
                // is replaced meanwhile.
                Map volumes = this.settingsItems;
                for (Object item : due) {
                    Object[] work = (Object[]) item;
                    VoiceStream stream = (VoiceStream) work[0];
                    byte[] packet = (byte[]) work[1];
                    // A null packet means the stream still holds at least a frame of decoded
                    // samples or a final partial frame, so only leftover is mixed.
                    if (packet != null) {
                        decode(stream, packet);
                    }
                    short[] samples = stream.leftover;
                    // A short leftover fills only the start of the frame; the rest stays silent
                    // for that stream.
                    int count = Math.min(FRAME_SAMPLES, samples.length);
                    Number volume = (Number) volumes.get(Integer.valueOf(stream.id));
                    float factor = volume != null ? volume.floatValue() : 1.0f;
                    for (int i = 0; i < count; i++) {
                        // Sums go into ints, so several loud streams cannot wrap before the clamp
                        // below.
                        mix[i] += (int) (samples[i] * factor);
                    }
                    // Unplayed samples stay in leftover for the next frame. For example, 1920
                    // decoded samples play 960 now and keep 960.
                    stream.leftover = Arrays.copyOfRange(samples, count, samples.length);
                }
                // While muted, frames are still taken and written, only at zero level, so the
                // streams keep moving.
                float level = this.muted ? 0.0f : this.gain;
                for (int i = 0; i < FRAME_SAMPLES; i++) {
                    // Clamps to the 16-bit range. Two streams at 30000 each sum to 60000, which is
                    // written as 32767.
                    frame[i] = (short) Math.max(-32768, Math.min(32767, (int) (mix[i] * level)));
                }
                // Blocks while the track's buffer is full, which paces the loop at 20 ms a frame.
                track.write(frame, 0, FRAME_SAMPLES);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        } finally {
            // Streams still talking are gathered so listeners get a final false for each after the
            // lock is released.
            ArrayList silent = new ArrayList();
            synchronized (this.lock) {
                for (Object value : this.streams.values()) {
                    VoiceStream stream = (VoiceStream) value;
                    if (stream.talking) {
                        stream.talking = false;
                        silent.add(stream);
                    }
                    if (stream.decoder != null) {
                        stream.decoder.close();
                        stream.decoder = null;
                    }
                }
                this.streams.clear();
            }
            reportTalking(silent);
            try {
                // stop throws IllegalStateException on a track that is not playing. Ignoring it
                // lets release always run.
                track.stop();
            } catch (IllegalStateException ignored) {
            }
            track.release();
        }
    }

    /**
     * Under lock: adds to due each stream that plays in the next frame, with the packet to decode
     * for it (or null when decoded samples are left), and to changed each stream whose talking
     * flag flipped. Returns whether anything plays.
     */
    private boolean collect(ArrayList due, ArrayList changed) {
        // A stream that has not started waits for its jitter buffer. Once started, each call it
        // yields at most one due entry: a full leftover frame, a new packet to decode, or a final
        // partial frame.
        for (Iterator it = this.streams.values().iterator(); it.hasNext(); ) {
            VoiceStream stream = (VoiceStream) it.next();
            if (!stream.started) {
                // Waits while fewer than JITTER_PACKETS packets are queued, unless the talk ended
                // with packets still waiting. With 2 packets and not ended it waits; ended with 1
                // packet it starts at once.
                if (stream.packets.size() < JITTER_PACKETS && !(stream.ended && !stream.packets.isEmpty())) {
                    // A waiting stream stops talking once its ended talk is fully drained, or once
                    // it has been dry for DRY_MILLIS.
                    if (stream.talking && (stream.ended && stream.packets.isEmpty() && stream.leftover.length == 0
                            || stream.dryAt != 0L && System.currentTimeMillis() - stream.dryAt >= DRY_MILLIS)) {
                        stream.talking = false;
                        changed.add(stream);
                    }
                    continue;
                }
                stream.started = true;
                if (!stream.talking) {
                    stream.talking = true;
                    changed.add(stream);
                }
            }
            // A full frame already decoded plays without taking a packet, so one large decode is
            // spread over several frames.
            if (stream.leftover.length >= FRAME_SAMPLES) {
                due.add(new Object[]{stream, null});
                continue;
            }
            // Removes the first queued entry, whose key is the Long sequence number recorded
            // below.
            Map.Entry next = stream.packets.pollFirstEntry();
            if (next == null) {
                // Run dry: at the end of a talk the client stops talking, otherwise the jitter
                // buffer fills again before playing goes on.
                if (stream.leftover.length > 0) {
                    due.add(new Object[]{stream, null});
                    continue;
                }
                // Clearing started makes the stream refill JITTER_PACKETS before playing again.
                stream.started = false;
                // A talk whose last (empty) packet was lost ends after DRY_MILLIS without voice.
                long now = System.currentTimeMillis();
                // dryAt keeps the first moment the stream ran dry, so the DRY_MILLIS window is not
                // restarted by later empty passes.
                if (!stream.ended && stream.dryAt == 0L) {
                    stream.dryAt = now;
                }
                // Ended talks go silent immediately. Others go silent once dry for 1000 ms; a
                // stream dry since t stops talking at t+1000 or later.
                if (stream.talking && (stream.ended || now - stream.dryAt >= DRY_MILLIS)) {
                    stream.talking = false;
                    changed.add(stream);
                }
                continue;
            }
            // A packet arrived, so the dry timer is cleared.
            stream.dryAt = 0L;
            stream.playedSequence = ((Long) next.getKey()).longValue();
            due.add(new Object[]{stream, next.getValue()});
        }
        return !due.isEmpty();
    }

    /**
     * Creates the decoder lazily with the stream's channel count and decodes into the stream,
     * whose leftover is read right after. On any failure the packet is lost and the decoder is
     * closed, so the next packet gets a fresh one.
     */
    private void decode(VoiceStream stream, byte[] packet) {
        try {
            if (stream.decoder == null) {
                stream.decoder = new OpusDecoder(stream.channelCount());
            }
            stream.decoder.decode(packet, stream);
        } catch (Exception e) {
            // A packet the codec refuses is dropped; the decoder is made anew for the next one.
            Log.i("PocketTS", "Voice of client " + stream.id + " couldn't be decoded: " + e.getMessage());
            if (stream.decoder != null) {
                stream.decoder.close();
                stream.decoder = null;
            }
        }
    }

    /**
     * Sends each stream's current talking flag with its id. It runs inside lock from the wait loop
     * and outside it elsewhere.
     */
    private void reportTalking(ArrayList changed) {
        for (Object value : changed) {
            VoiceStream stream = (VoiceStream) value;
            this.talkingCallback.invoke(Integer.valueOf(stream.id), Boolean.valueOf(stream.talking));
        }
    }
}
