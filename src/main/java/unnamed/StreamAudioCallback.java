/*
 * Audio buffer callback for a StreamManager whose capture is present and not stopping. It
 * overwrites the recorded buffer in place with bytes drained from the capture's ring under its
 * lock, and zero-fills what the ring cannot supply. The timestamp is always returned unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Sees each buffer the audio module records for a StreamManager (kind 4): while the phone's sound
 * is being recorded for a share, that sound takes the microphone's place in the buffer, in the
 * buffer's own format. Bytes the phone has not yet given are silence.
 */
public final class StreamAudioCallback implements JavaAudioDeviceModule.AudioBufferCallback {
    public final StreamManager streamManager;
    public final byte kind;

    public StreamAudioCallback(StreamManager streamManager, byte kind) {
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public final long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimestampNs) {
        PhoneSoundCapture capture = streamManager.audioRecorder;
        // running is raised when the capture is being stopped; the microphone is then left as is.
        if (capture == null || capture.running || bytesRead <= 0) {
            return captureTimestampNs;
        }
        // Called with this buffer's format on every callback, before the ring is read.
        capture.restart(audioFormat, channelCount, sampleRate, bytesRead);
        synchronized (capture.lock) {
            byte[] ring = capture.buffer;
            int capacity = ring.length;
            // An empty ring gives all silence and keeps the modulo from dividing by zero.
            int available = capacity == 0 ? 0 : Math.min(capture.queued, bytesRead);
            // The oldest queued byte sits queued bytes behind writePos, wrapped: capacity 8,
            // writePos 2 and queued 5 give (2 - 5 + 8) % 8 = 5.
            int readPos = capacity == 0 ? 0 : (capture.writePos - capture.queued + capacity) % capacity;
            for (int i = 0; i < bytesRead; i++) {
                if (i < available) {
                    buffer.put(i, ring[readPos]);
                    readPos = (readPos + 1) % capacity;
                } else {
                    buffer.put(i, (byte) 0);
                }
            }
            // Only the bytes copied leave the queue; any beyond bytesRead stay for the next
            // callback.
            capture.queued -= available;
        }
        return captureTimestampNs;
    }
}
