/*
 * Holds two untyped values fixed at construction; either may be null.
 */
package unnamed;

public final class Pair {
  public final Object first;
  public final Object second;

  public Pair(Object obj, Object obj2) {
    this.first = obj;
    this.second = obj2;
  }
}
