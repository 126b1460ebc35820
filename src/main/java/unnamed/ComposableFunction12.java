package unnamed;

/**
 * Function type of arity 12; no member of it is called.
 */
public interface ComposableFunction12 extends aj0 {
}
