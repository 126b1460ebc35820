/*
 * A ComposableOwner2 that produces a value on demand through resolve().
 */
package unnamed;

public abstract interface Resolvable
  extends ComposableOwner2
{
  public abstract Object resolve();
}
