/*
 * JobSupport subclass with no members of its own, built with a given Job or with none.
 */
package unnamed;

public final class ContinuationWrapper extends JobSupport
{
    public ContinuationWrapper(Job entry)
    {
        super(entry);
    }

    public ContinuationWrapper()
    {
    }
}
