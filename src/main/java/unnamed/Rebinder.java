/*
 * apply compares its arguments with the composer, builds a sized spacer drawn by a Rebinder and
 * gives its scope a ScopedRebinder to call it again. invoke then draws the handle over the content
 * on each draw, reading the position fresh from offset.
 */
package unnamed;

/**
 * The drag handle of the text cursor: an area of minTouchSize (a packed dp size) on which a drop
 * in the selection handle colour hangs below the offset that offset gives; nothing is drawn while
 * that offset is unspecified. The instance draws one handle.
 */
public final class Rebinder implements ActionCallback2 {
    public final BitsSource offset;
    public final long color;

    public Rebinder(BitsSource offset, long color) {
        this.offset = offset;
        this.color = color;
    }

    public static void apply(BitsSource offset, ComposeModifier modifier, long minTouchSize, Composer composer, int changed) {
        composer.startRestartGroup(-1616712012);
        // For each argument, 4, 32 or 256 is added to the flags passed in when the composer
        // reports it changed, and 2, 16 or 128 when it does not.
        int dirty = changed | (composer.changed(offset) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(minTouchSize) ? 256 : 128);
        // (dirty & 0x93) equals 0x92 only when all three arguments came out unchanged and bit 0 is
        // clear, as with changed 0: 2 + 16 + 128 = 0x92, which makes the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
            // The colour is the handleColor of the SelectionColors provided under
            // ContentColorLocal.key.
            long color = ((SelectionColors) composer.consume(ContentColorLocal.key)).handleColor;
            // minTouchSize holds the width's float bits in its upper 32 bits and the height's
            // float bits in its lower 32.
            ComposeModifier sized = SizeModifiers.size(modifier, Float.intBitsToFloat((int) (minTouchSize >> 32)), Float.intBitsToFloat((int) minTouchSize));
            Spacers.spacer(composer, FloatMath.drawWith(sized, new Rebinder(offset, color)));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScopedRebinder(offset, modifier, minTouchSize, changed);
        }
    }

    @Override
    public Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        // The content is drawn first, so the handle lies on top of it.
        scope.drawContent();
        long position = offset.bits();
        // Both halves NaN (sign bits aside) is the unspecified offset.
        if ((position & 0x7fffffff7fffffffL) != 0x7fc000007fc00000L) {
            // 11 dp in pixels: at density 2 the drop's radius is 22 px.
            float radius = scope.getDensity() * 11.0F;
            float x = DrawScope.unpackX(position);
            float y = DrawScope.unpackY(position);
            // A circle whose top-left quarter is squared off, so its corner points at the offset.
            DrawScope.drawCircle(scope, color, radius, DrawScope.pack(x + radius, y + radius), null, 0);
            DrawScope.drawRect(scope, color, DrawScope.pack(x, y), DrawScope.pack(radius, radius), 0);
        }
        return Unit.INSTANCE;
    }
}
