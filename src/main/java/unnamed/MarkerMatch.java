/*
 * Carries three untyped values as one result; the fields are declared Object, so readers must cast
 * each one to the type its producer stored.
 */
package unnamed;

/**
 * The earliest inline marker BbCodeParser found: where it starts, the marker that closes it and
 * the name of the style it stands for.
 */
public final class MarkerMatch {
    public final Object index;
    public final Object closing;
    public final Object name;

    public MarkerMatch(Object index, Object closing, Object name) {
        this.index = index;
        this.closing = closing;
        this.name = name;
    }
}
