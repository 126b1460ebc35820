/*
 * Maps a TransitionState to a ComposableOwner2; hashCode is redeclared as part of the contract.
 */
package unnamed;

public interface ValueMapper2 {
    ComposableOwner2 map(TransitionState input);

    @Override
    int hashCode();
}
