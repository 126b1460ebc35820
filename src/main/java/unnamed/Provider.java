package unnamed;

/**
 * Supplies a CallbackResult each time provide is called.
 */
public interface Provider {
    CallbackResult provide();
}
