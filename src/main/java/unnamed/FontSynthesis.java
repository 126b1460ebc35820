/*
 * Wraps a bit mask of the styles that may be faked; test a style with value & flag.
 */
package unnamed;

/**
 * Which font styles the platform may fake when the family has no face for them, as flags: 1 bold,
 * 2 italic; 65535 allows all.
 */
public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }
}
