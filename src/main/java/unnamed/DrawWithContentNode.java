/*
 * Node side of DrawWithContentElement: the element sets onDraw, and each draw pass hands the scope
 * straight to it.
 */
package unnamed;

/**
 * Draws with onDraw alone; onDraw draws the content when it calls drawContent.
 */
public final class DrawWithContentNode extends FocusNode implements DrawNode {
    public ActionCallback2 onDraw;

    @Override
    public final void draw(DrawScope scope) {
        this.onDraw.invoke(scope);
    }
}
