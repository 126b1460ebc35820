/*
 * Holds one mutable int, a, and prints it with the object's hashCode in hexadecimal.
 */
package unnamed;

public final class IntRef {
    public int a = 0;

    @Override
    public final String toString() {
        int element = this.a;
        int hash = hashCode();
        di1.k(16);
        // Hash in hex, so 255 gives "ff"; a negative hash keeps its minus sign.
        String hex = Integer.toString(hash, 16);
        return "IntRef(element = " + element + ")@" + hex;
    }
}
