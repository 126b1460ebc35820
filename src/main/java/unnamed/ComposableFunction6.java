package unnamed;

/**
 * Function type of arity 6; no member of it is called.
 */
public interface ComposableFunction6 extends aj0 {
}
