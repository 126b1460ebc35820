/*
 * Wraps one callback call with a channel update so it can run later as a value provider; the
 * variant byte picks what the callback receives, and getValue always returns Unit.
 */
package unnamed;

public final class ActionTask implements ValueProvider {
    public final byte variant;
    public final ActionCallback2 target;
    public final ChannelUpdate update;

    public ActionTask(ActionCallback2 target, ChannelUpdate update, byte variant) {
        this.variant = variant;
        this.target = target;
        this.update = update;
    }

    @Override
    public final Object getValue() {
        byte b = this.variant;
        ChannelUpdate update = this.update;

        ActionCallback2 target = this.target;
        switch (b) {
            // Variant 0 passes only the update's id; every other variant, 1 included, passes the
            // whole update.
            case 0:
                target.invoke(update.id);
                break;
            case 1:
                target.invoke(update);
                break;
            default:
                target.invoke(update);
                break;
        }
        return Unit.INSTANCE;
    }
}
