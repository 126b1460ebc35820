/*
 * A mutable record of one watched stream with no logic of its own; its fields are filled in step
 * by step as the stream is set up, and the record's identity is what PendingRunnable compares
 * against.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import org.webrtc.PeerConnection;

/**
 * The stream being watched: whose it is (clientId), its id once known, the connection to it with
 * the ICE candidates that came before the connection could take them, the H.264 profile levels
 * its offer asked for, and whether the streamer paused it.
 */
public final class PendingShare {
    public int clientId;
    public String streamId;
    public PeerConnection connection;
    public ArrayList candidates;
    public Map profileLevels;
    public boolean paused;
}
