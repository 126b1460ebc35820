package unnamed;

/**
 * An image-fetcher plugin, listed in place of a service lookup; the fetcher it contributes is made
 * by LazyValueProvider kind 2. Plugins all share one priority, so sorting keeps their order.
 */
public final class Plugin {
}
