/*
 * Runs one of three queued jobs for a screen-sharing client that uses WebRTC over a text signaling
 * channel, chosen by the kind byte set in each constructor. Kind 0 runs a channel operation with
 * the saved channel password and reports an error string, or null, to a callback. Kind 1 routes
 * one server notification by its command name: stream start and stop, viewer join requests
 * (building a peer connection and sending an offer), error codes, client moves, and JSON signaling
 * for either our own share or a stream we watch. Kind 2 sends a local ICE candidate to a viewer,
 * or queues it in that viewer's pending list until the offer is sent. The jobs share state through
 * StreamManager: the peers map of ViewerConnection, currentKey for our share, and streamState for
 * the stream being watched.
 */
package unnamed;

import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

/**
 * A Runnable with five untyped slots; each constructor fills them for its job and run casts them
 * back by kind, so the slot a value goes into must match the cast in run.
 */
public final class SignalTask implements Runnable {
    /**
     * Set to 0, 1 or 2 by the constructors; run treats any value other than 0 or 1 as the ICE
     * candidate job.
     */
    public final byte kind;
    /**
     * The receiver of the job: the result callback for kind 0, the StreamManager for kinds 1 and
     * 2.
     */
    public final Object target;
    /**
     * The operation to run for kind 0, the incoming signal message for kind 1, or the holder of
     * the ViewerConnection for kind 2.
     */
    public final Object input;
    /**
     * The channel for kind 0, the StateInitializer that yields our own channel for kind 1, or the
     * IceCandidate for kind 2.
     */
    public final Object param;
    /**
     * The channel id for kind 0, our own client id for kind 1, or the viewer's client id for kind
     * 2.
     */
    public final int number;
    /**
     * The label used in the failure log for kind 0, the client-to-channel mapper for kind 1, or
     * the share key for kind 2.
     */
    public final Object extra;

    /**
     * Builds the channel-operation job; the operation gets the channel plus the password saved for
     * channelId, and port receives the outcome.
     */
    public SignalTask(ActionCallback2 port, ComposableLambda operation, ChannelRef channel, int channelId, String label) {
        kind = 0;
        this.target = port;
        this.input = operation;
        this.param = channel;
        this.number = channelId;
        this.extra = label;
    }

    /**
     * Builds the job that delivers one locally gathered ICE candidate to viewerId for the share
     * named shareKey.
     */
    public SignalTask(StreamManager streamManager, int viewerId, CommandPatterns overlayText, String shareKey, IceCandidate candidate) {
        kind = 2;
        this.target = streamManager;
        this.number = viewerId;
        this.input = overlayText;
        this.extra = shareKey;
        this.param = candidate;
    }

    /**
     * Builds the job that handles one server message; clientId lets it recognise notifications
     * about our own share.
     */
    public SignalTask(StreamManager streamManager, QueryResponse signalMessage, int clientId, StateInitializer stateInitializer, ValueMapper valueMapper) {
        kind = 1;
        this.target = streamManager;
        this.input = signalMessage;
        this.number = clientId;
        this.param = stateInitializer;
        this.extra = valueMapper;
    }

