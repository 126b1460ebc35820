/*
 * Sends a chosen value to a page. It stores the value, or a tab's name, in first and then sets
 * page to the page's name, so whatever reacts to page already sees the new first.
 */
package unnamed;

/**
 * Opens a page for the value it is given: kind 4 the connect form for a saved server (first the
 * connect target), kind 2 a room by its id (first the room id), kind 3 a home tab (first the
 * selected tab), which also leaves the voice page for HOME.
 */
public final class SendLambda implements ActionCallback2 {
    public final MutableState first;
    public final MutableState page;
    public final byte kind;

    public SendLambda(MutableState first, MutableState page, byte kind) {
        this.first = first;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 2 and 3 takes the default branch, so kind 4 and any unknown kind
        // open CONNECT.
        switch (kind) {
            case 2:
                first.setValue(value);
                page.setValue("ROOM");
                break;
            case 3:
                // The stored value is the enum constant's name, not the constant itself; a value
                // that is not a PageName throws ClassCastException.
                first.setValue(((PageName) value).name());
                page.setValue("HOME");
                break;
            default:
                first.setValue(value);
                page.setValue("CONNECT");
                break;
        }
        return Unit.INSTANCE;
    }
}
