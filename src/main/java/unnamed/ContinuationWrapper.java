package unnamed;

/**
 * Thin subclass that only forwards an optional entry to the base lambda.
 */
public final class ContinuationWrapper extends BaseSuspendLambda
{
    public ContinuationWrapper(WrappedEntry entry)
    {
        super(entry);
    }

    public ContinuationWrapper()
    {
    }
}