    /**
     * Dispatches on kind; the kind 0 job and the per-viewer signaling steps catch their own
     * failures, while the other message paths simply return when data is missing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActionCallback2 signalingPort = (ActionCallback2) this.target;
                ComposableLambda operation = (ComposableLambda) this.input;
                ChannelRef channel = (ChannelRef) this.param;
                int channelId = this.number;
                String label = (String) this.extra;
                AppState appState = AppState.instance;
                String error;
                // Any Exception from the operation becomes an error message instead of escaping,
                // so the callback below is reached on both success and failure.
                try {
                    operation.invoke(channel, AppState.getSavedChannelPassword(channelId));
                    error = null;
                } catch (Exception e) {
                    int retryLimit = AppConstants.logLevel;
                    String message = e.getMessage();
                    // Logs the label, channel and exception text under the PocketTS tag, then
                    // fileErrorMessage builds the text handed to the callback.
                    Log.i("PocketTS", label + " in channel " + channelId + " failed: " + message);
                    error = AppState.fileErrorMessage(e, true);
                }
                // Called once per run: null means success, and a non-null string is the failure
                // text.
                signalingPort.invoke(error);
                return;
            }
            case 1: {
                StreamManager streamManager = (StreamManager) this.target;
                QueryResponse signalMessage = (QueryResponse) this.input;
                int clientId = this.number;
                StateInitializer stateInitializer = (StateInitializer) this.param;
                ValueMapper valueMapper = (ValueMapper) this.extra;
                // Maps a viewer's client id (boxed Integer) to its ViewerConnection; only viewers
                // of our own share are entered here.
                HashMap peers = streamManager.peers;
                // Shared empty map, used as the fallback signaling args and to reset the share
                // statistics.
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                Map<String, String> args = signalMessage.params();
                String event = signalMessage.command;
                // Labeled block: a break to this label jumps past the inner switch to the
                // stream-announced code at the end, while a plain break leaves only the switch and
                // reaches the client-moved check just after it.
                streamAnnounced: {
                    // Switches on the command's hash, then each case confirms with equals, because
                    // different strings can share a hash; a mismatch returns without doing
                    // anything.
                    switch (event.hashCode()) {
                        case -2090219432:
                            if (!event.equals("notifystreamstarted")) {
                                return;
                            }
                            break streamAnnounced;
                        case -2077353564: {
                            if (!event.equals("notifystreamstopped")) {
                                return;
                            }
                            // The stream id may come as id or stream_id; clid falls back to 0 when
                            // it is missing or not an integer.
                            String stoppedId = args.get("id");
                            if (stoppedId == null) {
                                stoppedId = args.get("stream_id");
                            }
                            String clid = args.get("clid");
                            Integer parsedClid;
                            int stoppedClient;
                            if (clid != null && (parsedClid = IntParser.parseIntOrNull(clid)) != null) {
                                stoppedClient = parsedClid;
                            } else {
                                stoppedClient = 0;
                            }
                            // If the stopped stream is the one we are sharing, our share state is
                            // reset; a null currentKey never matches because equals is called on
                            // the received id.
                            if (stoppedId != null && stoppedId.equals(streamManager.currentKey)) {
                                streamManager.reset();
                            }
                            PendingShare streamState = streamManager.streamState;
                            // The watched stream counts as ended if either the stream id or the
                            // streamer's client id matches; when clid is missing, stoppedClient is
                            // 0 and compares against streamState.clientId as 0.
                            if (streamState != null && (EqualsUtil.areEqual(stoppedId, (String) streamState.streamId) || stoppedClient == streamState.clientId)) {
                                streamManager.requestWatch(streamManager.getResString(R.string.stream_ended));
                            }
                            return;
                        }
                        case -1607132288:
                            if (!event.equals("notifyclientleftview")) {
                                return;
                            }
                            break;
                        case -570667524: {
                            if (!event.equals("notifyjoinstreamrequest")) {
                                return;
                            }
                            String clid = args.get("clid");
                            // A join request is acted on only when clid parses as an integer and
                            // the request's id names our current share.
                            if (clid != null) {
                                Integer viewer = IntParser.parseIntOrNull(clid);
                                if (viewer != null) {
                                    int viewerId = viewer;
                                    if (EqualsUtil.areEqual(args.get("id"), streamManager.currentKey) && streamManager.currentKey != null) {
                                        // is_remove set to "1" means the viewer is withdrawing, so
                                        // its connection is dropped instead of being built.
                                        if (EqualsUtil.areEqual(args.get("is_remove"), "1")) {
                                            streamManager.removeViewer(viewerId);
                                            return;
                                        }
                                        String shareKey = streamManager.currentKey;
                                        // A viewer that already has an entry in peers is ignored,
                                        // so a repeated join request does not create a second
                                        // connection.
                                        if (shareKey == null || peers.containsKey(viewer)) {
                                            return;
                                        }
                                        // Without a captured video track there is nothing to
                                        // offer, so the request is left unanswered.
                                        VideoTrack videoTrack = streamManager.videoTrack;
                                        if (videoTrack == null) {
                                            return;
                                        }
                                        // Empty holder shared with the ConnectionObserver; it is
                                        // filled with the ViewerConnection once that exists, so
                                        // candidate jobs for this viewer can tell whether the
                                        // connection is still current.
                                        CommandPatterns overlayText = new CommandPatterns();
                                        PeerConnectionFactory peerFactory = streamManager.getPeerFactory();
                                        PeerConnection.RTCConfiguration createRtcConfiguration = streamManager.createRtcConfiguration();
                                        String observerName = ConcatFormatter.concat(viewerId, "viewer ");
                                        PeerConnection createPeerConnection = peerFactory.createPeerConnection(createRtcConfiguration, new ConnectionObserver(streamManager, viewerId, overlayText, shareKey, observerName));
                                        // If the factory returns no connection, nothing is
                                        // registered and the viewer gets no reply.
                                        if (createPeerConnection == null) {
                                            return;
                                        }
                                        // Registered in peers before negotiation starts, so
                                        // signaling for this viewer that arrives during the offer
                                        // already finds its entry.
                                        ViewerConnection newViewer = new ViewerConnection(viewerId, createPeerConnection);
                                        peers.put(viewer, newViewer);
                                        overlayText.value = newViewer;
                                        try {
                                            // While the share is paused the transceiver starts
                                            // INACTIVE, otherwise SEND_ONLY; both the video and
                                            // audio transceivers use the "share" stream id.
                                            RtpTransceiver.RtpTransceiverDirection videoDirection = streamManager.state.sharePaused ? RtpTransceiver.RtpTransceiverDirection.INACTIVE : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
                                            List<String> videoStreamIds = Button.singletonList("share");
                                            RtpTransceiver addTransceiver = createPeerConnection.addTransceiver(videoTrack, new RtpTransceiver.RtpTransceiverInit(videoDirection, videoStreamIds));
                                            // getClass dereferences the result, so a null
                                            // transceiver throws NullPointerException here and is
                                            // handled by the catch below, which drops the viewer.
                                            addTransceiver.getClass();
                                            streamManager.preferCodecs(addTransceiver);
                                            AudioTrack audioTrack = streamManager.audioTrack;
                                            if (audioTrack != null) {
                                                RtpTransceiver.RtpTransceiverDirection audioDirection = streamManager.state.sharePaused ? RtpTransceiver.RtpTransceiverDirection.INACTIVE : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
                                                List<String> audioStreamIds = Button.singletonList("share");
                                                createPeerConnection.addTransceiver(audioTrack, new RtpTransceiver.RtpTransceiverInit(audioDirection, audioStreamIds));
                                            } else {
                                                // No audio to share: keep a silent audio transceiver with all encodings disabled
                                                RtpTransceiver.RtpTransceiverDirection audioDirection = streamManager.state.sharePaused ? RtpTransceiver.RtpTransceiverDirection.INACTIVE : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
                                                RtpTransceiver audioTransceiver = createPeerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, new RtpTransceiver.RtpTransceiverInit(audioDirection));
                                                // The parameters object is edited locally and only
                                                // takes effect through setParameters, so every
                                                // encoding is marked inactive first and then written
                                                // back.
                                                RtpParameters parameters = audioTransceiver.getSender().getParameters();
                                                Iterable<RtpParameters.Encoding> iterable = parameters.encodings;
                                                iterable.getClass();
                                                Iterator<RtpParameters.Encoding> iterator = iterable.iterator();
                                                while (iterator.hasNext()) {
                                                    iterator.next().active = false;
                                                }
                                                audioTransceiver.getSender().setParameters(parameters);
                                            }
                                            // awaitDescription waits for the offer from
                                            // OfferCreator; the string is the step name used when
                                            // reporting failure.
                                            Object offer = StreamManager.awaitDescription("Making the offer", new OfferCreator(createPeerConnection, streamManager, false));
                                            offer.getClass();
                                            // The local description is applied before the bitrate
                                            // limit, and the SDP sent below is read back from the
                                            // connection rather than taken from the raw offer.
                                            streamManager.setLocalDescription(createPeerConnection, (SessionDescription) offer);
                                            streamManager.limitSenderBitrate(createPeerConnection);
                                            List<String> stunServers = SdpUtils.STUN_SERVERS;
                                            String localSdp = createPeerConnection.getLocalDescription().description;
                                            localSdp.getClass();
                                            // The SDP is rewritten in three steps: formats are
                                            // filtered, the video-orientation extmap is removed,
                                            // and H264 profile levels are limited; the levels are
                                            // kept so the viewer's answer can be mapped back.
                                            String filterSdpByFormats = SdpUtils.filterSdpByFormats(localSdp);
                                            String removeVideoOrientationExtmap = SdpUtils.removeVideoOrientationExtmap(filterSdpByFormats);
                                            ParsedSdp limitH264ProfileLevel = SdpUtils.limitH264ProfileLevel(removeVideoOrientationExtmap);
                                            ((ViewerConnection) overlayText.value).profileLevels = limitH264ProfileLevel.profileLevels;
                                            // Answers the join request with the rewritten offer,
                                            // tagged with a fresh request id built from "accept".
                                            streamManager.sendSignal(SdpUtils.buildRespondJoinStreamRequest(shareKey, viewerId, limitH264ProfileLevel.sdp, streamManager.newStreamId("accept")));
                                            ViewerConnection sentViewer = (ViewerConnection) overlayText.value;
                                            // offerSent is set before the queue is flushed, so
                                            // candidates arriving after this point are sent
                                            // directly by kind 2 jobs instead of being queued.
                                            sentViewer.offerSent = true;
                                            ArrayList pendingCandidates = sentViewer.pendingCandidates;
                                            // Sends the candidates that kind 2 jobs queued before
                                            // the offer went out, in the order they were gathered,
                                            // then empties the queue.
                                            int size = pendingCandidates.size();
                                            int index = 0;
                                            while (index < size) {
                                                Object pending = pendingCandidates.get(index);
                                                index++;
                                                IceCandidate iceCandidate = (IceCandidate) pending;
                                                List<String> servers = SdpUtils.STUN_SERVERS;
                                                String candidateSdp = iceCandidate.sdp;
                                                candidateSdp.getClass();
                                                streamManager.sendSignal(SdpUtils.buildIceCandidateRequest(shareKey, viewerId, candidateSdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex, streamManager.newStreamId("ice")));
                                            }
                                            ((ViewerConnection) overlayText.value).pendingCandidates.clear();
                                            streamManager.updateState(new CaptureConfig(streamManager, (byte) 5));
                                            return;
                                        } catch (Throwable th) {
                                            StreamManager.logInfo("Couldn't offer the share to " + viewerId + ": " + th);
                                            streamManager.removeViewer(viewerId);
                                        }
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        case 96784904: {
                            if (!event.equals("error")) {
                                return;
                            }
                            // A missing return_code becomes the empty string, which fails every
                            // prefix test below.
                            String returnCode = args.get("return_code");
                            if (returnCode == null) {
                                returnCode = "";
                            }
                            // Only errors whose id is not "0" and whose code starts with "stream-"
                            // are handled; for example "stream-join-denied" reaches the join
                            // branch and ends watching with the server message.
                            if (!EqualsUtil.areEqual(args.get("id"), "0") && IntParser.startsWith(returnCode, "stream-", false)) {
                                StreamManager.logInfo("Refused: " + args.get("msg") + " (" + returnCode + ")");
                                // A failed share setup clears our share state and passes the error
                                // args on to a state update.
                                if (IntParser.startsWith(returnCode, "stream-setup", false)) {
                                    streamManager.reset();
                                    streamManager.updateState(new DispatchLambda(streamManager, args, (byte) 11));
                                    return;
                                }
                                if (!IntParser.startsWith(returnCode, "stream-join", false) && !IntParser.startsWith(returnCode, "stream-info", false)) {
                                    return;
                                }
                                String message = args.get("msg");
                                // A missing or empty msg falls back to the stream_open_failed
                                // resource string.
                                if (message != null) {
                                    if (message.length() == 0) {
                                        message = null;
                                    }
                                    if (message == null) {
                                        message = streamManager.getResString(R.string.stream_open_failed);
                                    }
                                } else {
                                    message = streamManager.getResString(R.string.stream_open_failed);
                                }
                                streamManager.requestWatch(message);
                            }
                            return;
                        }
                        case 250984017: {
                            if (!event.equals("notifystreamsignaling")) {
                                return;
                            }
                            List<String> stunServers = SdpUtils.STUN_SERVERS;
                            Map<String, String> signalArgs = signalMessage.params();
                            String json = signalArgs.get("json");
                            SignalEvent signalEvent;
                            // The JSON payload is read from the json parameter, or from data when
                            // json is absent; without either the message is dropped.
                            if (json != null || (json = signalArgs.get("data")) != null) {
                                Map payload;
                                try {
                                    JsonParser jsonParser = new JsonParser(json);
                                    Serializable readValue = jsonParser.parseValue();
                                    jsonParser.skipWhitespace();
                                    // Input is rejected if anything other than whitespace follows
                                    // the first JSON value; any parse error, or a value that is
                                    // not an object, makes the payload null.
                                    if (jsonParser.position != json.length()) {
                                        throw new IllegalArgumentException("Trailing data in JSON");
                                    }
                                    if (readValue instanceof Map) {
                                        payload = (Map) readValue;
                                    } else {
                                        payload = null;
                                    }
                                } catch (Exception ignored) {
                                    payload = null;
                                }
                                if (payload != null) {
                                    // args may be an object, used as is, or a bare string, wrapped
                                    // as a one-entry map under "sdp"; anything else gives an empty
                                    // map. For example {"cmd":"answer","args":"v=0"} yields args
                                    // {sdp=v=0}.
                                    Object rawArgs = payload.get("args");
                                    Map commandArgs;
                                    if (rawArgs instanceof Map) {
                                        commandArgs = (Map) rawArgs;
                                    } else if (rawArgs instanceof String) {
                                        commandArgs = Collections.singletonMap("sdp", rawArgs);
                                        commandArgs.getClass();
                                    } else {
                                        commandArgs = emptyMap;
                                    }
                                    // The stream id falls back from id to stream_id to the empty
                                    // string; an empty id is resolved later against the watched
                                    // stream.
                                    String signalStreamId = signalArgs.get("id");
                                    if (signalStreamId == null) {
                                        signalStreamId = signalArgs.get("stream_id");
                                        if (signalStreamId == null) {
                                            signalStreamId = "";
                                        }
                                    }
                                    String clid = signalArgs.get("clid");
                                    Integer parsedClid;
                                    int signalViewer;
                                    if (clid != null && (parsedClid = IntParser.parseIntOrNull(clid)) != null) {
                                        signalViewer = parsedClid;
                                    } else {
                                        signalViewer = 0;
                                    }
                                    // The cmd value is turned into text with toString, so a
                                    // non-string cmd still names the command; a missing cmd
                                    // becomes the empty string and matches no case.
                                    Object cmd = payload.get("cmd");
                                    String cmdName = cmd != null ? cmd.toString() : null;
                                    if (cmdName == null) {
                                        cmdName = "";
                                    }
                                    signalEvent = new SignalEvent(signalStreamId, signalViewer, cmdName, commandArgs);
                                } else {
                                    signalEvent = null;
                                }
                            } else {
                                signalEvent = null;
                            }
                            if (signalEvent == null) {
                                return;
                            }
                            Map eventArgs = signalEvent.args;
                            String command = signalEvent.command;
                            String eventStreamId = signalEvent.streamId;
                            String shareKey = streamManager.currentKey;
                            // A stream id equal to our share key means the message comes from one
                            // of our viewers; any other id is treated as signaling for the stream
                            // we are watching.
                            if (shareKey != null && eventStreamId.equals(shareKey)) {
                                // Signal from a viewer of our own share
                                int viewerId = signalEvent.viewerId;
                                // Signals from a viewer without an entry in peers are ignored.
                                ViewerConnection viewerConnection = (ViewerConnection) peers.get(viewerId);
                                if (viewerConnection == null) {
                                    return;
                                }
                                ArrayList pendingCandidates = viewerConnection.pendingCandidates;
                                ArrayList remoteCandidates = viewerConnection.remoteCandidates;
                                PeerConnection peerConnection = viewerConnection.connection;
                                String currentKey = streamManager.currentKey;
                                if (currentKey == null) {
                                    return;
                                }
                                try {
                                    switch (command.hashCode()) {
                                        case -1412808770:
                                            if (command.equals("answer")) {
                                                // The answer's SDP has the offer's profile levels
                                                // mapped back and its H264 fmtp filtered before
                                                // being set as the remote description.
                                                String answerSdp = signalEvent.getSdp();
                                                if (answerSdp == null) {
                                                    return;
                                                }
                                                SessionDescription.Type type = SessionDescription.Type.ANSWER;
                                                List<String> servers = SdpUtils.STUN_SERVERS;
                                                String filteredAnswer = SdpUtils.filterH264Fmtp(SdpUtils.applyProfileLevelMap(answerSdp, viewerConnection.profileLevels));
                                                SessionDescription remoteDescription = (SessionDescription) StreamManager.awaitDescription("Setting their description", new DescriptionTask(peerConnection, streamManager, type, filteredAnswer));
                                                // Once the remote description is in place,
                                                // candidates buffered while it was missing are added
                                                // in arrival order and the buffer is emptied.
                                                viewerConnection.remoteSet = true;
                                                int size = remoteCandidates.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object remote = remoteCandidates.get(index);
                                                    index++;
                                                    peerConnection.addIceCandidate((IceCandidate) remote);
                                                }
                                                remoteCandidates.clear();
                                                return;
                                            }
                                            break;
                                        case -1291105480:
                                            if (command.equals("iceCandidate")) {
                                                // The media id is read from mid or sdp_mid and
                                                // defaults to "0"; the line index defaults to 0 when
                                                // absent.
                                                Map midArgs = signalEvent.args;
                                                Object midValue = midArgs.get("mid");
                                                if (midValue == null) {
                                                    midValue = midArgs.get("sdp_mid");
                                                }
                                                String mid = midValue != null ? midValue.toString() : null;
                                                if (mid == null) {
                                                    mid = "0";
                                                }
                                                Integer sdpMLineIndex = signalEvent.getSdpMLineIndex();
                                                int lineIndex = sdpMLineIndex != null ? sdpMLineIndex.intValue() : 0;
                                                Map candidateArgs = signalEvent.args;
                                                // The candidate text is read from sdp or candidate
                                                // and must be a String; otherwise the message is
                                                // dropped.
                                                Object candidateValue = candidateArgs.get("sdp");
                                                if (candidateValue == null) {
                                                    candidateValue = candidateArgs.get("candidate");
                                                }
                                                String candidateSdp = candidateValue instanceof String ? (String) candidateValue : null;
                                                if (candidateSdp == null) {
                                                    return;
                                                }
                                                IceCandidate iceCandidate = new IceCandidate(mid, lineIndex, candidateSdp);
                                                // A candidate can only be added after the remote
                                                // description is set, so earlier ones are buffered
                                                // in remoteCandidates until the answer arrives.
                                                if (viewerConnection.remoteSet) {
                                                    peerConnection.addIceCandidate(iceCandidate);
                                                    return;
                                                }
                                                remoteCandidates.add(iceCandidate);
                                                return;
                                            }
                                            break;
                                        case 990157655:
                                            if (command.equals("reconnect")) {
                                                // Clearing offerSent makes local candidates queue
                                                // again while the new offer is prepared, so none are
                                                // sent ahead of it.
                                                viewerConnection.offerSent = false;
                                                Object awaitDescription = StreamManager.awaitDescription("Making the offer", new OfferCreator(peerConnection, streamManager, true));
                                                awaitDescription.getClass();
                                                streamManager.setLocalDescription(peerConnection, (SessionDescription) awaitDescription);
                                                streamManager.limitSenderBitrate(peerConnection);
                                                List<String> servers = SdpUtils.STUN_SERVERS;
                                                String localSdp = peerConnection.getLocalDescription().description;
                                                localSdp.getClass();
                                                String filterSdpByFormats2 = SdpUtils.filterSdpByFormats(localSdp);
                                                String removeVideoOrientationExtmap2 = SdpUtils.removeVideoOrientationExtmap(filterSdpByFormats2);
                                                ParsedSdp limitH264ProfileLevel2 = SdpUtils.limitH264ProfileLevel(removeVideoOrientationExtmap2);
                                                viewerConnection.profileLevels = limitH264ProfileLevel2.profileLevels;
                                                // remoteSet is cleared so that remote candidates for
                                                // the renegotiation are buffered until the new
                                                // answer is applied.
                                                viewerConnection.remoteSet = false;
                                                int eventViewer = signalEvent.viewerId;
                                                String offerSdp = limitH264ProfileLevel2.sdp;
                                                String newStreamId = streamManager.newStreamId("reoffer");
                                                offerSdp.getClass();
                                                // The offer is sent as a reconnectOffer command
                                                // whose args are a one-entry map holding the
                                                // rewritten SDP under "offer".
                                                Map offerArgs = Collections.singletonMap("offer", offerSdp);
                                                offerArgs.getClass();
                                                streamManager.sendSignal(SdpUtils.buildStreamSignalingRequest(currentKey, eventViewer, "reconnectOffer", offerArgs, newStreamId));
                                                // Same order as the first offer: the flag is set,
                                                // then the candidates queued meanwhile are sent and
                                                // the queue is cleared.
                                                viewerConnection.offerSent = true;
                                                int size = pendingCandidates.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object pending = pendingCandidates.get(index);
                                                    index++;
                                                    IceCandidate iceCandidate = (IceCandidate) pending;
                                                    List<String> list = SdpUtils.STUN_SERVERS;
                                                    int candidateViewer = signalEvent.viewerId;
                                                    String candidateSdp = iceCandidate.sdp;
                                                    candidateSdp.getClass();
                                                    streamManager.sendSignal(SdpUtils.buildIceCandidateRequest(currentKey, candidateViewer, candidateSdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex, streamManager.newStreamId("ice")));
                                                }
                                                pendingCandidates.clear();
                                                return;
                                            }
                                            break;
                                    }
                                    // Reached for any command other than answer, iceCandidate or
                                    // reconnect, including the empty command.
                                    StreamManager.logInfo("Unhandled signal from " + viewerId + ": " + command);
                                    return;
                                } catch (Exception e) {
                                    StreamManager.logInfo("Viewer " + viewerId + ": " + e.getMessage());
                                    streamManager.removeViewer(viewerId);
                                    return;
                                }
                            }
                            // Signal for a stream we are watching
                            PendingShare streamState = streamManager.streamState;
                            // Without a watch in progress there is no connection for the signal to
                            // reach.
                            if (streamState == null) {
                                return;
                            }
                            // An empty stream id is replaced by the id of the stream being
                            // watched; if that is not yet known the message is dropped.
                            if (eventStreamId.length() == 0) {
                                eventStreamId = (String) streamState.streamId;
                                if (eventStreamId == null) {
                                    return;
                                }
                            }
                            switch (command) {
                                case "joinResponse":
                                    // The offer is used unless decision is explicitly Boolean
                                    // false, so a missing decision still proceeds when a string
                                    // offer is present.
                                    if (!EqualsUtil.areEqual(eventArgs.get("decision"), Boolean.FALSE)) {
                                        Object offerValue = eventArgs.get("offer");
                                        String offerSdp = offerValue instanceof String ? (String) offerValue : null;
                                        if (offerSdp != null) {
                                            streamManager.watchStream(eventStreamId, offerSdp);
                                            return;
                                        }
                                    }
                                    return;
                                case "iceCandidate": {
                                    Map midArgs = signalEvent.args;
                                    Object midValue = midArgs.get("mid");
                                    if (midValue == null) {
                                        midValue = midArgs.get("sdp_mid");
                                    }
                                    String mid = midValue != null ? midValue.toString() : null;
                                    if (mid == null) {
                                        mid = "0";
                                    }
                                    Integer sdpMLineIndex = signalEvent.getSdpMLineIndex();
                                    int lineIndex = sdpMLineIndex != null ? sdpMLineIndex.intValue() : 0;
                                    Map candidateArgs = signalEvent.args;
                                    Object candidateValue = candidateArgs.get("sdp");
                                    if (candidateValue == null) {
                                        candidateValue = candidateArgs.get("candidate");
                                    }
                                    String candidateSdp = candidateValue instanceof String ? (String) candidateValue : null;
                                    if (candidateSdp == null) {
                                        return;
                                    }
                                    IceCandidate iceCandidate = new IceCandidate(mid, lineIndex, candidateSdp);
                                    // Candidates go straight to the watching connection once it
                                    // has a remote description; otherwise they wait in
                                    // streamState.candidates.
                                    PeerConnection principal = (PeerConnection) streamState.connection;
                                    if ((principal != null ? principal.getRemoteDescription() : null) != null) {
                                        principal.addIceCandidate(iceCandidate);
                                        return;
                                    }
                                    ((ArrayList) streamState.candidates).add(iceCandidate);
                                    return;
                                }
                                case "offer":
                                case "reconnectOffer":
                                    break;
                                default:
                                    return;
                            }
                            // Both offer and reconnectOffer restart watching with the SDP read
                            // from the event.
                            String offerSdp = signalEvent.getSdp();
                            if (offerSdp != null) {
                                streamManager.watchStream(eventStreamId, offerSdp);
                            }
                            return;
                        }
                        case 704754297: {
                            if (!event.equals("notifyrespondjoinstreamrequest")) {
                                return;
                            }
                            PendingShare streamState = streamManager.streamState;
                            if (streamState == null) {
                                return;
                            }
                            String offer = args.get("offer");
                            // Only decision "1" with a non-empty offer is an acceptance; the
                            // stream id falls back from id to stream_id to the watched stream's
                            // id.
                            if (EqualsUtil.areEqual(args.get("decision"), "1") && offer != null && offer.length() != 0) {
                                String watchId = args.get("id");
                                if (watchId == null) {
                                    watchId = args.get("stream_id");
                                    if (watchId == null) {
                                        watchId = (String) streamState.streamId;
                                        if (watchId == null) {
                                            return;
                                        }
                                    }
                                }
                                streamManager.watchStream(watchId, offer);
                                return;
                            }
                            String message = args.get("msg");
                            // On refusal the server's msg is shown, or the stream_denied string
                            // when msg is missing or empty.
                            if (message != null) {
                                if (message.length() == 0) {
                                    message = null;
                                }
                                if (message == null) {
                                    message = streamManager.getResString(R.string.stream_denied);
                                }
                            } else {
                                message = streamManager.getResString(R.string.stream_denied);
                            }
                            streamManager.requestWatch(message);
                            return;
                        }
                        case 952157239:
                            if (!event.equals("notifystreaminfo")) {
                                return;
                            }
                            break streamAnnounced;
                        case 1380092699: {
                            // Applies only to our own share: the viewer named by clid is removed
                            // if clid parses as an integer.
                            if (!event.equals("notifystreamclientleft") || !EqualsUtil.areEqual(args.get("id"), streamManager.currentKey)) {
                                return;
                            }
                            String clid = args.get("clid");
                            if (clid != null) {
                                Integer parseIntOrNull = IntParser.parseIntOrNull(clid);
                                if (parseIntOrNull != null) {
                                    streamManager.removeViewer(parseIntOrNull.intValue());
                                    return;
                                }
                            }
                            return;
                        }
                        case 1949639391:
                            if (!event.equals("notifyclientmoved")) {
                                return;
                            }
                            break;
                        default:
                            return;
                    }
                    // A client moved or left: stop watching if the streamer is no longer in our channel
                    PendingShare streamState = streamManager.streamState;
                    // Reached for notifyclientleftview and notifyclientmoved: watching ends if we
                    // are in a channel and the streamer is unknown or elsewhere, for example own
                    // channel 7 and streamer in 3; own channel 0 leaves the watch alone.
                    if (streamState == null) {
                        return;
                    }
                    int ownChannel = ((Number) stateInitializer.getValue()).intValue();
                    Integer streamerChannel = (Integer) valueMapper.invoke(streamState.clientId);
                    if (ownChannel > 0 && (streamerChannel == null || streamerChannel.intValue() != ownChannel)) {
                        streamManager.requestWatch(streamManager.getResString(R.string.stream_ended_left_channel));
                    }
                    return;
                }
                // A stream was started or announced
                String streamId = args.get("id");
                if (streamId == null) {
                    streamId = args.get("stream_id");
                    if (streamId == null) {
                        return;
                    }
                }
                String clid = args.get("clid");
                if (clid != null) {
                    Integer parsedClid = IntParser.parseIntOrNull(clid);
                    if (parsedClid != null) {
                        int intValue = parsedClid;
                        // Our own start confirmation counts only for notifystreamstarted, with our
                        // client id, while the sharing flag shows a start is pending; the flag is
                        // cleared so a repeat notice is not handled twice.
                        if (event.equals("notifystreamstarted") && intValue == clientId && streamManager.sharing) {
                            streamManager.sharing = false;
                            streamManager.currentKey = streamId;
                            streamManager.updateState(new ValueMapper((byte) 5));
                            // Any previous periodic task is cancelled without interrupting it,
                            // stats are reset, and a RefreshTask is scheduled every 5 seconds,
                            // starting 5 seconds from now.
                            Future future = streamManager.timeoutTask;
                            if (future != null) {
                                future.cancel(false);
                            }
                            streamManager.statsMap = emptyMap;
                            streamManager.timeoutTask = streamManager.scheduler.scheduleWithFixedDelay(new RefreshTask(streamManager, (byte) 7), 5L, 5L, TimeUnit.SECONDS);
                            StreamManager.logInfo("Share live as ".concat(streamId));
                        }
                        PendingShare streamState = streamManager.streamState;
                        // If we are waiting to watch this client and have no stream id yet, the id
                        // is stored and a join request is sent; once stored, later announcements
                        // do not send another.
                        if (streamState != null && streamState.clientId == intValue && (String) streamState.streamId == null) {
                            streamState.streamId = streamId;
                            List<String> stunServers = SdpUtils.STUN_SERVERS;
                            streamManager.sendSignal(SdpUtils.buildJoinStreamRequest(intValue, streamId, streamManager.newStreamId("join")));
                        }
                    }
                }
                return;
            }
            default: {
                StreamManager streamManager = (StreamManager) this.target;
                int viewerId = this.number;
                CommandPatterns overlayText = (CommandPatterns) this.input;
                String shareKey = (String) this.extra;
                IceCandidate iceCandidate = (IceCandidate) this.param;
                // Kind 2 job: the holder's ViewerConnection is compared by identity with the
                // current peers entry.
                Object current = streamManager.peers.get(viewerId);
                ViewerConnection viewerConnection = (ViewerConnection) overlayText.value;
                // A candidate from a connection that was removed or replaced for this viewer is
                // dropped.
                if (current == viewerConnection) {
                    // Sent at once when the offer is already out; otherwise it is queued and sent
                    // when the offer is sent.
                    if (viewerConnection.offerSent) {
                        List<String> stunServers = SdpUtils.STUN_SERVERS;
                        String candidateSdp = iceCandidate.sdp;
                        candidateSdp.getClass();
                        streamManager.sendSignal(SdpUtils.buildIceCandidateRequest(shareKey, viewerId, candidateSdp, iceCandidate.sdpMid, iceCandidate.sdpMLineIndex, streamManager.newStreamId("ice")));
                    } else {
                        // Offer not sent yet: hold the candidate until it is
                        viewerConnection.pendingCandidates.add(iceCandidate);
                    }
                }
                return;
            }
        }
    }
}
