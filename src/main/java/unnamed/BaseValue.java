package unnamed;

/**
 * Root of the small boxed values such as ByteValue; it holds no state of its own.
 */
public abstract class BaseValue {
}
