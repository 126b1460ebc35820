// Stand-in for org.webrtc.DefaultVideoEncoderFactory of the Android WebRTC library (native, not
// served here): names the video codecs the device can encode.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class DefaultVideoEncoderFactory {
    private final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.enableH264HighProfile = enableH264HighProfile;
    }

    public VideoCodecInfo[] getSupportedCodecs() {
        // A fixed list here; WebRTC asks hardware and software encoders, while this stub reads
        // only enableH264HighProfile.
        List<VideoCodecInfo> codecs = new ArrayList<>();
        codecs.add(DefaultVideoDecoderFactory.codec("VP8", null));
        codecs.add(DefaultVideoDecoderFactory.codec("VP9", null));
        if (enableH264HighProfile) {
            codecs.add(DefaultVideoDecoderFactory.codec("H264", "640c1f"));
        }
        codecs.add(DefaultVideoDecoderFactory.codec("H264", "42e01f"));
        codecs.add(DefaultVideoDecoderFactory.codec("AV1", null));
        return codecs.toArray(new VideoCodecInfo[0]);
    }
}
