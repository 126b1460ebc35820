package unnamed;

/**
 * Function type of arity 13; no member of it is called.
 */
public interface ComposableFunction13 extends aj0 {
}
