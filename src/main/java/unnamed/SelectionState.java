package unnamed;

/**
 * The result of laying out text: what it was made from (input), the laid-out paragraphs and the
 * size it takes, width in the high and height in the low 32 bits.
 */
public class SelectionState {
    public final LayoutInput input;
    public final LineLayout paragraphs;
    public final long size;

    public SelectionState(LayoutInput input, LineLayout paragraphs, long size) {
        this.input = input;
        this.paragraphs = paragraphs;
        this.size = size;
    }
}
