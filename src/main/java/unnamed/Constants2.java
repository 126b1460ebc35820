/*
 * Re-exports the Constants3 singleton as a constant that every implementer inherits.
 */
package unnamed;

public interface Constants2 {
    Constants3 INSTANCE = Constants3.INSTANCE;
}
