package unnamed;

/**
 * Function type of arity 10; no member of it is called.
 */
public interface ComposableFunction10 extends aj0 {
}
