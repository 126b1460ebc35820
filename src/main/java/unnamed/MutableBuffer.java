package unnamed;

/**
 * The HTTP client of an image network fetcher; LazyValueProvider kind 2 makes a fresh one for each
 * fetcher factory, so fetchers share no client.
 */
public final class MutableBuffer {
}
