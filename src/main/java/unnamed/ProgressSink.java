/*
 * A single-method callback that receives a progress fraction as a float.
 */
package unnamed;

/**
 * Takes a progress fraction, from 0 to 1.
 */
public interface ProgressSink {
    void setProgress(float progress);
}
