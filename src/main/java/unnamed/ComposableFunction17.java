package unnamed;

/**
 * Function type of arity 17; no member of it is called.
 */
public interface ComposableFunction17 extends aj0 {
}
