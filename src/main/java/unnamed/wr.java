package unnamed;

/**
 * Marks the wrappers that hand a provider on, such as ProviderWrapper.
 */
public interface wr {
}
