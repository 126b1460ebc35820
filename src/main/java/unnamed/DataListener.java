/*
 * Receives a drag as one onData call at its start, then one onSeek per move.
 */
package unnamed;

/**
 * Takes a drag on a pointer input node: onData with where the pointer went down and how to
 * adjust the selection, onSeek with each move since the event before.
 */
public interface DataListener {
    void onData(long position, Object adjustment);

    void onSeek(long delta);
}
