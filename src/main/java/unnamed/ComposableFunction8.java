package unnamed;

/**
 * Function type of arity 8; no member of it is called.
 */
public interface ComposableFunction8 extends aj0 {
}
