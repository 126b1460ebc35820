package unnamed;

/**
 * A key under which a layout node provides a float value, such as a position line, to the
 * layouts placed inside it; keys are told apart by identity.
 */
public class PropertyKey {
}
