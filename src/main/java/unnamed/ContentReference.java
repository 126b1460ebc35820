package unnamed;

/** A reference to content composed in one composition that is moved into another. */
public final class ContentReference {
}
