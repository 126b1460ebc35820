/*
 * An empty subclass that gives ByteArrayUtils' static helpers another name.
 */
package unnamed;

public class ByteArrays extends ByteArrayUtils {
}
