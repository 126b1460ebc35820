/*
 * Exposes the handwriting line margin that text gestures read.
 */
package unnamed;

/**
 * The touch settings a text gesture reads: f is the margin, in pixels, around the lines of a text
 * within which a handwriting gesture still falls on a line.
 */
public interface jo2 {
    float f();
}
