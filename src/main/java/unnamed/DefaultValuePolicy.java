/*
 * A single method returns the spacing; implementations decide its value.
 */
package unnamed;

/**
 * Gives the spacing, in dp, that an arrangement leaves between its children.
 */
public interface DefaultValuePolicy {
    float getDefaultValue();
}
