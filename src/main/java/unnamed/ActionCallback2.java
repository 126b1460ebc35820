/*
 * A single-method callback that takes one object and returns one object.
 */
package unnamed;

public interface ActionCallback2 extends aj0 {
    Object invoke(Object arg);
}
