/*
 * Holds pending requests whose continuations are cancelled together or resumed together.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestQueue
{
  public final ObjectVector requests;

  public RequestQueue(byte paramByte)
  {
    // Byte 1 gives an Interval-typed backing array and any other byte gives a Request-typed one.
    // Both start with 16 slots.
    switch (paramByte)
    {
    default:
      requests = new ObjectVector(new Request[16]);
      break;
    case 1:
      requests = new ObjectVector(new Interval[16]);
    }
  }

  public final void cancelAll(CancellationException paramCancellationException)
  {
    int i = 0;
    ObjectVector localItemVector = requests;
    int j = localItemVector.size;
    // Continuations are copied out before any is cancelled, so changes that cancelling makes to
    // the vector cannot shift the indices being read.
    SuspendedCall[] arrayOfCancellable = new SuspendedCall[j];
    int k = 0;
    while (k < j)
    {
      arrayOfCancellable[k] = ((Request)localItemVector.content[k]).continuation;
      k++;
    }
    while (i < j)
    {
      arrayOfCancellable[i].cancel(paramCancellationException);
      i++;
    }
    // After cancelling, the vector is expected to be empty. If it is not, the precondition check
    // is raised.
    if (localItemVector.size == 0)
      return;
    PreconditionUtils.check("uncancelled requests present");
  }

  public final void resumeAll()
  {
    ObjectVector localItemVector = requests;
    // until(0, size) spans 0 to size - 1, so size 3 resumes indices 0, 1 and 2. Size 0 makes first
    // > last, which skips the loop.
    IntRange localIntRange = NumberUtils.until(0, localItemVector.size);
    int i = localIntRange.first;
    int j = localIntRange.last;
    if (i <= j)
      while (true)
      {
        ((Request)localItemVector.content[i]).continuation.complete(Unit.INSTANCE);
        if (i == j)
          break;
        i++;
      }
    localItemVector.clear();
  }
}
