package unnamed;

import android.util.Log;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a text message to a chat room. As the room page's action (kind 24) it takes the text and
 * starts the sending in the background through the cloud sync; the background copy (kind 25,
 * holding the text) sends it and then syncs again, so the message shows in the room.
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
            if (!StringUtils.isBlank(message)) {
                cloudSync.launch(new RoomAction(cloudSync, room, message, (byte) 25), false, false);
            }
            return Unit.INSTANCE;
        }
        MatrixClient api = cloudSync.remoteApi;
        AuthRepository session = cloudSync.deviceStore;
        if (api == null || session == null) {
            return Unit.INSTANCE;
        }
        Map body = new LinkedHashMap();
        body.put("msgtype", "m.text");
        body.put("body", text);
        try {
            String path = "/rooms/" + URLEncoder.encode(room.roomId, "UTF-8") + "/send/m.room.message/m" + System.currentTimeMillis();
            MatrixClient.requestJson(api, "PUT", path, body, (String) session.secondary, 0);
        } catch (Exception e) {
            int logLevel = AppConstants.logLevel;
            Log.i("PocketTS", "The chat message was not sent: " + e);
            return Unit.INSTANCE;
        }
        cloudSync.startRefresh();
        return Unit.INSTANCE;
    }
}
