package unnamed;

public abstract class ProviderHolder {
    /**
     * One shared instance built with argument 0, whereas create always returns a new instance.
     */
    public static final Provider SHARED = new Provider(0);

    public static final Provider create() {
        return new Provider();
    }
}
