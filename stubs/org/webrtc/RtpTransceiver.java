// Stand-in for org.webrtc.RtpTransceiver of the Android WebRTC library (native, not served here):
// one media section of a connection, with its direction, sender, receiver and codec order.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        SEND_RECV("sendrecv"),
        SEND_ONLY("sendonly"),
        RECV_ONLY("recvonly"),
        INACTIVE("inactive"),
        STOPPED("inactive");

        /** The direction attribute of the media section. */
        final String attribute;

        RtpTransceiverDirection(String attribute) {
            this.attribute = attribute;
        }
    }

    public static final class RtpTransceiverInit {
        private final RtpTransceiverDirection direction;
        private final List<String> streamIds;

        public RtpTransceiverInit() {
            this(RtpTransceiverDirection.SEND_RECV);
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this(direction, Collections.<String>emptyList());
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds) {
            this.direction = direction;
            this.streamIds = new ArrayList<>(streamIds);
        }

        RtpTransceiverDirection getDirection() {
            return direction;
        }

        List<String> getStreamIds() {
            return streamIds;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final String mid;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private final List<String> streamIds;
    private RtpTransceiverDirection direction;
    private List<RtpCapabilities.CodecCapability> codecPreferences = Collections.emptyList();

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, String mid, MediaStreamTrack track, MediaStreamTrack remoteTrack,
                   RtpTransceiverInit init) {
        this.mediaType = mediaType;
        this.mid = mid;
        this.sender = new RtpSender(track);
        this.receiver = new RtpReceiver(remoteTrack);
        this.direction = init.getDirection();
        this.streamIds = init.getStreamIds();
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public String getMid() {
        return mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    public boolean setDirection(RtpTransceiverDirection direction) {
        // Always true here; the library's setDirection goes to native code and can give false.
        this.direction = direction;
        return true;
    }

    /** The codecs offered for this section, in this order; an empty list restores the default. */
    public void setCodecPreferences(List<RtpCapabilities.CodecCapability> codecs) {
        this.codecPreferences = new ArrayList<>(codecs);
    }

    List<RtpCapabilities.CodecCapability> getCodecPreferences() {
        return codecPreferences;
    }

    List<String> getStreamIds() {
        return streamIds;
    }
}
