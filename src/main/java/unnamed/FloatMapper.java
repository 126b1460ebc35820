/*
 * Declares a single float-to-float mapping.
 */
package unnamed;

/**
 * Maps one float to another, such as a font size to its scaled size.
 */
public interface FloatMapper {
    float map(float value);
}
