/*
 * Value provider chosen by kind. Kind 0 lists the codecs a DefaultVideoDecoderFactory reports for
 * the manager's EGL context; kind 1 builds a DisplayRotationHelper for its context. Each call
 * builds anew, and any other kind throws.
 */
package unnamed;

import java.util.Arrays;

import org.webrtc.DefaultVideoDecoderFactory;

/**
 * The lazily built parts of a StreamManager, chosen by kind: 0 the video codecs this device can
 * decode, 1 the helper that follows the display's rotation.
 */
public final class StreamInitializer implements ValueProvider {
    public final StreamManager streamManager;
    public final byte kind;

    public StreamInitializer(StreamManager streamManager, byte kind) {
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                // Arrays.asList gives a fixed-size list backed by the codec array.
                return Arrays.asList(new DefaultVideoDecoderFactory(streamManager.eglBase.getEglBaseContext()).getSupportedCodecs());
            case 1:
                return new DisplayRotationHelper(streamManager.context);
            default:
                throw new IllegalStateException("StreamInitializer kind " + this.kind);
        }
    }
}
