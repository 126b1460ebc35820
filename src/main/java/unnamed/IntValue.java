/*
 * Immutable holder of a single int.
 */
package unnamed;

public final class IntValue {

    public final int value;

    public IntValue(int i) {
        this.value = i;
    }
}
