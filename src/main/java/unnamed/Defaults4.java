package unnamed;

public abstract class Defaults4 {
    /**
     * Single shared Codec, built with tag 1 when the class loads.
     */
    public static final Codec DEFAULT = new Codec((byte) 1);
}
