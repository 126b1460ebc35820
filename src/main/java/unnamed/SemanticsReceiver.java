/*
 * A one-method interface; SemanticsConfig implements it by storing the value in its map.
 */
package unnamed;

/**
 * What a semantics node writes its properties into.
 */
public interface SemanticsReceiver {
    void set(AccessibilityKey key, Object value);
}
