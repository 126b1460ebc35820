package unnamed;

/** Shared default spec and theme. */
public abstract class Defaults5 {
    /**
     * The class is abstract, so it cannot be instantiated; it only holds these shared references.
     */
    public static final Spec defaultSpec = Spec.DEFAULT;
    public static final Theme defaultTheme = Theme.DEFAULT;
}
