/*
 * For example, width 10 and height 4 pack as (10L << 32) | 4.
 */
package unnamed;

/**
 * Where to put content of one size inside a space of another; sizes and the result are packed
 * ints, x (width) high and y (height) low.
 */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
