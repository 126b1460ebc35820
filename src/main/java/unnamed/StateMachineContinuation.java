/*
 * Resumption handle for StateMachine.resumeState: on resume it saves the result, sets the top bit
 * of label (1 becomes 0x80000001), and calls resumeState again with zero arguments and itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public int label;
    public final StateMachine this$0;
    public Object result;
    public long savedValue;

    public StateMachineContinuation(StateMachine owner, ContinuationBase completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resumeState(0L, 0L, this);
    }
}
