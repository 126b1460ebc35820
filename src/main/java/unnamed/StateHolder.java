/*
 * Visitable value that only keeps a ComposableFunction3 as its state.
 */
package unnamed;

public final class StateHolder implements VisitableValue {
   public final ComposableFunction3 state;

   public StateHolder(final ComposableFunction3 state) {
      this.state = state;
   }
}
