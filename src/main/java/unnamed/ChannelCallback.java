/*
 * A single-method callback, so a lambda can receive the index of the chosen channel.
 */
package unnamed;

/**
 * Told to select the channel at an index.
 */
public interface ChannelCallback {
    void select(int index);
}
