/*
 * A mutable holder for a single nullable Float.
 */
package unnamed;

public final class FloatBox {
    public Float value;
}
