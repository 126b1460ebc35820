// Stand-in for org.webrtc.VideoCodecInfo of the Android WebRTC library (native, not served here):
// a codec's name and its format parameters.
package org.webrtc;

import java.util.Map;

/**
 * No equals or hashCode here, so infos compare by identity; the library's class compares name and
 * params.
 */
public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + " " + params;
    }
}
