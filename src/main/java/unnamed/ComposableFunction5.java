package unnamed;

/**
 * Function type of arity 5; no member of it is called.
 */
public interface ComposableFunction5 extends aj0 {
}
