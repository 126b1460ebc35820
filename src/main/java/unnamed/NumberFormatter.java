package unnamed;

/**
 * Static helpers for numbers in text and for the hash steps of generated hashCode methods.
 */
public class NumberFormatter {
    protected NumberFormatter() {
    }

    /** One hash step, {@code (acc + hash(value)) * multiplier}; a null value hashes to 0. */
    public static int mixHash(String value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
