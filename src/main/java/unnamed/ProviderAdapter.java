/*
 * The constructor wraps the provider in a DeferredLogger and does not call the provider itself.
 */
package unnamed;

/**
 * The factory of network fetchers for image URIs. Its network client is made by the given provider
 * on first use and shared by the fetchers it makes from then on.
 */
public final class ProviderAdapter {
    public final DeferredLogger networkClient;

    public ProviderAdapter(ValueProvider networkClient) {
        this.networkClient = new DeferredLogger(networkClient);
    }
}
