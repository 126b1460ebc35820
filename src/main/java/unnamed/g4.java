/*
 * Base for two-argument wrappers; subclasses inherit delegation to a.
 */
package unnamed;

/**
 * A two-argument function that hands every call on to the function it was made with.
 */
public abstract class g4 implements ComposableLambda {
    public final ComposableLambda a;

    public g4(ComposableLambda provider) {
        // Fails with NullPointerException at construction when the provider is null.
        provider.getClass();
        this.a = provider;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.a.invoke(first, second);
    }
}
