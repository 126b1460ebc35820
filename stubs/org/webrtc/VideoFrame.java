// Stand-in for org.webrtc.VideoFrame of the Android WebRTC library (native, not served here): a
// buffer with a rotation and a timestamp; the rotated size swaps width and height at 90 and 270.
package org.webrtc;

public class VideoFrame {
    /** Stand-in for VideoFrame.Buffer: the pixels of a frame, reference counted. */
    public interface Buffer {
        int getWidth();

        int getHeight();

        void retain();

        void release();
    }

    /** Stand-in for VideoFrame.I420Buffer: a Buffer of three planes, Y in full size, U and V in half. */
    public interface I420Buffer extends Buffer {
        java.nio.ByteBuffer getDataY();

        java.nio.ByteBuffer getDataU();

        java.nio.ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer not allowed to be null");
        }
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation must be a multiple of 90");
        }
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }
}
