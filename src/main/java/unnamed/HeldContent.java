package unnamed;

/**
 * Content that a ContentHolder keeps until it is cleared.
 */
public interface HeldContent {
}
