/*
 * Two outcomes: stopped at a bound, or finished.
 */
package unnamed;

public enum ScrollStatus {
    BoundReached,
    Finished;

    private ScrollStatus() {
    }
}
