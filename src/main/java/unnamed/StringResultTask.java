/*
 * Produces a result from the stored string according to mode. Mode 2 trims it before
 * NumberUtils.textOf, and mode 3 removes it from the event processor's channelNames and publishes
 * a snapshot. Every other mode returns textOf of the string unchanged.
 */
package unnamed;

final
public class StringResultTask implements ValueProvider {

    public final byte mode;
    public final String key;

    @Override
    public Object getValue() {
        byte mode = this.mode;
        String str = this.key;
        switch (mode) {
            case 0:
                return NumberUtils.textOf(str);
            case 1:
                return NumberUtils.textOf(str);
            case 2:
                String trim = StringUtils.trim(str);
                return NumberUtils.textOf(trim);
            case 3:
                // Removal happens before publishSnapshot so the published snapshot already lacks
                // this channel name.
                NotificationHandler eventHandler = AppState.eventProcessor;
                eventHandler.channelNames.remove(str);
                AppState appState = AppState.instance;
                AppState.publishSnapshot();
                return Unit.INSTANCE;
            default:
                return NumberUtils.textOf(str);
        }
    }

    public StringResultTask(String str, byte b) {
        this.mode = b;
        this.key = str;
    }
}
