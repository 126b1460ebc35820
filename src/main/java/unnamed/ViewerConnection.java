/*
 * The signalling state of one viewer connection. Candidates from either side are queued in the
 * lists until offerSent or remoteSet shows they can go straight through. profileLevels starts
 * empty and is filled when the offer is made.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import org.webrtc.PeerConnection;

/**
 * One viewer of the own share: the client watching and the connection to it.
 */
public final class ViewerConnection {
    /**
     * Identifies the viewer this connection serves.
     */
    public final int viewerId;
    public final PeerConnection connection;
    /** Our ICE candidates gathered before the offer went out; sent right after it. */
    public final ArrayList pendingCandidates = new ArrayList();
    /** The viewer's ICE candidates that came before its answer was applied. */
    public final ArrayList remoteCandidates = new ArrayList();
    /** Whether our offer has gone out, so our candidates can follow it at once. */
    public boolean offerSent;
    /** Whether the viewer's answer is applied, so its candidates can be added at once. */
    public boolean remoteSet;
    /** The H.264 profile levels our offer replaced, by payload type, to put back in the answer. */
    public Map profileLevels = EmptyMap.INSTANCE;

    /**
     * The lists start empty, both flags start false, and profileLevels starts as the empty map.
     */
    public ViewerConnection(int viewerId, PeerConnection connection) {
        this.viewerId = viewerId;
        this.connection = connection;
    }
}
