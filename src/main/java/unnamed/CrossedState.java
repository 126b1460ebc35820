/*
 * Names the three possible orders of a selection's two ends.
 */
package unnamed;

/**
 * How a selection's ends lie: start before end (NOT_CROSSED), start after end (CROSSED), or both
 * at one place (COLLAPSED).
 */
public enum CrossedState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED;
}
