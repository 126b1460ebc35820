/*
 * A single-method callback that gets each value through receive and returns nothing.
 */
package unnamed;

/** Takes the values that are handed over to it. */
public interface ValueReceiver {
    void receive(Object value);
}
