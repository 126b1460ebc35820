// Stand-in for org.webrtc.DefaultVideoDecoderFactory of the Android WebRTC library (native, not
// served here): names the video codecs the device can decode.
package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    public VideoCodecInfo[] getSupportedCodecs() {
        // A fixed list in this stub; WebRTC asks its hardware and software decoder factories what
        // the device supports.
        return new VideoCodecInfo[]{
                codec("VP8", null),
                codec("VP9", null),
                codec("H264", "640c1f"),
                codec("H264", "42e01f"),
                codec("AV1", null)
        };
    }

    /** A codec; an H.264 one with the given profile-level-id, in packetization mode 1. */
    static VideoCodecInfo codec(String name, String profileLevelId) {
        Map<String, String> params = new HashMap<>();
        if (profileLevelId != null) {
            params.put("level-asymmetry-allowed", "1");
            params.put("packetization-mode", "1");
            params.put("profile-level-id", profileLevelId);
        }
        return new VideoCodecInfo(name, params);
    }
}
