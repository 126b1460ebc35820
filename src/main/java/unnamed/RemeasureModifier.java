/*
 * One callback, handed the Coordinator of its layout after each placement.
 */
package unnamed;

/**
 * A modifier node told where its layout sits each time the layout is placed (node kind 0x100).
 */
public interface RemeasureModifier {
    void onGlobalPositioned(Coordinator coordinates);
}
