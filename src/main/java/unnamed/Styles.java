package unnamed;

public abstract class Styles {
    /**
     * Two shared style providers built from singleton factories.
     */
    public static final StyleProvider primaryStyle = new StyleProvider(PrimaryStyleFactory.INSTANCE);
    public static final StyleProvider secondaryStyle = new StyleProvider(SecondaryStyleFactory.INSTANCE);
}
