// Stand-in for org.webrtc.GlTextureFrameBuffer of the Android WebRTC library (native, not served
// here): an offscreen texture with a framebuffer bound to it. The stand-in keeps the size and the
// ids it would have, without GL.
package org.webrtc;

public class GlTextureFrameBuffer {
    private static int nextId = 1;
    private final int pixelFormat;
    private int frameBufferId;
    private int textureId;
    private int width;
    private int height;

    public GlTextureFrameBuffer(int pixelFormat) {
        if (pixelFormat != 0x1907 && pixelFormat != 0x1908 && pixelFormat != 0x1909) {
            throw new IllegalArgumentException("Invalid pixel format: " + pixelFormat);
        }
        this.pixelFormat = pixelFormat;
    }

    /** Allocates the texture on first use and again only when the size changes. */
    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid size: " + width + "x" + height);
        }
        if (width == this.width && height == this.height) {
            return;
        }
        this.width = width;
        this.height = height;
        if (textureId == 0) {
            synchronized (GlTextureFrameBuffer.class) {
                // Counter values here, not the names glGenTextures and glGenFramebuffers give in
                // WebRTC.
                textureId = nextId++;
                frameBufferId = nextId++;
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameBufferId() {
        return frameBufferId;
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        // Only forgets the ids; WebRTC deletes the GL texture and framebuffer.
        textureId = 0;
        frameBufferId = 0;
        width = 0;
        height = 0;
    }
}
