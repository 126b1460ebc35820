/*
 * Called by HandleBase.dispose with the handle being disposed, after that handle's cancel has run.
 */
package unnamed;

/**
 * Keeps handles on running work and lets go of each when it is disposed.
 */
public interface HandleOwner {
    void forget(HandleBase handle);
}
