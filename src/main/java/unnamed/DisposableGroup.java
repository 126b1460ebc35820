/*
 * Tracks scope holders whose disposables are also members of a shared set. Disposing walks the
 * holders from index 0 up to size, removing each disposable from that set and then disposing it.
 * Showing and hiding do nothing.
 */
package unnamed;

import java.util.Set;

public final class DisposableGroup
  implements Disposable
{
  public final Set disposables;
  public final ObjectVector scopes;

  public DisposableGroup(Set paramSet)
  {
    disposables = paramSet;
    scopes = new ObjectVector(new ScopeHolder[16]);
  }

  @Override
  public final void onHidden()
  {
  }

  @Override
  public final void onShown()
  {
  }

  @Override
  public final void dispose()
  {
    int i = 0;
    ObjectVector localItemVector = scopes;
    Object[] arrayOfObject = localItemVector.content;
    int j = localItemVector.size;
    while (i < j)
    {
      Disposable localDisposable = ((ScopeHolder)arrayOfObject[i]).disposable;
      // Removal comes before dispose, so the set no longer holds the disposable once it is torn
      // down.
      disposables.remove(localDisposable);
      localDisposable.dispose();
      i++;
    }
  }
}
