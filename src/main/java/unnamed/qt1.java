package unnamed;

/**
 * Marks SVG elements that are never drawn where they stand, only through the elements that refer
 * to them (patterns, gradients, markers).
 */
public interface qt1 {
}
