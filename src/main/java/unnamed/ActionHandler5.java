package unnamed;

public final class ActionHandler5 implements ActionCallback2 {
    public final byte variant;
    public final DataListener handler;

    public ActionHandler5(DataListener listener, byte variant) {
        this.variant = variant;
        this.handler = listener;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 1 and any value other than 0 are handled identically.
        switch (this.variant) {
            case 0:
                // Variant 0 needs a LongBox, otherwise the cast fails.
                LongBox longBox = (LongBox) value;
                Unit unit = Unit.INSTANCE;
                this.handler.onData(longBox.packedValue, TaggedPolicy.spacingTag11);
                return unit;
            case 1:
                PointerChange lifecycleEvent = (PointerChange) value;
                Unit unit2 = Unit.INSTANCE;
                this.handler.onSeek(ComposerUtils.readChange(lifecycleEvent, false));
                // The event is consumed only after onSeek returns. If onSeek throws, the event
                // stays unconsumed.
                lifecycleEvent.consume();
                return unit2;
            default:
                PointerChange otherEvent = (PointerChange) value;
                Unit unit3 = Unit.INSTANCE;
                this.handler.onSeek(ComposerUtils.readChange(otherEvent, false));
                otherEvent.consume();
                return unit3;
        }
    }
}
