/*
 * Callback contract through which a node receives the focus state it should react to.
 */
package unnamed;

/**
 * A modifier node told of the focus state of the focus targets at and below it (node kind
 * FocusNode.FOCUS_EVENT).
 */
public interface FocusEventListener extends FocusEventModifierNode {
    void onFocusChanged(FocusStatus state);
}
