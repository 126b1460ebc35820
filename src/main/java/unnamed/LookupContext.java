package unnamed;

/**
 * The scope a LookupHandler resolves its value in.
 */
public interface LookupContext {
}
