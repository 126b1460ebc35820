package unnamed;

/**
 * Small one-argument blocks chosen by kind. 15: the placement block of a layout with nothing to
 * place.
 */
public final class PlaceholderTagType implements ActionCallback2 {
    public final byte kind;

    public PlaceholderTagType(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 15:
                // The layout has no children: placing it places nothing.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PlaceholderTagType has no kind " + kind);
        }
    }
}
