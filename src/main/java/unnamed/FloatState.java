/*
 * Holds one mutable float shared by reference; the public field, getFloat and setFloat all reach
 * the same value, with no locking and no change notice.
 */
package unnamed;

/**
 * A float held by reference, so that the lambdas and tasks sharing it see each other's writes.
 */
public final class FloatState {
    public float value;

    public FloatState(float value) {
        this.value = value;
    }

    public float getFloat() {
        return value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
