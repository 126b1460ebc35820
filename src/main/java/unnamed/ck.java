package unnamed;

/**
 * A modifier element or node that brings content into view when asked (node kind bit 0x80000).
 */
public interface ck {
}
