/*
 * Immutable holder that keeps the rewritten string and the replaced-level map exactly as given,
 * with no copy or check.
 */
package unnamed;

import java.util.Map;

/**
 * A rewritten session description and the H.264 profile levels the rewrite replaced, keyed by
 * payload type, so they can be put back later.
 */
public final class ParsedSdp {
    public final String sdp;
    public final Map profileLevels;

    public ParsedSdp(String sdp, Map profileLevels) {
        this.sdp = sdp;
        this.profileLevels = profileLevels;
    }
}
