/*
 * Wraps a platform MediaCodec configured as a mono, 48 kHz, 40 kbit/s Opus encoder fed 16-bit PCM.
 * The constructor configures and starts the codec, encode is then called once per frame and hands
 * each non-empty, non-config packet to a callback, and close stops and releases the codec.
 * Presentation timestamps are kept in timestampUs and advance by 20 ms for each queued frame.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OpusEncoder implements AutoCloseable {

    public final MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo;
    public long timestampUs;

    public OpusEncoder() throws IOException {
        this.codec = MediaCodec.createEncoderByType("audio/opus");
        this.bufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format = MediaFormat.createAudioFormat("audio/opus", 48000, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 40_000);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        format.setInteger("complexity", 10);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 7680);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    /** Queues one PCM frame and passes each encoded packet to the callback. */
    public void encode(short[] pcm, PacketCallback emit) {
        long timeoutUs = 10_000L;
        // Waits up to 10 ms for an input buffer. If none frees up, this frame is dropped and the
        // timestamp does not advance.
        int inIndex = codec.dequeueInputBuffer(10_000);
        if (inIndex >= 0) {
            ByteBuffer in = codec.getInputBuffer(inIndex);
            in.clear();
            // The short view writes from the buffer's start in native byte order. pcm.length * 2
            // bytes must fit the input buffer, or ShortBuffer.put throws BufferOverflowException.
            in.order(ByteOrder.nativeOrder()).asShortBuffer().put(pcm);
            int bytes = pcm.length * 2;
            codec.queueInputBuffer(inIndex, 0, bytes, timestampUs, 0);
            // Advances 20 ms whatever pcm.length is, so timestamps follow real time only for 20 ms
            // frames (960 samples at 48 kHz).
            timestampUs += 20_000L;
        }
        for (; ; ) {
            int outIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            if (outIndex < 0) break;
            // Codec-config output and empty buffers are released without being emitted.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0) {
                ByteBuffer out = codec.getOutputBuffer(outIndex);
                out.position(bufferInfo.offset);
                out.limit(bufferInfo.offset + bufferInfo.size);
                byte[] packet = new byte[bufferInfo.size];
                out.get(packet);
                emit.onPacket(packet);
            }
            // Every dequeued buffer is released, whether or not it was emitted, so the codec can
            // reuse it.
            codec.releaseOutputBuffer(outIndex, false);
            // Only the first output poll waits; later ones return immediately.
            timeoutUs = 0L;
        }
    }

    @Override
    public void close() {
        // A failure in stop is ignored so that release still runs.
        try { codec.stop(); } catch (Exception ignored) {}
        codec.release();
    }
}
