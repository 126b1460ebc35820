package unnamed;

/**
 * Continuation holding the result and resume label for one suspend call.
 */
public final class ContinuationState extends ContinuationBase
{
  public Object result;
  public int label;

  public ContinuationState(Continuation continuation)
  {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // marks the call as a resumption before re-entering the suspend function
    label |= -2147483648;
    CoroutineUtilsKt.resumeState(null, null, this);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
