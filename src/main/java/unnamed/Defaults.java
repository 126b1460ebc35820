package unnamed;

public abstract class Defaults {
    /**
     * Built once at class load and shared.
     */
    public static final InsetsPair DEFAULT_STYLE = new InsetsPair((byte) 6);

    /** Draws a drawable as a clickable icon of the standard icon size. */
    public static final TaggedPolicy renderer = new TaggedPolicy();

    static {
        new TaggedPolicy();
    }
}
