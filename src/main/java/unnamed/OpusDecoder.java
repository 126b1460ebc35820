/*
 * Decodes Opus packets to 16-bit PCM through Android's MediaCodec. The constructor builds the
 * codec-specific data and starts the codec; decode is then called once per packet, feeding it in
 * and draining each ready output buffer to the callback; close stops and releases the codec.
 * presentationTimeUs and channelCount are mutable state carried from one decode call to the next.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OpusDecoder implements AutoCloseable {
    public final MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo;
    public long presentationTimeUs;
    public int channelCount;

    public OpusDecoder(int channelCount) throws IOException {
        MediaCodec codec = MediaCodec.createDecoderByType("audio/opus");
        codec.getClass();
        this.codec = codec;
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.channelCount = channelCount;
        MediaFormat format = MediaFormat.createAudioFormat("audio/opus", 48000, channelCount);
        format.getClass();
        // Identification header, little-endian: the 8-byte OpusHead magic, version 1, channel
        // count, a 2-byte pre-skip of 0, the 48000 Hz rate in 4 bytes, a 2-byte gain of 0 and
        // mapping family 0, so 8+1+1+2+4+2+1 = 19 bytes.
        ByteBuffer csd0 = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        byte[] magic = "OpusHead".getBytes(Charsets.UTF_8);
        magic.getClass();
        csd0 = csd0.put(magic).put((byte) 1).put((byte) channelCount).putShort((short) 0).putInt(48000).putShort((short) 0).put((byte) 0);
        // flip sets the limit to the 19 bytes written and the position back to 0, so the codec
        // reads the header from its start.
        csd0.flip();
        format.setByteBuffer("csd-0", csd0);
        // csd-1 and csd-2 are native-order longs holding codec delay and seek pre-roll in
        // nanoseconds: 0 and 80,000,000, that is 80 ms.
        ByteBuffer csd1 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0L);
        csd1.flip();
        csd1.getClass();
        format.setByteBuffer("csd-1", csd1);
        ByteBuffer csd2 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L);
        csd2.flip();
        csd2.getClass();
        format.setByteBuffer("csd-2", csd2);
        codec.configure(format, null, null, 0);
        codec.start();
    }

    public final void decode(byte[] opusData, ActionCallback2 callback) {
        MediaCodec codec = this.codec;
        long timeoutUs = 10000L;
        // If no input buffer frees up within 10 ms the packet is dropped, and the timestamp does
        // not advance.
        int inputIndex = codec.dequeueInputBuffer(10000L);
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
            inputBuffer.getClass();
            inputBuffer.clear();
            inputBuffer.put(opusData);
            codec.queueInputBuffer(inputIndex, 0, opusData.length, this.presentationTimeUs, 0);
            // Timestamps advance by 20 ms for every packet, whatever its real duration.
            this.presentationTimeUs += 20000L;
            while (true) {
                MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
                int outputIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (outputIndex >= 0) {
                    if (bufferInfo.size > 0) {
                        ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                        outputBuffer.getClass();
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        // Two bytes per 16-bit sample: 3840 bytes of output give 1920 shorts.
                        short[] samples = new short[bufferInfo.size / 2];
                        outputBuffer.order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
                        callback.invoke(samples);
                    }
                    // Every dequeued buffer goes back to the codec, empty or not, without
                    // rendering.
                    codec.releaseOutputBuffer(outputIndex, false);
                    // drain any further output without waiting
                    timeoutUs = 0L;
                } else {
                    // -2: the output format changed
                    if (outputIndex != -2) break;
                    // The codec's own channel count replaces the one given to the constructor.
                    MediaFormat outputFormat = codec.getOutputFormat();
                    this.channelCount = outputFormat.getInteger("channel-count");
                }
            }
        }
    }

    @Override
    public final void close() {
        // A failing stop is ignored so that release still runs.
        try {
            this.codec.stop();
        } catch (Exception e) {
            // intentionally empty
        }
        this.codec.release();
    }
}
