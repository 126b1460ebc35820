/*
 * An immutable description of one picture to fetch. getKey flattens it into a single string, so
 * requests that agree on those parts share their cache and lock entries.
 */
package unnamed;

import java.util.List;

/**
 * A picture kept as a file on a voice server: the server's address (key), the channel whose files
 * hold it (type; 0 for the server's own avatars and icons), the paths it may have there
 * (candidates, tried in order), the most bytes a download may take (option) and the version of
 * the picture the requester knows (source), so a changed picture gets a new cache key.
 */
public final class PictureRequest {
    public final String key;
    public final int type;
    public final List<String> candidates;
    public final long option;
    public final String source;

    public PictureRequest(String key, int type, List candidates, long option, String source) {
        this.key = key;
        this.type = type;
        this.candidates = candidates;
        this.option = option;
        this.source = source;
    }

    /** The key the picture is cached and locked under: server, channel, paths and version. */
    public String getKey() {
        // Example: key a, type 3, candidates [x, y] and source v give "a|3|x,y|v". option is left
        // out, so two requests that differ only in their byte limit get the same key.
        return key + "|" + type + "|" + String.join(",", candidates) + "|" + source;
    }
}
