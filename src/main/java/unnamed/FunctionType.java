package unnamed;

/**
 * Marker of function types: a function object that callers may invoke.
 */
public interface FunctionType extends aj0 {
}
