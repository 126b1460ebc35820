package unnamed;

/**
 * Function type of arity 11; no member of it is called.
 */
public interface ComposableFunction11 extends aj0 {
}
