package unnamed;

/**
 * Function type of arity 16; no member of it is called.
 */
public interface ComposableFunction16 extends aj0 {
}
