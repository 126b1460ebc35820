/*
 * Runs one side of a WebRTC screen or camera share and the watching of a remote stream.
 * getPeerFactory lazily builds a single PeerConnectionFactory whose audio module follows the voice
 * settings and the last mute request. startShare creates the capturer, sources and tracks and
 * announces the share, while watchStream answers a remote offer on the PeerConnection held in
 * streamState. Every change to the visible call state goes through updateState, which pushes a
 * fresh CallState to stateSink; outgoing signaling text goes through sendSignal. releaseCapture
 * and reset tear down what startShare and the viewer connections built, and updateAudioDevice
 * decides whether the factory can be rebuilt or only re-enabled.
 */
package unnamed;

import android.content.Context;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CapturerObserver;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaSource;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpCapabilities;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class StreamManager {
    /**
     * Pending scheduled task; reset cancels it without interrupting and drops the reference.
     */
    public ScheduledFuture timeoutTask;
    public String currentKey;
    /**
     * Set true once startShare has finished without error, and cleared by reset.
     */
    public boolean sharing;
    /**
     * The stream being watched, or null when not watching; leaveStream nulls it before disposing
     * its connection, so a second call does nothing.
     */
    public PendingShare streamState;
    /**
     * Read as a Boolean by isSoundPaused.
     */
    public final LazyValueProvider micMutedProvider;
    public final Context context;
    /**
     * Receives every outgoing signaling message through sendSignal.
     */
    public final ProviderC logger;
    public final LazyValueProvider settingsProvider;
    /**
     * Gets each new CallState that updateState produces.
     */
    public final ProviderC stateSink;
    /**
     * Single worker thread; requestWatch queues its retry work here so it runs after any earlier
     * queued task.
     */
    public final ExecutorService executor;
    /**
     * Shared by newStreamId for every kind of id; it starts at 0, so the first id ends in "-1".
     */
    public final AtomicInteger idCounter;
    /**
     * One EGL context shared by the encoder and decoder factories and by each capture
     * SurfaceTextureHelper, so captured textures can be encoded without a copy between contexts.
     */
    public final EglBase eglBase;
    /**
     * Lazily produces the list of VideoCodecInfo that watchStream scans for H264 profiles and
     * codec names.
     */
    public final DeferredLogger remoteCodecs;
    /**
     * Volatile and replaced as a whole by updateState, so a reader on another thread sees either
     * the old or the new state, never a mix.
     */
    public volatile CallState state;
    /**
     * Viewer connections keyed by client id; removeViewer and reset dispose their PeerConnections.
     */
    public final HashMap peers;
    /**
     * Per-encoding ceiling in kilobits per second, multiplied by 1000 in limitSenderBitrate (2500
     * gives 2,500,000 bps) and also sent in the setup request.
     */
    public int maxBitrateKbps;
    /**
     * Used both as the capture frame rate in startShare and as each encoding's maxFramerate.
     */
    public final byte maxFps;
    public Map statsMap;
    public final FrameRateLimiter tracker;
    /**
     * Lazily yields the DisplayRotationHelper whose orientation listener releaseCapture disables.
     */
    public final DeferredLogger lazyStats;
    public final ScheduledExecutorService scheduler;
    /**
     * Cached factory; null until getPeerFactory first runs and again after updateAudioDevice
     * disposes it for a rebuild.
     */
    public PeerConnectionFactory peerFactory;
    public JavaAudioDeviceModule audioModule;
    /**
     * Echo cancellation setting the current factory was built with; updateAudioDevice compares it
     * with the live setting.
     */
    public boolean lastAudioSetting;
    /**
     * Whether audio recording is disabled on the current audio module.
     */
    public boolean audioRecordMuted;
    /**
     * Guards PeerConnectionFactory.initialize so it runs once per manager, even when the factory
     * is rebuilt.
     */
    public boolean factoryInitialized;
    /**
     * Last mute request from updateAudioDevice; applied to the module when the factory is next
     * built.
     */
    public boolean muteRequested;
    public VideoSource videoSource;
    public VideoCapturer videoCapturer;
    public SurfaceTextureHelper textureHelper;
    public AudioSource audioSource;
    public VideoTrack videoTrack;
    public AudioTrack audioTrack;
    /**
     * Volatile because isSoundPaused may read it while releaseCapture clears it.
     */
    public volatile PhoneSoundCapture audioRecorder;
    public DualCameraCapturer pendingSession;

    public StreamManager(Context context, ProviderC logger, LazyValueProvider settingsProvider,
                         ProviderC stateSink, LazyValueProvider micMutedProvider) {
        this.context = context;
        this.logger = logger;
        this.settingsProvider = settingsProvider;
        this.stateSink = stateSink;
        this.micMutedProvider = micMutedProvider;
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 5));
        idCounter = new AtomicInteger(0);
        eglBase = EglBase.create();
        remoteCodecs = new DeferredLogger(new StreamInitializer(this, (byte) 0));
        state = new CallState();
        peers = new HashMap<>();
        maxBitrateKbps = 2500;
        maxFps = 30;
        lazyStats = new DeferredLogger(new StreamInitializer(this, (byte) 1));
        tracker = new FrameRateLimiter();
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 6));
        statsMap = EmptyMap.INSTANCE;
    }

    /**
     * Writes an info line under the tag PocketTS with "[Streams] " in front, so "Share starting"
     * becomes "[Streams] Share starting".
     */
    public static void logInfo(String msg) {
        int i = AppConstants.logLevel;
        Log.i("PocketTS", "[Streams] ".concat(msg));
    }

    /**
     * Returns the value as a double, or 0 when the key is absent or the value is not a Number; an
     * Integer 12 gives 12.0, a String "12" gives 0.
     */
    public static final double getStat(String key, Map stats) {
        Object value = stats.get(key);
        Number it = value instanceof Number ? (Number) value : null;
        return it != null ? it.doubleValue() : 0D;
    }

    /**
     * Missing entries count as 0, so 150 now and nothing before gives 150, and 150 now and 100
     * before gives 50. Values are cast to Double, so any other boxed type throws
     * ClassCastException.
     */
    public static final double diffStat(Map stats, Map prev, String key) {
        Double d = (Double) stats.get(key);
        double current = d != null ? d.doubleValue() : 0D;
        Double d2 = (Double) prev.get(key);
        double previous = d2 != null ? d2.doubleValue() : 0D;
        return current - previous;
    }

    /**
     * Builds the factory on first use and returns the cached one after that.
     */
    public final PeerConnectionFactory getPeerFactory() {
        if (peerFactory == null) {
            if (!factoryInitialized) {
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext()).createInitializationOptions());
                factoryInitialized = true;
            }
            // Echo cancellation picks the audio source, turns on the hardware canceller and later
            // becomes lastAudioSetting.
            boolean echo = ((VoiceSettings) settingsProvider.getValue()).echoCancellation;
            // Audio source 7 is the voice-communication source, 1 the plain microphone
            JavaAudioDeviceModule muted = JavaAudioDeviceModule.builder(context.getApplicationContext()).setAudioSource(echo ? 7 : 1).setUseHardwareAcousticEchoCanceler(echo).setUseHardwareNoiseSuppressor(false).setAudioBufferCallback(new StreamAudioCallback(this, (byte) 4)).createAudioDeviceModule();
            // A mute asked for before the factory existed takes effect here, at build time.
            if (muteRequested) {
                muted.setAudioRecordEnabled(false);
            }
            // The encoder factory is created with both of its boolean options on (Intel VP8 and
            // H264 high profile); both codec factories share eglBase.
            PeerConnectionFactory it = PeerConnectionFactory.builder().setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true)).setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext())).setAudioDeviceModule(muted).createPeerConnectionFactory();
            peerFactory = it;
            audioModule = muted;
            // Recording what the factory was built with lets updateAudioDevice tell later whether
            // a rebuild is needed.
            lastAudioSetting = echo;
            audioRecordMuted = muteRequested;
            PeerConnectionFactory peerConnectionFactory = it;
            return peerConnectionFactory;
        } else {
            return peerFactory;
        }
    }

    public final DisplayRotationHelper getStatsHelper() {
        return (DisplayRotationHelper) lazyStats.getValue();
    }

    /**
     * Applies the caller's change to the current state, then recomputes the warning flag. The flag
     * is true only when a factory exists, recording is not muted, and the user is watching or has
     * at least one viewer. The result is stored and handed to stateSink.
     */
    public final void updateState(ActionCallback2 update) {
        CallState updated = (CallState) update.invoke(state);
        boolean warning = peerFactory != null && !audioRecordMuted && (updated.watching != 0 || !peers.isEmpty());
        // The copy keeps the updated state and passes in the recomputed warning flag.
        state = CallState.copy(updated, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0F, 0, null, null, warning, 524287);
        stateSink.accept(state);
    }

    public final String getResString(int resId, Object... formatArgs) {
        // Copies the varargs so the format arguments reach Context.getString as a fresh array.
        String text = context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        return text;
    }

    /**
     * Builds the ICE setup from the fixed STUN list plus an optional TURN server taken from the
     * voice settings.
     */
    public final PeerConnection.RTCConfiguration createRtcConfiguration() {
        VoiceSettings settings = (VoiceSettings) settingsProvider.getValue();
        Iterable stunUrls = SdpUtils.STUN_SERVERS;
        // The capacity is sized from the STUN list so the list is not regrown while filling.
        List stunServers = new ArrayList<>(Button.sizeOrDefault(stunUrls));

        for (Object url : stunUrls) {
            PeerConnection.IceServer server = PeerConnection.IceServer.builder((String) url).createIceServer();
            stunServers.add(server);
        }

        List servers = new ArrayList(stunServers);
        // The TURN URL is trimmed first, so one made only of spaces counts as absent and adds no
        // server.
        String trim = Strings.trim(settings.turnUrl).toString();
        if (trim.length() > 0) {
            servers.add(PeerConnection.IceServer.builder(trim).setUsername(settings.turnUser).setPassword(settings.turnPassword).createIceServer());
        }

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(servers);
        // Unified Plan is needed for the transceiver-based calls such as setCodecPreferences in
        // preferCodecs.
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // Gathering continually lets new candidates arrive after a network change without a full
        // renegotiation.
        configuration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // Relay-only transport needs a TURN server to be configured
        if (settings.relayOnly && trim.length() > 0) {
            configuration.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
        }

        return configuration;
    }

    /** Runs an asynchronous SDP step and waits up to ten seconds for its outcome. */
    public static Object awaitDescription(final String onError, ComposableLambda setter) {
        // Any Throwable, including an InterruptedException from await, leaves through sneakyThrow
        // without being wrapped.
        try {
            CountDownLatch latch = new CountDownLatch(1);
            CommandPatterns result = new CommandPatterns();
            CommandPatterns error = new CommandPatterns();
            // The two LatchCountDown callbacks fill result and error respectively and share the
            // one latch with a count of 1.
            setter.invoke(new LatchCountDown(result, latch, (byte) 0), new LatchCountDown(error, latch, (byte) 1));

            // If neither callback runs within 10 seconds, the message given to throwIllegalState
            // is "<onError> took too long".
            boolean done = latch.await(10L, TimeUnit.SECONDS);
            if (!done) {
                TransferCurve.throwIllegalState(onError.concat(" took too long"));
                return null;
            }

            // An error reported by the callback takes precedence; its message reads "<onError>:
            // <err>", and otherwise the stored result is returned.
            String err = (String) error.value;
            if (err == null) {
                return result.value;
            } else {
                TransferCurve.throwIllegalState(onError + ": " + err);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops and frees every capture resource in dependency order: the phone-sound recording first,
     * then the video capturer, then tracks before the sources they use, then the texture helper
     * the capturer drew into, and last the recorder's thread and AudioRecord. Each field is nulled
     * after disposal, so a second call finds nothing to free.
     */
    public final void releaseCapture() {
        try {
            // The AudioRecord is stopped early so the recorder's capture thread stops reading
            // before the video side is torn down.
            PhoneSoundCapture recorder = audioRecorder;
            if (recorder != null) {
                recorder.running = true;
                try {
                    AudioRecord record = recorder.recorder;
                    if (record != null) {
                        record.stop();
                    }
                } catch (Exception ignored) {
                }
            }

            this.getStatsHelper().orientationListener.disable();

            // VideoCapturer.stopCapture can throw, for example an InterruptedException; that must
            // not prevent the dispose calls that follow.
            try {
                VideoCapturer capturer = videoCapturer;
                if (capturer != null) {
                    capturer.stopCapture();
                }
            } catch (Exception ignored) {
            }

            VideoCapturer capturer = videoCapturer;
            if (capturer != null) {
                capturer.dispose();
            }

            videoCapturer = null;
            pendingSession = null;

            // The track goes before its source because the track was created over that source.
            VideoTrack track = videoTrack;
            if (track != null) {
                track.dispose();
            }

            videoTrack = null;

            VideoSource source = videoSource;
            if (source != null) {
                source.dispose();
            }

            videoSource = null;

            AudioTrack soundTrack = audioTrack;
            if (soundTrack != null) {
                soundTrack.dispose();
            }

            audioTrack = null;

            MediaSource soundSource = audioSource;
            if (soundSource != null) {
                soundSource.dispose();
            }

            audioSource = null;

            // The helper is freed after the capturer that was initialized with it.
            SurfaceTextureHelper helper = textureHelper;
            if (helper != null) {
                helper.dispose();
            }

            textureHelper = null;

            PhoneSoundCapture stopping = audioRecorder;
            if (stopping != null) {
                // The field is cleared before taking the lock, so the share's sound counts as
                // paused (when the microphone is muted) while this recorder finishes.
                audioRecorder = null;
                synchronized (stopping) {
                    AudioRecord record = stopping.recorder;
                    if (record != null) {
                        // Clearing the recorder inside the lock means only one caller gets this
                        // AudioRecord to stop and release.
                        stopping.recorder = null;

                        try {
                            record.stop();
                        } catch (Exception ignored) {
                        }

                        Thread thread = stopping.captureThread;
                        if (thread != null) {
                            // Waits at most 500 ms for the capture thread; the release runs after
                            // this wait so the thread has had a chance to leave its read first.
                            thread.join(500L);
                        }

                        stopping.captureThread = null;
                        record.release();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops watching the current stream. If sendRemove is set and the stream id is known, the
     * server is first sent a joinstreamrequest with is_remove 1. The connection is then disposed
     * and the state updated. With no current stream it does nothing.
     */
    public final void leaveStream(boolean sendRemove) {
        PendingShare share = streamState;
        if (share != null) {
            streamState = null;
            if (sendRemove) {
                String streamId = (String) share.streamId;
                if (streamId != null) {
                    int clientId = share.clientId;
                    // Each call takes a fresh id from the shared counter, such as
                    // "stream-leave-4".
                    String returnCode = this.newStreamId("leave");
                    String msg = "";
                    sendSignal(CommandCodec.encode("joinstreamrequest",
                            new Pair[]{
                                    new Pair("id", streamId),
                                    new Pair("clid", clientId),
                                    new Pair("msg", msg),
                                    new Pair("is_remove", 1),
                                    new Pair("return_code", returnCode)
                            }));
                }
            }

            PeerConnection connection = (PeerConnection) share.connection;
            if (connection != null) {
                connection.dispose();
            }

            updateState(new ValueMapper((byte) 6));
        }
    }

    /**
     * Caps every sender that carries a track at maxBitrateKbps and maxFps; senders without a track
     * are skipped.
     */
    public final void limitSenderBitrate(PeerConnection peer) {
        for (RtpSender sender : peer.getSenders()) {
            if (sender.track() != null) {
                RtpParameters parameters = sender.getParameters();
                // MAINTAIN_RESOLUTION makes the encoder lower the frame rate rather than the
                // resolution under bandwidth pressure, which keeps screen text readable.
                parameters.degradationPreference = RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION;
                for (RtpParameters.Encoding encoding : parameters.encodings) {
                    encoding.maxBitrateBps = this.maxBitrateKbps * 1000;
                    encoding.maxFramerate = (int) this.maxFps;
                }

                // The parameters must be written back through setParameters; changing the fetched
                // copy alone does not reach the sender.
                sender.setParameters(parameters);
            }
        }
    }

    public final void removeViewer(int clientId) {
        // The int is boxed to an Integer key. An unknown id removes nothing, but the state is
        // still updated.
        ViewerConnection viewer = (ViewerConnection) peers.remove(clientId);
        if (viewer != null) {
            viewer.connection.dispose();
        }

        this.updateState(new FailedCallback(this, (byte) 6));
    }

    public final void setLocalDescription(PeerConnection peer, SessionDescription localDesc) {
        // Blocks until the local description is applied or awaitDescription fails.
        awaitDescription("Setting our description", new LocalDescriptionTask(peer, this, localDesc));
    }

    /**
     * Answers a remote offer for the stream held in streamState. Calls for a different stream id
     * are ignored, and the first call fixes the id. The offer's H264 profile levels are rewritten
     * to one this device can decode. The remote description is set, then the queued ICE candidates
     * are added, and an answer is made, set locally and sent back. Any failure is logged and
     * passed to requestWatch with the "open failed" text.
     */
    public final void watchStream(String streamId, final String sdpText) {
        PendingShare share = streamState;
        if (share != null) {
            ArrayList pending = (ArrayList) share.candidates;
            String knownStreamId = (String) share.streamId;
            if (knownStreamId == null || knownStreamId.equals(streamId)) {
                String incomingStreamId = streamId;
                share.streamId = streamId;

                try {
                    List h264Codecs = new ArrayList<>();
                    for (Object codec : (List) this.remoteCodecs.getValue()) {
                        if (IntParser.equalsIgnoreCase(((VideoCodecInfo) codec).name, "H264")) {
                            h264Codecs.add(codec);
                        }
                    }

                    List levels = new ArrayList<>();
                    for (Object codec : h264Codecs) {
                        String profileLevelId = ((VideoCodecInfo) codec).params.get("profile-level-id");
                        // Only the first four hex digits of profile-level-id are kept, lowercased;
                        // "42E01F" becomes "42e0".
                        String level = profileLevelId != null ? Strings.take(4, profileLevelId).toLowerCase(Locale.ROOT) : null;
                        if (level != null) {
                            levels.add(level);
                        }
                    }

                    // Without a "640c" decoder, pick the first fallback profile the device supports
                    String preferredLevel = null;
                    // If "640c" is among the levels, preferredLevel stays null. Otherwise the
                    // first match in this order wins: levels ["4200","42e0"] give "42e0", and no
                    // match at all gives null.
                    if (!levels.contains("640c")) {
                        for (Object candidate : Button.listOf(new String[]{"6400", "42e0", "4200"})) {
                            if (levels.contains((String) candidate)) {
                                preferredLevel = (String) candidate;
                                break;
                            }
                        }
                    }

                    List allCodecs = (List) this.remoteCodecs.getValue();
                    List codecNames = new ArrayList<>(Button.sizeOrDefault(allCodecs));
                    for (Object codec : allCodecs) {
                        codecNames.add(((VideoCodecInfo) codec).name);
                    }

                    // The rewrite also returns a map of the profile levels it changed, which is
                    // stored on the share so the answer can be mapped back to what the offer used.
                    ParsedSdp rewritten = SdpUtils.rewriteH264ProfileLevel(sdpText, preferredLevel, SdpUtils.containsSupportedCodec(sdpText, codecNames));
                    share.profileLevels = rewritten.profileLevels;
                    PeerConnection peer = (PeerConnection) share.connection;
                    if (peer == null) {
                        PeerConnection created = getPeerFactory().createPeerConnection(createRtcConfiguration(), new PeerObserver(this, share));
                        // If the factory fails to create a connection, the method returns quietly:
                        // no answer is sent and the state is not changed.
                        if (created == null) {
                            return;
                        }
                        share.connection = created;
                        peer = created;
                    }

                    awaitDescription("Setting their description", new DescriptionTask(peer, this, SessionDescription.Type.OFFER, rewritten.sdp));
                    // Candidates that arrived early were queued on the share; they are added only
                    // now because a connection cannot take remote candidates before it has a
                    // remote description. The list is then cleared so none are added twice.
                    for (Object candidate : pending) {
                        peer.addIceCandidate((IceCandidate) candidate);
                    }

                    pending.clear();
                    SessionDescription desc = (SessionDescription) awaitDescription("Making the answer", new AnswerTask(peer, this));
                    this.setLocalDescription(peer, desc);
                    String localSdp = peer.getLocalDescription().description;
                    // The local answer's profile levels are mapped back to the offer's values, and
                    // its session version is taken from the offer text.
                    String answerSdp = SdpUtils.replaceSessionVersion(SdpUtils.applyProfileLevelMap(localSdp, (Map) share.profileLevels), sdpText);
                    int clientId = share.clientId;
                    String returnCode = this.newStreamId("answer");
                    Map answer = Collections.singletonMap("answer", answerSdp);
                    this.sendSignal(SdpUtils.buildStreamSignalingRequest(incomingStreamId, clientId, "answer", answer, returnCode));
                    boolean wasPaused = share.paused;
                    // The stream counts as paused when every media section of the offer is
                    // inactive; the log line is written only when this changes.
                    boolean pausedNow = SdpUtils.areAllMediaInactive(sdpText);
                    share.paused = pausedNow;
                    if (pausedNow != wasPaused) {
                        logInfo(pausedNow ? "Stream paused by the streamer" : "Stream going on");
                    }

                    // Read after the answer is sent; the ConnectionCallback builds the new state
                    // from this value.
                    final boolean connectedNow = peer.connectionState() == PeerConnection.PeerConnectionState.CONNECTED;
                    this.updateState(new ConnectionCallback(this, share, connectedNow));
                } catch (Throwable error) {
                    logInfo("Watching failed: " + error);
                    this.requestWatch(this.getResString(R.string.stream_open_failed));
                }
            }
        }
    }

    /**
     * Paused wins over everything else, then a missing connection. When connected and
     * picturePending is false, the result is the "waiting for picture" text; when picturePending
     * is true, it is an empty string.
     */
    public final String statusText(PendingShare share, boolean connected, boolean picturePending) {
        if (share.paused) {
            return this.getResString(R.string.stream_paused);
        } else if (!connected) {
            return this.getResString(R.string.stream_connecting);
        } else {
            return !picturePending ? this.getResString(R.string.stream_waiting_picture) : "";
        }
    }

    /**
     * Shows the given status and queues a PendingRunnable for the current share on executor; with
     * no share it does nothing.
     */
    public final void requestWatch(String statusText) {
        PendingShare share = streamState;
        if (share != null) {
            updateState(new ReplaceLambda(statusText, (byte) 9));
            executor.execute(new PendingRunnable(this, share, (byte) 0));
        }
    }

    /**
     * Records the requested mute and reports whether it can be honoured now. With no factory, or
     * nothing changed, it returns true and the request applies at the next build. When the echo
     * setting or mute state differs and nobody is watching or being watched, the factory and
     * module are freed so getPeerFactory rebuilds them, and it returns true. While busy, a new
     * mute returns false because recording cannot be turned off mid-call. Unmuting re-enables
     * recording, and an echo change alone returns true without a rebuild.
     */
    public final boolean updateAudioDevice(boolean muted) {
        muteRequested = muted;
        PeerConnectionFactory factory = peerFactory;
        if (factory != null) {
            if (this.lastAudioSetting != ((VoiceSettings) settingsProvider.getValue()).echoCancellation || audioRecordMuted != muted) {
                if (state.watching == 0 && peers.isEmpty()) {
                    factory.dispose();
                    JavaAudioDeviceModule module = audioModule;
                    if (module != null) {
                        module.release();
                    }

                    // factoryInitialized stays true, so the rebuild skips
                    // PeerConnectionFactory.initialize.
                    peerFactory = null;
                    audioModule = null;
                    return true;
                } else {
                    if (this.audioRecordMuted != muted) {
                        if (muted) {
                            return false;
                        }

                        JavaAudioDeviceModule module = audioModule;
                        if (module != null) {
                            module.setAudioRecordEnabled(true);
                        }

                        audioRecordMuted = false;
                    }

                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * The share's sound is paused when no phone-sound recorder runs and the microphone is muted.
     */
    public final boolean isSoundPaused() {
        return audioRecorder == null && (Boolean) micMutedProvider.getValue();
    }

    /**
     * Ends the share and every viewer connection, returning to the idle state; releaseCapture runs
     * only after all viewers are disposed.
     */
    public final void reset() {
        ScheduledFuture t = timeoutTask;
        if (t != null) {
            // Passing false lets a task that is already running finish rather than being
            // interrupted.
            t.cancel(false);
        }

        timeoutTask = null;
        currentKey = null;
        sharing = false;

        PhoneSoundCapture recorder = audioRecorder;
        if (recorder != null) {
            // The recording is stopped here as well as in releaseCapture, so the capture thread
            // starts winding down while the viewer connections are disposed.
            recorder.running = true;

            try {
                AudioRecord record = recorder.recorder;
                if (record != null) {
                    record.stop();
                }
            } catch (Exception ignored) {
            }
        }

        Collection viewers = peers.values();
        for (Object viewer : viewers) {
            ((ViewerConnection) viewer).connection.dispose();
        }

        // The map is cleared after the loop; removing entries during the iteration over values()
        // would throw ConcurrentModificationException.
        peers.clear();
        releaseCapture();
        updateState(new ValueMapper((byte) 7));
    }

    /**
     * Starts capture, builds the video track and an optional sound track, then announces the share
     * with a setup request. If any step throws, what was stored so far is released and the state
     * is marked as failed.
     */
    public final void startShare(final VideoCapturer capturer, final boolean screen,
                                 int width, int height, final ShareMode mode, final String key,
                                 boolean openSoundRequested, final ActionCallback2 cameraEvents) {
        try {
            // Phone sound needs a screen capturer; with a camera, a sound request means the
            // microphone instead.
            boolean phoneSound = openSoundRequested && capturer instanceof ScreenCapturerAndroid;
            // When no sound was requested, the audio device is left alone. Asking for phone sound
            // while a stream is being watched makes updateAudioDevice return false, which leads to
            // the "Watching a stream" log line below.
            boolean openedSound = !openSoundRequested || this.updateAudioDevice(phoneSound);
            VideoSource source = this.getPeerFactory().createVideoSource(screen);
            SurfaceTextureHelper helper = SurfaceTextureHelper.create("capture", this.eglBase.getEglBaseContext());
            Context applicationContext = this.context.getApplicationContext();
            CapturerObserver observer = source.getCapturerObserver();
            // cameraEvents may wrap the source's observer, so frames pass through it before
            // reaching the video source.
            capturer.initialize(helper, applicationContext, (CapturerObserver) cameraEvents.invoke(observer));
            capturer.startCapture(width, height, this.maxFps);
            this.videoCapturer = capturer;
            this.videoSource = source;
            this.textureHelper = helper;
            this.videoTrack = this.getPeerFactory().createVideoTrack("share", source);
            PhoneSoundCapture recorder = null;
            if (phoneSound && openedSound) {
                MediaProjection projection = ((ScreenCapturerAndroid) capturer).getMediaProjection();
                if (projection != null) {
                    recorder = new PhoneSoundCapture(projection);
                }
            }

            if (recorder != null) {
                this.audioRecorder = recorder;
            } else if (phoneSound) {
                logInfo(openedSound ? "No screen to record the sound with: sharing without it" : "Watching a stream: the phone's sound can't be shared now, sharing without it");
            }

            // A sound track is made for a camera share that asked for sound, or for a screen share
            // whose recorder exists. A screen share without a recorder gets no sound track.
            if (openSoundRequested && (!(capturer instanceof ScreenCapturerAndroid) || recorder != null)) {
                MediaConstraints constraints = new MediaConstraints();
                // Echo cancellation and automatic gain apply only to microphone sound. Phone sound
                // gets neither, and its high-pass filter is turned off.
                boolean echoCancellation = recorder == null && ((VoiceSettings) this.settingsProvider.getValue()).echoCancellation;
                constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", String.valueOf(echoCancellation)));
                constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", String.valueOf(false)));
                constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", String.valueOf(recorder == null)));
                if (recorder != null) {
                    constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", String.valueOf(false)));
                }

                this.audioSource = this.getPeerFactory().createAudioSource(constraints);
                this.audioTrack = this.getPeerFactory().createAudioTrack("share-sound", this.audioSource);
            }

            JavaAudioDeviceModule module = this.audioModule;
            if (module != null) {
                // The microphone stays muted when there is no sound track, or when the share's
                // sound is paused.
                module.setMicrophoneMute(this.audioTrack == null || isSoundPaused());
            }

            this.sharing = true;
            this.updateState(new DispatchLambda(this, mode, (byte) 12));
            // The setup request carries the key, mode, bitrate ceiling and whether a sound track
            // exists, with a fresh "stream-setup-N" id.
            this.sendSignal(SdpUtils.buildSetupStreamRequest(key, mode, this.maxBitrateKbps, this.audioTrack != null, this.newStreamId("setup")));
            String soundSuffix = this.audioTrack != null ? " with sound" : "";
            logInfo("Share starting: " + mode + " " + width + "x" + height + soundSuffix);
        } catch (Exception e) {
            logInfo("Share failed to start: " + e);
            releaseCapture();
            updateState(new FailedCallback(this, (byte) 1));
        }
    }

    /**
     * Orders the video codecs this factory can send, using the list H264, VP8, VP9, AV1 given to
     * CodecComparator. If this fails, the error is logged and the transceiver keeps its default
     * order.
     */
    public final void preferCodecs(RtpTransceiver transceiver) {
        try {
            List<RtpCapabilities.CodecCapability> codecs = this.getPeerFactory().getRtpSenderCapabilities(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO).codecs;
            List order = Button.listOf(new String[]{"H264", "VP8", "VP9", "AV1"});
            transceiver.setCodecPreferences(Lists.sortedWith(codecs, new CodecComparator(order, (byte) 5)));
        } catch (Throwable error) {
            logInfo("Codec order not applied: " + error.getMessage());
        }
    }

    /**
     * All kinds share one counter; after two earlier ids, newStreamId("answer") returns
     * "stream-answer-3".
     */
    public final String newStreamId(String kind) {
        return "stream-" + kind + "-" + idCounter.incrementAndGet();
    }

    public final void sendSignal(String msg) {
        logger.accept(msg);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" as the last
        // statement of a method that must return a value.
        throw (T) thrown;
    }
}
