package unnamed;

/**
 * Function type of arity 9; no member of it is called.
 */
public interface ComposableFunction9 extends aj0 {
}
