package unnamed;

/** Shared default spec and theme. */
public abstract class Defaults5 {
    /**
     * The class is abstract, so it cannot be instantiated; it only holds these shared references.
     */
    public static final TextStyleSpec defaultSpec = TextStyleSpec.DEFAULT;
    public static final ThemeColors defaultTheme = Theme.DEFAULT;
}
