/*
 * A Flow that can build another Flow from a coroutine context, an int and a BufferOverflow.
 */
package unnamed;

public abstract interface ContentFactory
  extends Flow
{
  public abstract Flow createContent(CoroutineContext paramCoroutineContext, int paramInt, BufferOverflow paramBufferOverflow);
}
