// Stand-in for org.webrtc.PeerConnection of the Android WebRTC library (native, not served here):
// a connection whose state is kept and reported here, and whose statistics come as a report of
// what it holds.
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerConnection {
    public enum PeerConnectionState {
        NEW,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    public enum SdpSemantics {
        PLAN_B,
        UNIFIED_PLAN
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE,
        GATHER_CONTINUALLY
    }

    public enum IceTransportsType {
        NONE,
        RELAY,
        NOHOST,
        ALL
    }

    /** Told of the connection's local candidates, state changes and remote tracks. */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onConnectionChange(PeerConnectionState newState);

        void onTrack(RtpTransceiver transceiver);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final Pattern MEDIA_LINE = Pattern.compile("^m=(\\S+) \\d+ \\S+ (.*)$");
    private static final Pattern ATTRIBUTE_PAYLOAD = Pattern.compile("^a=(?:rtpmap|fmtp|rtcp-fb):(\\d+)[ /]");
    private static final Pattern RTPMAP = Pattern.compile("^a=rtpmap:(\\d+) ([^/]+)/");

    private PeerConnectionState state = PeerConnectionState.NEW;
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final PeerConnectionFactory factory;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final long sessionId = System.nanoTime() & Long.MAX_VALUE;
    private int sessionVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(RTCConfiguration configuration, Observer observer, PeerConnectionFactory factory) {
        this.configuration = configuration;
        this.observer = observer;
        this.factory = factory;
    }

    public PeerConnectionState connectionState() {
        return state;
    }

    /** Closes the connection; it cannot be used afterwards. */
    public void dispose() {
        state = PeerConnectionState.CLOSED;
    }

    /** Delivers the statistics of the connection at once; a stand-in connection carries no media. */
    public void getStats(RTCStatsCollectorCallback callback) {
        // Always an empty report, handed over before this returns; WebRTC fills it with the
        // connection's statistics and delivers it later from its own thread.
        callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000L, new HashMap<String, RTCStats>()));
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            senders.add(transceiver.getSender());
        }
        return senders;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        MediaStreamTrack.MediaType type = track instanceof AudioTrack ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
        return addTransceiver(type, track, init);
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        return addTransceiver(mediaType, null, init);
    }

    private RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        String mid = String.valueOf(transceivers.size());
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, mid, track, remoteTrack(mediaType, mid), init);
        transceivers.add(transceiver);
        return transceiver;
    }

    private static MediaStreamTrack remoteTrack(MediaStreamTrack.MediaType mediaType, String mid) {
        return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? new AudioTrack("remote-audio-" + mid) : new VideoTrack("remote-video-" + mid);
    }

    /** An offer with one media section per transceiver, its codecs in the preferred order. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onCreateFailure("The connection is closed");
            return;
        }
        // The constraints are ignored and the offer is written by hand, with no ICE credentials or
        // DTLS fingerprint, and handed over before this returns; WebRTC builds it natively and
        // answers asynchronously.
        StringBuilder sdp = sessionHeader();
        for (RtpTransceiver transceiver : transceivers) {
            List<RtpCapabilities.CodecCapability> codecs = transceiver.getCodecPreferences();
            if (codecs.isEmpty()) {
                codecs = factory.getRtpSenderCapabilities(transceiver.getMediaType()).codecs;
            }
            boolean audio = transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
            StringBuilder formats = new StringBuilder();
            StringBuilder attributes = new StringBuilder();
            for (RtpCapabilities.CodecCapability codec : codecs) {
                formats.append(' ').append(codec.preferredPayloadType);
                attributes.append("a=rtpmap:").append(codec.preferredPayloadType).append(' ').append(codec.name).append('/').append(codec.clockRate);
                if (codec.numChannels != null) {
                    attributes.append('/').append(codec.numChannels);
                }
                attributes.append("\r\n");
                if (codec.parameters != null && !codec.parameters.isEmpty()) {
                    StringBuilder fmtp = new StringBuilder();
                    for (java.util.Map.Entry<String, String> parameter : new java.util.TreeMap<>(codec.parameters).entrySet()) {
                        fmtp.append(fmtp.length() == 0 ? "" : ";").append(parameter.getKey()).append('=').append(parameter.getValue());
                    }
                    attributes.append("a=fmtp:").append(codec.preferredPayloadType).append(' ').append(fmtp).append("\r\n");
                }
            }
            sdp.append("m=").append(audio ? "audio" : "video").append(" 9 UDP/TLS/RTP/SAVPF").append(formats).append("\r\n");
            sdp.append("c=IN IP4 0.0.0.0\r\n");
            sdp.append("a=mid:").append(transceiver.getMid()).append("\r\n");
            sdp.append("a=").append(transceiver.getDirection().attribute).append("\r\n");
            for (String streamId : transceiver.getStreamIds()) {
                sdp.append("a=msid:").append(streamId).append(' ').append(audio ? "audio" : "video").append(transceiver.getMid()).append("\r\n");
            }
            sdp.append(attributes);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /**
     * An answer to the remote offer: each of its media sections is answered with the formats it
     * offers that the decoder knows, and the direction seen from this side.
     */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("No remote offer to answer");
            return;
        }
        StringBuilder sdp = sessionHeader();
        int index = 0;
        for (String section : mediaSections(remoteDescription.description)) {
            String[] lines = section.split("\r?\n");
            Matcher media = MEDIA_LINE.matcher(lines[0]);
            if (!media.find()) {
                continue;
            }
            boolean audio = media.group(1).equals("audio");
            List<String> known = new ArrayList<>();
            for (RtpCapabilities.CodecCapability codec : factory.getRtpReceiverCapabilities(audio ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO).codecs) {
                known.add(codec.name.toUpperCase(java.util.Locale.ROOT));
            }
            List<String> kept = new ArrayList<>();
            StringBuilder attributes = new StringBuilder();
            String direction = "inactive";
            String mid = String.valueOf(index);
            for (String line : lines) {
                Matcher rtpmap = RTPMAP.matcher(line);
                // Codecs match by name alone here; WebRTC also compares format parameters such as
                // the H.264 profile-level-id.
                if (rtpmap.find() && known.contains(rtpmap.group(2).toUpperCase(java.util.Locale.ROOT))) {
                    kept.add(rtpmap.group(1));
                }
                if (line.startsWith("a=mid:")) {
                    mid = line.substring(6).trim();
                } else if (line.equals("a=sendonly")) {
                    direction = "recvonly";
                } else if (line.equals("a=recvonly")) {
                    direction = "sendonly";
                } else if (line.equals("a=sendrecv")) {
                    direction = "sendrecv";
                }
            }
            for (String line : lines) {
                Matcher payload = ATTRIBUTE_PAYLOAD.matcher(line);
                if (payload.find() && kept.contains(payload.group(1))) {
                    attributes.append(line).append("\r\n");
                }
            }
            sdp.append("m=").append(media.group(1)).append(kept.isEmpty() ? " 0" : " 9").append(" UDP/TLS/RTP/SAVPF");
            for (String format : kept) {
                sdp.append(' ').append(format);
            }
            sdp.append("\r\n").append("c=IN IP4 0.0.0.0\r\n").append("a=mid:").append(mid).append("\r\n");
            sdp.append("a=").append(direction).append("\r\n").append(attributes);
            index++;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
    }

    /** Applies our description, then gathers one candidate for each of its media sections. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onSetFailure("The connection is closed");
            return;
        }
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        boolean relay = configuration != null && configuration.iceTransportsType == IceTransportsType.RELAY;
        int index = 0;
        for (String section : mediaSections(sdp.description)) {
            Matcher mid = Pattern.compile("^a=mid:(\\S+)", Pattern.MULTILINE).matcher(section);
            // One loopback candidate per section, sent before this returns; WebRTC gathers real
            // host, reflexive or relay candidates asynchronously from the configured ICE servers.
            String candidate = "candidate:1 1 UDP " + (relay ? "41885439" : "2122260223") + " 127.0.0.1 " + (50000 + index) + " typ " + (relay ? "relay" : "host");
            observer.onIceCandidate(new IceCandidate(mid.find() ? mid.group(1) : String.valueOf(index), index, candidate));
            index++;
        }
        descriptionsChanged();
    }

    /** Applies their description; the sections of an offer that send media bring a remote track. */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (state == PeerConnectionState.CLOSED) {
            sdpObserver.onSetFailure("The connection is closed");
            return;
        }
        // Only this prefix is checked here; WebRTC parses the whole description and fails on any
        // malformed line.
        if (!sdp.description.startsWith("v=0")) {
            sdpObserver.onSetFailure("Failed to parse SessionDescription. " + sdp.description);
            return;
        }
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        // Remote tracks come only when no transceiver exists yet; WebRTC pairs each offered
        // section with a transceiver of its kind, adding one when none fits.
        if (sdp.type == SessionDescription.Type.OFFER && transceivers.isEmpty()) {
            for (String section : mediaSections(sdp.description)) {
                Matcher media = MEDIA_LINE.matcher(section.split("\r?\n")[0]);
                if (media.find() && (section.contains("a=sendonly") || section.contains("a=sendrecv"))) {
                    MediaStreamTrack.MediaType type = media.group(1).equals("audio") ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
                    RtpTransceiver transceiver = addTransceiver(type, null, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
                    observer.onTrack(transceiver);
                }
            }
        }
        descriptionsChanged();
    }

    /** Taken only once there is a remote description. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || state == PeerConnectionState.CLOSED) {
            return false;
        }
        // Only stored here; WebRTC hands the candidate to its ICE agent to check.
        remoteCandidates.add(candidate);
        return true;
    }

    private StringBuilder sessionHeader() {
        return new StringBuilder("v=0\r\no=- ").append(sessionId).append(' ').append(sessionVersion++).append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
    }

    private static List<String> mediaSections(String sdp) {
        List<String> sections = new ArrayList<>();
        String[] parts = sdp.split("\r?\n(?=m=)");
        for (int i = 1; i < parts.length; i++) {
            sections.add(parts[i]);
        }
        return sections;
    }

    /** With both descriptions set the connection goes through connecting to connected. */
    private void descriptionsChanged() {
        if (localDescription != null && remoteDescription != null && state == PeerConnectionState.NEW) {
            // Reaches CONNECTED at once, with no ICE checks or DTLS handshake; WebRTC does so only
            // after both succeed and may report FAILED instead.
            state = PeerConnectionState.CONNECTING;
            observer.onConnectionChange(state);
            state = PeerConnectionState.CONNECTED;
            observer.onConnectionChange(state);
        }
    }
}
