/*
 * Focus and unfocus interactions share one class; with no equals override, an unfocus matches only
 * the exact focus object it holds.
 */
package unnamed;

/**
 * The interaction a component emits when it gains focus (focus null) or loses the focus it gained
 * with focus.
 */
public final class FocusInteraction {
    public final FocusInteraction focus;

    public FocusInteraction(FocusInteraction focus) {
        this.focus = focus;
    }

    @Override
    public String toString() {
        return focus == null ? "FocusInteraction.Focus" : "FocusInteraction.Unfocus(focus=" + focus + ")";
    }
}
