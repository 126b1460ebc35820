// Stand-in for org.webrtc.VideoTrack of the Android WebRTC library (native, not served here): a
// video track that hands each frame on to the sinks added to it while it is enabled.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack implements VideoSink {
    private final CopyOnWriteArrayList sinks = new CopyOnWriteArrayList();

    public VideoTrack(String id) {
        super(id);
    }

    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        sinks.addIfAbsent(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** Frames from the track's source. */
    @Override
    public void onFrame(VideoFrame frame) {
        // A disabled track passes nothing on here; in the library, sinks of a disabled track get
        // black frames instead.
        if (!enabled()) {
            return;
        }
        for (Object sink : sinks) {
            ((VideoSink) sink).onFrame(frame);
        }
    }
}
