package unnamed;

public abstract class Defaults {
    /**
     * Built once at class load and shared.
     */
    public static final InsetsPair DEFAULT_STYLE = new InsetsPair((byte) 6);

    static {
        new TaggedPolicy();
    }
}
