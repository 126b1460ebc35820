// Stand-in for org.webrtc.audio.JavaAudioDeviceModule of the Android WebRTC library (native, not
// served here): the audio device settings of a factory: which source records, the hardware effects,
// whether recording is on and the microphone muted, and the callback that would see each recorded
// buffer (a stand-in records nothing).
package org.webrtc.audio;

import android.content.Context;

import java.nio.ByteBuffer;

public class JavaAudioDeviceModule {
    /** Sees each recorded buffer before it is sent and may change it; returns the capture time. */
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimestampNs);
    }

    public static class Builder {
        private final Context context;
        private int audioSource = 7;
        private boolean useHardwareAcousticEchoCanceler = true;
        private boolean useHardwareNoiseSuppressor = true;
        private AudioBufferCallback audioBufferCallback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setAudioBufferCallback(AudioBufferCallback callback) {
            this.audioBufferCallback = callback;
            return this;
        }

        /**
         * The flags are kept as set; the library's builder turns a hardware effect off when the
         * device has no such built-in effect.
         */
        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    private final int audioSource;
    private final boolean useHardwareAcousticEchoCanceler;
    private final boolean useHardwareNoiseSuppressor;
    private final AudioBufferCallback audioBufferCallback;
    private volatile boolean audioRecordEnabled = true;
    private volatile boolean microphoneMute;
    private volatile boolean released;

    private JavaAudioDeviceModule(Builder builder) {
        this.audioSource = builder.audioSource;
        this.useHardwareAcousticEchoCanceler = builder.useHardwareAcousticEchoCanceler;
        this.useHardwareNoiseSuppressor = builder.useHardwareNoiseSuppressor;
        this.audioBufferCallback = builder.audioBufferCallback;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void setAudioRecordEnabled(boolean enabled) {
        this.audioRecordEnabled = enabled;
    }

    /**
     * Only stored here; in the library the recorder then sends silence in place of the
     * microphone's samples.
     */
    public void setMicrophoneMute(boolean mute) {
        this.microphoneMute = mute;
    }

    public void release() {
        released = true;
    }
}
