/*
 * Holds a single process-wide factory instance, chosen once at class load from the SDK level.
 */
package unnamed;

public abstract class SurfaceFactoryHolder {
    public static final SurfaceFactoryHolder factory;

    static {
        Integer sdkInt = BuildInfo.SDK_INT;
        // A null SDK level falls through to the modern factory; only known levels below 34 get the
        // legacy factory.
        factory = sdkInt != null && sdkInt.intValue() < 34 ? new LegacySurfaceFactory() : new ModernSurfaceFactory();
    }

    public SurfaceFactoryHolder() {
    }

    public SurfaceFactoryHolder(int i) {
    }
}
