/*
 * Single-method contract for turning a remembered value into a form its registry can store.
 */
package unnamed;

/** A saver: turns a remembered value into the form its registry can keep across recreation. */
public interface SessionKey {
    Object save(Object value);
}
