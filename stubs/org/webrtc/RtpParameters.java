// Stand-in for org.webrtc.RtpParameters of the Android WebRTC library (native, not served here):
// what a sender sends, one encoding each with its own caps.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public enum DegradationPreference {
        DISABLED,
        MAINTAIN_FRAMERATE,
        MAINTAIN_RESOLUTION,
        BALANCED
    }

    public static class Encoding {
        public String rid;
        public boolean active = true;
        public Integer maxBitrateBps;
        public Integer maxFramerate;

        public Encoding(String rid, boolean active) {
            this.rid = rid;
            this.active = active;
        }
    }

    public DegradationPreference degradationPreference = DegradationPreference.BALANCED;
    public final List<Encoding> encodings;

    public RtpParameters(List<Encoding> encodings) {
        this.encodings = encodings;
    }

    /** One active encoding, as a new sender starts with. */
    static RtpParameters single() {
        List<Encoding> encodings = new ArrayList<>();
        encodings.add(new Encoding(null, true));
        return new RtpParameters(encodings);
    }
}
