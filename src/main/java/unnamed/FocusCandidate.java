/*
 * Abstract base that gives focus targets a focusable flag, which starts true.
 */
package unnamed;

/** A modifier node that may take focus: focusable says whether it can now. */
public abstract class FocusCandidate extends FocusNode implements FocusTargetModifierNode {
    public boolean focusable = true;
}
