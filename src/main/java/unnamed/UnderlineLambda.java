package unnamed;

/**
 * Draws behind a settings tab (kind 1): a 2 dp line in the title colour along the bottom edge
 * while the tab is selected, nothing otherwise.
 */
public final class UnderlineLambda implements ActionCallback2 {
    public final byte kind;
    public final boolean selected;

    public UnderlineLambda(byte kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object drawScope) {
        if (kind != 1) {
            throw new IllegalStateException("No underline of kind " + kind);
        }
        if (selected) {
            DrawScope scope = (DrawScope) drawScope;
            long size = scope.getSize();
            float thickness = scope.toPx(2.0F);
            float height = DrawScope.unpackY(size);
            DrawScope.drawRect(scope, ThemeColors.title, DrawScope.pack(0.0F, height - thickness), DrawScope.pack(DrawScope.unpackX(size), thickness), 0);
        }
        return Unit.INSTANCE;
    }
}
