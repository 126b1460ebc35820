/*
 * onDraw must be set before draw runs, since draw calls it without a null check.
 */
package unnamed;

/**
 * Draws with onDraw, then the content after it on top.
 */
public final class DrawBehindNode extends FocusNode implements DrawNode {
    public ActionCallback2 onDraw;

    @Override
    public final void draw(DrawScope scope) {
        this.onDraw.invoke(scope);
        scope.drawContent();
    }
}
