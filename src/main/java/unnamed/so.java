/*
 * Runs in the row's draw phase. The row is drawn first so that the marker lines lie on top. Then
 * each of aboveId and belowId that matches this row's channel adds a full-width line.
 */
package unnamed;

/**
 * The draw block of a row of the channel list while a channel is dragged: draws the row, then
 * marks where the dragged channel would land, with a 2 dp line in color along the bottom of the
 * row above that place (channel id aboveId) and along the top of the row below it (belowId).
 */
public final class so implements ActionCallback2 {
    public final ChannelUpdate channel;
    public final Integer aboveId;
    public final Integer belowId;
    public final long color;

    public so(ChannelUpdate channel, Integer aboveId, Integer belowId, long color) {
        this.channel = channel;
        this.aboveId = aboveId;
        this.belowId = belowId;
        this.color = color;
    }

    @Override
    public Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        scope.drawContent();
        // 2 dp converted to px, for example 5.0 px at density 2.5.
        float stroke = 2.0F * scope.getDensity();
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        if (aboveId != null && aboveId.intValue() == channel.id) {
            // Moving the line half a stroke up from the bottom keeps all of it inside the row.
            // With a 100 px tall row and a 5 px stroke, the line is centred at 97.5 and spans 95
            // to 100.
            float y = DrawScope.unpackY(size) - stroke / 2.0F;
            DrawScope.drawLine(scope, color, DrawScope.pack(0.0F, y), DrawScope.pack(width, y), stroke, 0, null, 0);
        }
        // This is not an else-if, so a row that matches both ids gets a line at its top and at its
        // bottom.
        if (belowId != null && belowId.intValue() == channel.id) {
            float y = stroke / 2.0F;
            DrawScope.drawLine(scope, color, DrawScope.pack(0.0F, y), DrawScope.pack(width, y), stroke, 0, null, 0);
        }
        return Unit.INSTANCE;
    }
}
