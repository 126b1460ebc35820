package unnamed;

/**
 * Defaults of vector images.
 */
public abstract class VectorDefaults {
    /** Paths fill by the non-zero winding rule unless they say otherwise. */
    public static final int fillType = 0;
    /** fillType under the name the profile icons use. */
    public static final int FILL_TYPE = fillType;
}
