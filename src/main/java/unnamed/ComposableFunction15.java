package unnamed;

/**
 * Function type of arity 15; no member of it is called.
 */
public interface ComposableFunction15 extends aj0 {
}
