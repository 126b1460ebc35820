// Stand-in for org.webrtc.PeerConnectionFactory of the Android WebRTC library (native, not served
// here): makes connections, sources and tracks, and tells which codecs its encoder can send.
package org.webrtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.webrtc.audio.JavaAudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Builder {
        private DefaultVideoEncoderFactory videoEncoderFactory;
        private DefaultVideoDecoderFactory videoDecoderFactory;
        private JavaAudioDeviceModule audioDeviceModule;

        private Builder() {
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            this.videoEncoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            this.videoDecoderFactory = factory;
            return this;
        }

        public Builder setAudioDeviceModule(JavaAudioDeviceModule module) {
            this.audioDeviceModule = module;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(this);
        }
    }

    private static volatile boolean initialized;

    private final DefaultVideoEncoderFactory videoEncoderFactory;
    private final DefaultVideoDecoderFactory videoDecoderFactory;
    private final JavaAudioDeviceModule audioDeviceModule;
    private boolean disposed;

    private PeerConnectionFactory(Builder builder) {
        this.videoEncoderFactory = builder.videoEncoderFactory;
        this.videoDecoderFactory = builder.videoDecoderFactory;
        this.audioDeviceModule = builder.audioDeviceModule;
    }

    public static void initialize(InitializationOptions options) {
        // The options are ignored; the library's initialize also loads its native library and
        // keeps the application context.
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        checkFactoryExists();
        return new PeerConnection(rtcConfig, observer, this);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkFactoryExists();
        return new VideoSource(isScreencast);
    }

    /** A track fed by source: every frame its capturer hands the source goes on to the track. */
    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkFactoryExists();
        VideoTrack track = new VideoTrack(id);
        source.addSink(track);
        return track;
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkFactoryExists();
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkFactoryExists();
        // The source is ignored and never linked to the track, unlike the library, where the new
        // track plays that source.
        return new AudioTrack(id);
    }

    /** Opus for audio; for video the codecs of the encoder factory, payload types from 96 up. */
    public RtpCapabilities getRtpSenderCapabilities(MediaStreamTrack.MediaType mediaType) {
        checkFactoryExists();
        VideoCodecInfo[] video = videoEncoderFactory != null ? videoEncoderFactory.getSupportedCodecs() : new VideoCodecInfo[0];
        return capabilities(mediaType, video);
    }

    /** As getRtpSenderCapabilities, from the codecs of the decoder factory. */
    RtpCapabilities getRtpReceiverCapabilities(MediaStreamTrack.MediaType mediaType) {
        VideoCodecInfo[] video = videoDecoderFactory != null ? videoDecoderFactory.getSupportedCodecs() : new VideoCodecInfo[0];
        return capabilities(mediaType, video);
    }

    private static RtpCapabilities capabilities(MediaStreamTrack.MediaType mediaType, VideoCodecInfo[] video) {
        // Codecs are built here from fixed values; the library reads them from its native media
        // engine, which lists more than opus for audio and picks its own payload types for video.
        List<RtpCapabilities.CodecCapability> codecs = new ArrayList<>();
        if (mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
            codecs.add(new RtpCapabilities.CodecCapability(111, "opus", mediaType, 48000, 2, Collections.<String, String>emptyMap()));
        } else {
            int payloadType = 96;
            for (VideoCodecInfo info : video) {
                codecs.add(new RtpCapabilities.CodecCapability(payloadType++, info.name, mediaType, 90000, null, info.params));
            }
        }
        return new RtpCapabilities(codecs);
    }

    public void dispose() {
        checkFactoryExists();
        // Only sets the flag; the library's dispose also frees the native factory.
        disposed = true;
    }

    private void checkFactoryExists() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }
}
