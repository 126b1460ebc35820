/*
 * Holds an m5 provider as a wr, with no behavior of its own.
 */
package unnamed;

public final class ProviderWrapper implements wr {
    public final m5 provider;

    public ProviderWrapper(m5 provider) {
        this.provider = provider;
    }
}
