/*
 * Holds only its kind; toString gives the same text whatever the kind.
 */
package unnamed;

/** A source with nothing in it, by kind (19, the only one made); AnimationDefaults keeps one. */
public final class ReadableSource {
    public final byte kind;

    public ReadableSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ReadableSource(empty)";
    }
}
