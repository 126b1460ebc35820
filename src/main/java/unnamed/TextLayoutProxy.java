package unnamed;

/**
 * A text field's latest text layout together with where the text and its decoration box sit.
 */
public final class TextLayoutProxy {
    public SelectionState layoutResult;
    public Coordinator layout;
    public Coordinator decorationLayout;

    public TextLayoutProxy(SelectionState layoutResult) {
        this.layoutResult = layoutResult;
    }
}
