// Stand-in for org.webrtc.VideoFileRenderer of the Android WebRTC library (native, not served
// here): writes the frames it gets to a file in Y4M form, each "FRAME" and its three I420 planes.
package org.webrtc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
    private final FileOutputStream videoOutFile;
    private final int outputFileWidth;
    private final int outputFileHeight;
    private int frameCount;

    public VideoFileRenderer(String outputFile, int outputFileWidth, int outputFileHeight) throws IOException {
        this.outputFileWidth = outputFileWidth;
        this.outputFileHeight = outputFileHeight;
        this.videoOutFile = new FileOutputStream(outputFile);
        String header = "YUV4MPEG2 C420 W" + outputFileWidth + " H" + outputFileHeight + " Ip F30:1 A1:1\n";
        this.videoOutFile.write(header.getBytes(StandardCharsets.US_ASCII));
    }

    /** The file thread's part of a frame: writes the buffer's planes, then releases buffer and frame. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            renderer.videoOutFile.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            int width = renderer.outputFileWidth;
            int height = renderer.outputFileHeight;
            // Rows are read at the output size, so the buffer must already be at least that large;
            // the library crops and scales each frame to the output size before it writes it.
            writePlane(renderer.videoOutFile, buffer.getDataY(), buffer.getStrideY(), width, height);
            writePlane(renderer.videoOutFile, buffer.getDataU(), buffer.getStrideU(), (width + 1) / 2, (height + 1) / 2);
            writePlane(renderer.videoOutFile, buffer.getDataV(), buffer.getStrideV(), (width + 1) / 2, (height + 1) / 2);
            renderer.frameCount++;
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
            frame.release();
        }
    }

    private static void writePlane(FileOutputStream out, ByteBuffer plane, int stride, int width, int height) throws IOException {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            ByteBuffer line = plane.duplicate();
            line.position(y * stride);
            line.get(row, 0, width);
            out.write(row);
        }
    }
}
