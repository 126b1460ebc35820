/*
 * Records 48 kHz mono 16-bit microphone audio on its own thread named mic, which the constructor
 * starts at once. Each 20 ms frame gets the volume gain, and its RMS level is computed. The
 * activation mode then decides whether voice is active, and frames are Opus-encoded only while
 * voice is active, unmuted, unsuppressed and gated open. Other threads steer the loop through the
 * volatile flags, which are read on every pass, and readers can follow voiceActive and level.
 * onActiveChange gets true when streaming starts and false when it stops, with onStopFrame called
 * just before the false.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public final class MicCapture {
    public final LazyValueProvider gateOpen;
    public final ProviderC captureState;
    public final ProviderC onActiveChange;
    public final LazyValueProvider onStopFrame;
    public final LazyValueProvider settings;
    public volatile boolean stopped;
    public final Thread thread;
    public volatile boolean voiceActive;
    /**
     * Monitor object notified by wakeWaiters.
     */
    public final Object wake;
    public volatile float level;
    public volatile boolean pttPressed;
    public volatile boolean suppressed;
    public volatile boolean muted;
    public volatile boolean running;

    /**
     * running is set before the thread starts so the loop sees it true. The thread starts inside
     * the constructor, before the thread field is assigned.
     */
    public MicCapture(LazyValueProvider settings, LazyValueProvider gateOpen, ProviderC captureState, LazyValueProvider onStopFrame, ProviderC onActiveChange) {
        this.settings = settings;
        this.gateOpen = gateOpen;
        this.captureState = captureState;
        this.onStopFrame = onStopFrame;
        this.onActiveChange = onActiveChange;
        this.running = true;
        this.wake = new Object();
        Thread thread = new Thread(new CaptureRunnable(this, (byte) 13), "mic");
        thread.start();
        this.thread = thread;
    }

    public final void captureLoop() throws IOException {
        // Cleared at the start of every session so that an earlier stop does not end this one.
        this.stopped = false;
        VoiceSettings op = (VoiceSettings) this.settings.getValue();
        // Source 7 is VOICE_COMMUNICATION, used when echo cancellation is on, and source 1 is the
        // plain MIC source.
        int source = op.echoCancellation ? 7 : 1;
        int minBufferSize = AudioRecord.getMinBufferSize(48000, 16, 2);
        // 16 is mono input and 2 is 16-bit PCM. The buffer is at least 7680 bytes, which is 3840
        // samples or 80 ms at 48 kHz.
        AudioRecord audioRecord = new AudioRecord(source, 48000, 16, 2, Math.max(minBufferSize, 7680));
        // 1 is STATE_INITIALIZED, and any other state releases the recorder and takes the failure
        // path at the end.
        if (audioRecord.getState() == 1) {
            AudioEffect gainControl = null;
            AudioEffect echoCanceler;
            // An effect is attached to the recorder session only if the device offers it and
            // creation succeeds, and it is then enabled per the settings. Missing effects stay
            // null and listOfNotNull drops them.
            if (AcousticEchoCanceler.isAvailable() && (echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId())) != null) {
                echoCanceler.setEnabled(op.echoCancellation);
            } else {
                echoCanceler = null;
            }
            AudioEffect noiseSuppressor;
            if (NoiseSuppressor.isAvailable() && (noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId())) != null) {
                noiseSuppressor.setEnabled(op.noiseSuppression);
            } else {
                noiseSuppressor = null;
            }
            if (AutomaticGainControl.isAvailable()) {
                AudioEffect created = AutomaticGainControl.create(audioRecord.getAudioSessionId());
                if (created != null) {
                    created.setEnabled(op.autoGainControl);
                    gainControl = created;
                }
            }
            ArrayList effects = CollectionsUtil.listOfNotNull(new AudioEffect[]{echoCanceler, noiseSuppressor, gainControl});
            OpusEncoder encoder = new OpusEncoder();
            // 960 samples make one 20 ms frame at 48 kHz.
            short[] frame = new short[960];
            int stable = AppConstants.logLevel;
            boolean echo = op.echoCancellation;
            boolean noise = op.noiseSuppression;
            Log.i("PocketTS", "Microphone on (echo " + echo + ", noise " + noise + ", gain " + op.autoGainControl + ")");
            boolean streaming = false;
            try {
                audioRecord.startRecording();
                long lastVoiceAt = 0L;
                // Continues while running and not stopped. When muted, it keeps looping only while
                // suppressed is also set.
                while (this.running && !this.stopped && (!this.muted || this.suppressed)) {
                    int read;
                    // Reads until the whole frame is filled, since read may return fewer samples.
                    // A zero or negative result throws, which runs the cleanup in the catch.
                    for (int offset = 0; offset < 960; offset += read) {
                        read = audioRecord.read(frame, offset, 960 - offset);
                        if (read <= 0) {
                            throw new IllegalStateException("read failed (" + read + ")");
                        }
                    }
                    // Settings are read again every frame, so changes to volume, threshold or mode
                    // apply from the next frame.
                    VoiceSettings current = (VoiceSettings) this.settings.getValue();
                    double sum = 0.0d;
                    for (int n = 0; n < 960; n++) {
                        // Applies the gain and then clamps to the 16-bit range. For example, 20000
                        // at volume 2.0 becomes 32767.
                        int clamp = NumberUtils.clamp((int) (frame[n] * current.micVolume), -32768, 32767);
                        frame[n] = (short) clamp;
                        // Each sample is scaled into [-1, 1) and squared, so a full-scale square
                        // wave gives a level near 1.0.
                        double normalized = clamp / 32768.0d;
                        sum += normalized * normalized;
                    }
                    // RMS level of the frame
                    float frameLevel = this.level = (float) Math.sqrt(sum / 960.0d);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ordinal 0 is voice activation, 1 follows pttPressed, and 2 is always active.
                    int ordinal = current.activation.ordinal();
                    boolean active;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new UnmatchedBranchException();
                            }
                            active = true;
                        } else {
                            active = this.pttPressed;
                        }
                    } else {
                        // voice activation stays open for the tail time after the last loud frame
                        if (frameLevel >= current.vadThreshold) {
                            lastVoiceAt = currentTimeMillis;
                        }
                        // With a 300 ms tail, a frame 250 ms after the last loud one is still
                        // active, and one at 300 ms is not.
                        active = currentTimeMillis - lastVoiceAt < current.vadTailMs;
                    }
                    this.voiceActive = active;
                    // The first frame passing every condition flips streaming on and signals true
                    // once before encoding.
                    if (active && !this.muted && !this.suppressed && (Boolean) this.gateOpen.getValue()) {
                        if (!streaming) {
                            streaming = true;
                            this.onActiveChange.set(Boolean.TRUE);
                        }
                        encoder.encode(frame, new FrameSink(this, (byte) 6));
                    } else if (streaming) {
                        streaming = false;
                        this.onStopFrame.getValue();
                        this.onActiveChange.set(Boolean.FALSE);
                    }
                }
            } catch (Throwable th) {
                if (streaming) {
                    this.onStopFrame.getValue();
                    this.onActiveChange.set(Boolean.FALSE);
                }
                this.voiceActive = false;
                this.level = 0.0f;
                try {
                    // Errors from stop are ignored so the effects, recorder and encoder are still
                    // released.
                    audioRecord.stop();
                } catch (Exception e) {
                }
                int size = effects.size();
                int index = 0;
                while (index < size) {
                    Object effect = effects.get(index);
                    index++;
                    ((AudioEffect) effect).release();
                }
                audioRecord.release();
                encoder.close();
                throw th;
            }
            if (streaming) {
                this.onStopFrame.getValue();
                this.onActiveChange.set(Boolean.FALSE);
            }
            this.voiceActive = false;
            this.level = 0.0f;
            try {
                audioRecord.stop();
            } catch (Exception e) {
            }
            int size = effects.size();
            int index = 0;
            while (index < size) {
                Object effect = effects.get(index);
                index++;
                ((AudioEffect) effect).release();
            }
            audioRecord.release();
            encoder.close();
            return;
        }
        audioRecord.release();
        TransferCurve.throwIllegalState("the microphone couldn't be opened");
    }

    public final void wakeWaiters() {
        // notifyAll needs the monitor held, hence the synchronized block, and it wakes every
        // thread waiting on wake.
        synchronized (this.wake) {
            this.wake.notifyAll();
        }
    }
}
