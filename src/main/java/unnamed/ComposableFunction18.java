package unnamed;

/**
 * Function type of arity 18; no member of it is called.
 */
public interface ComposableFunction18 extends aj0 {
}
