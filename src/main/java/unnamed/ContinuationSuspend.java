/*
 * Continuation for a suspending call to owner.execute: on resume it keeps the incoming result in
 * value, sets the top bit of label and calls execute again with itself.
 */
package unnamed;

public final class ContinuationSuspend extends ContinuationBase
{
    public Object value;
    public int label;
    public final SuspendFunction owner;

    public ContinuationSuspend(SuspendFunction owner, ContinuationBase completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        value = obj;
        label = label | 0x80000000;
        return owner.execute(0.0F, this);//此处owner进行调用
    }
}
