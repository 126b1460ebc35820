package unnamed;

/**
 * A provider that a ProviderWrapper carries.
 */
public interface m5 {
}
