// Stand-in for org.webrtc.VideoSource of the Android WebRTC library (native, not served here): its
// capturer observer hands every captured frame on to the tracks made from the source.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {
    private final boolean isScreencast;
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        // Both callbacks are empty here; the library sets the source live or ended from the
        // started flag, and ended on stop.
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (state() != State.ENDED) {
                for (VideoSink sink : sinks) {
                    sink.onFrame(frame);
                }
            }
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public boolean isScreencast() {
        return isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    /** Called by the factory for each track made from this source. */
    void addSink(VideoSink sink) {
        sinks.addIfAbsent(sink);
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
