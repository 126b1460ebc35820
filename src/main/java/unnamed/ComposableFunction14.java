package unnamed;

/**
 * Function type of arity 14; no member of it is called.
 */
public interface ComposableFunction14 extends aj0 {
}
