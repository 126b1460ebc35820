/*
 * An immutable value whose equality and hashing cover all three fields.
 */
package unnamed;

/**
 * Progress of the identity security level search: the level reached so far, the level searched
 * for and whether the search is running.
 */
public final class ProgressState {
    public final int current;
    public final int target;
    public final boolean active;

    public ProgressState(int current, int target, boolean active) {
        this.current = current;
        this.target = target;
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressState)) {
            return false;
        }
        ProgressState state = (ProgressState) other;
        return current == state.current && target == state.target && active == state.active;
    }

    @Override
    public int hashCode() {
        // For current 2, target 5 and active true, (2*31+5)*31 gives 2077, and adding
        // Boolean.hashCode(true), which is 1231, gives 3308.
        return (current * 31 + target) * 31 + Boolean.hashCode(active);
    }

    @Override
    public String toString() {
        return "ProgressState(current=" + current + ", target=" + target + ", active=" + active + ")";
    }
}
