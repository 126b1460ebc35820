/*
 * Holds one Origin, fixed when the object is constructed.
 */
package unnamed;

public final class ValueHolder2 {

    public final Origin source;

    public ValueHolder2(Origin origin) {
        source = origin;
    }
}
