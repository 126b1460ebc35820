/*
 * Lazily creates one CloudCipher and returns that same object on every later call.
 */
package unnamed;

/**
 * A value made on first use and kept: kind 20 is the cipher of the account service's stored data.
 */
public final class DefaultProvider implements ValueProvider {
    public final byte kind;
    private Object value;

    public DefaultProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public synchronized Object getValue() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (value == null) {
            value = new CloudCipher();
        }
        return value;
    }
}
