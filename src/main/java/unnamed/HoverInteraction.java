/*
 * One class stands for both events: an enter has enter null, an exit points to the enter it ends,
 * and toString names which one it is.
 */
package unnamed;

/**
 * The interaction a component emits when the mouse pointer enters it (enter null) or leaves it
 * after the entry enter.
 */
public final class HoverInteraction {
    public final HoverInteraction enter;

    public HoverInteraction(HoverInteraction enter) {
        this.enter = enter;
    }

    @Override
    public String toString() {
        return enter == null ? "HoverInteraction.Enter" : "HoverInteraction.Exit(enter=" + enter + ")";
    }
}
