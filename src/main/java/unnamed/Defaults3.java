package unnamed;

public final class Defaults3 {
    /**
     * Shared default config built with mode 0.
     */
    public static final DefaultConfig DEFAULT = new DefaultConfig((byte)0);
}
