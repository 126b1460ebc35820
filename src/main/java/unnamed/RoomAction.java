/*
 * A two-stage action for sending a chat message, chosen by kind. Kind 24 receives the typed text
 * and launches a copy of itself with kind 25 through cloudSync.launch. Kind 25 performs the send
 * through BackgroundTaskContinuation and then asks cloudSync to refresh. Both stages return Unit.
 */
package unnamed;

import android.util.Log;

/**
 * Sends a text message to a chat room. As the room page's action (kind 24) it takes the text and
 * starts the sending in the background through the cloud sync; the background copy (kind 25,
 * holding the text) sends it, and the sync after it shows the message in the room.
 */
public final class RoomAction implements ActionCallback2 {
    public final CloudSyncManager cloudSync;
    public final RoomTimeline room;
    public final String text;
    public final byte kind;

    public RoomAction(CloudSyncManager cloudSync, RoomTimeline room, byte kind) {
        this(cloudSync, room, null, kind);
    }

    public RoomAction(CloudSyncManager cloudSync, RoomTimeline room, String text, byte kind) {
        this.cloudSync = cloudSync;
        this.room = room;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 24) {
            String message = (String) arg;
            // Blank text is dropped here, so no background send starts for empty or
            // whitespace-only input.
            if (!StringUtils.isBlank(message)) {
                cloudSync.launch(new RoomAction(cloudSync, room, message, (byte) 25), false, false);
            }
            return Unit.INSTANCE;
        }
        // The send (BackgroundTaskContinuation kind 3) moves the state's revision on, which empties
        // the room's input line; the chat is synced again.
        try {
            // Any exception from the send or the refresh is caught and logged, so the failure
            // stays inside this action and invoke still returns Unit.
            new BackgroundTaskContinuation(cloudSync, room.roomId, text, null, (byte) 3).invoke(null);
            cloudSync.startRefresh();
        } catch (Exception e) {
            int logLevel = AppConstants.logLevel;
            Log.i("PocketTS", "The chat message was not sent: " + e);
        }
        return Unit.INSTANCE;
    }
}
