/*
 * Unchecked Error carrying a message and, optionally, the Throwable that caused it.
 */
package unnamed;

public final class ConfigurationError extends Error {
    public ConfigurationError(String s) {
        super(s);
    }

    public ConfigurationError(String s, Throwable throwable) {
        super(s, throwable);
    }
}
