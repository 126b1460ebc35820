/*
 * Holds one client for the fetcher's requests and does nothing else with it.
 */
package unnamed;

/**
 * The network client that an image network fetcher sends its requests through, over an HTTP
 * client.
 */
public final class BufferAdapter {
    public final MutableBuffer client;

    public BufferAdapter(MutableBuffer client) {
        this.client = client;
    }
}
