/*
 * Stores state only. The connection vector starts with room for 16, and b is kept for the code
 * that closes the last connection.
 */
package unnamed;

/**
 * An input method session: d holds its open connections (cd1); once the input method has closed
 * the last of them, b is run to end the session.
 */
public final class vr0 {
    public final ObjectVector d = new ObjectVector(new cd1[16]);
    public final ValueProvider b;

    public vr0(ValueProvider b) {
        this.b = b;
    }
}
