/*
 * Links a drag sheet to nested scrolling and flings. Scroll deltas from source 1 move the sheet
 * controller's offset: pre-scroll takes only negative y deltas, and post-scroll takes whatever the
 * child left over. The consumed amount returns packed as y in the low 32 bits. Pre-fling reports
 * negative y velocity to `onFling` while the sheet is above its minimum anchor and claims it.
 * Post-fling always reports the remaining velocity.
 */
package unnamed;

public final class SliderDragConnection implements DragConnection {
    public final DragSheetState sheetState;
    public final ActionCallback2 onFling;

    public SliderDragConnection(DragSheetState sheetState, ActionCallback2 onFling) {
        this.sheetState = sheetState;
        this.onFling = onFling;
    }

    @Override
    public final long onPostScroll(long consumed, int source, long available) {
        // Only scrolls from source 1 move the sheet, and other sources consume nothing.
        if (source == 1) {
            b5 controller = this.sheetState.controller;
            // The low 32 bits of available hold the y delta as float bits.
            float e = controller.offsetAfter(Float.intBitsToFloat((int) (0xffffffffL & available)));
            float current = controller.offset;
            // An unset (NaN) offset counts as 0, so the first scroll consumes the whole new
            // offset.
            float previous = Float.isNaN(current) ? 0.0F : current;
            controller.offset = e;
            // Consumed is the offset change. For example, an offset going from 100 to 80 reports
            // -20 in y.
            return packFloat(e - previous);
        }
        return 0L;
    }

    // puts 0 in the high half and the given float's bits in the low half
    public final long packFloat(float f) {
        // The x half is always 0.
        long high = Float.floatToRawIntBits(0.0F);
        return Float.floatToRawIntBits(f) & 0xffffffffL | high << 32;
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        float c = VelocityValue.readY(available);
        DragSheetState sheetState = this.sheetState;
        float f = sheetState.controller.requireOffset();
        float c1 = sheetState.controller.anchors.minAnchorPosition();
        // Negative velocity above the minimum anchor goes to onFling, and all of it is reported
        // consumed. Otherwise zero is returned so the child keeps the velocity.
        if (c < 0.0F && f > c1) {
            Float velocity = new Float(c);
            this.onFling.invoke(velocity);
        } else {
            available = 0L;
        }
        return new VelocityValue(available);
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        float c = VelocityValue.readY(available);
        Float velocity = new Float(c);
        // Post-fling always hands the leftover velocity to onFling and reports it consumed.
        this.onFling.invoke(velocity);
        return new VelocityValue(available);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        float intBitsToFloat = Float.intBitsToFloat((int) (available & 0xffffffffL));
        float f = 0.0F;
        // Only negative deltas are taken before the child scrolls. Positive ones reach the child
        // first and arrive in onPostScroll.
        if (intBitsToFloat < 0.0F && source == 1) {
            b5 controller = this.sheetState.controller;
            float e = controller.offsetAfter(intBitsToFloat);
            float current = controller.offset;
            float previous = !Float.isNaN(current) ? current : f;
            controller.offset = e;
            return packFloat(e - previous);
        }
        return 0L;
    }
}
