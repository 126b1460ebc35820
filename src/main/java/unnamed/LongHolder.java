/*
 * It has no synchronization of its own, so every access must hold that lock.
 */
package unnamed;

/**
 * Mutable long box shared between threads under a lock of the caller's.
 */
public final class LongHolder {
    public long millis;
}
