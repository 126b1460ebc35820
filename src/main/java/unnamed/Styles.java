/*
 * Two CompositionLocal keys whose defaults come from the primary and secondary style factory
 * singletons.
 */
package unnamed;

public abstract class Styles {
    public static final CompositionLocal primaryStyle = new CompositionLocal(PrimaryStyleFactory.INSTANCE);
    public static final CompositionLocal secondaryStyle = new CompositionLocal(SecondaryStyleFactory.INSTANCE);
}
