/*
 * Pairs a lock object with the read map of the running callback.
 */
package unnamed;

/**
 * Observes the state reads of the callbacks run through it: reads are recorded, under lock g, in
 * i, the map of the callback running now.
 */
public final class b72 {
    public final Object g = new Object();
    public a72 i = new a72();
}
