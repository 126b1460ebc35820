/*
 * Lists the two sharing sources, each with a byte code of 1 or 2.
 */
package unnamed;

public enum ShareMode {
    CAMERA(1),
    SCREEN(2);

    public final byte value;

    ShareMode(int value) {
        this.value = (byte) value;
    }
}
