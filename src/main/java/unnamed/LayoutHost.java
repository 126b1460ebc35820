/*
 * Adds tree access, width, a focus node, invalidation calls and listener registration to the
 * LayoutMeasurable contract.
 */
package unnamed;

public interface LayoutHost extends LayoutMeasurable {
    LayoutNode getRoot();

    LayoutHost getParent();

    int getWidth();

    FocusNode getNode();

    void clearCache();

    void requestLayout();

    void remeasure();

    void addListener(ActionCallback2 listener);
}
