/*
 * Pairs fetched data with its MIME type for a decoder; the constructor does not check the type for
 * null.
 */
package unnamed;

/** Fetched data waiting for a decoder: the readable source and its MIME type, when known. */
public final class SourceRequest {
    public final StorageContainer source;
    public final String mimeType;

    public SourceRequest(StorageContainer source, String mimeType) {
        this.source = source;
        this.mimeType = mimeType;
    }
}
