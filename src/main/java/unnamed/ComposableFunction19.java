package unnamed;

/**
 * Function type of arity 19; no member of it is called.
 */
public interface ComposableFunction19 extends aj0 {
}
