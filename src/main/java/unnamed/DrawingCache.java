/*
 * Every layer taken with acquire should come back through release once nothing draws it.
 */
package unnamed;

/**
 * Hands out drawing layers for a host view and takes them back when they are no longer drawn.
 */
public interface DrawingCache {
    DrawingLayer acquire();

    void release(DrawingLayer entry);
}
