package unnamed;

import app.shengqiao.ts.debug.R;

public enum PermissionAction {
    /**
     * The constructor order is no-permission message, failure message, then label. The two ints
     * have the same type, so swapping them would silently swap the messages.
     */
    MOVE(R.string.admin_no_permission_move, R.string.admin_failed_move, "move"),
    KICK_CHANNEL(R.string.admin_no_permission_kick_channel, R.string.admin_failed_kick_channel, "kick from the channel"),
    KICK_SERVER(R.string.admin_no_permission_kick_server, R.string.admin_failed_kick_server, "kick from the server"),
    BAN(R.string.admin_no_permission_ban, R.string.admin_failed_ban, "ban"),
    CREATE_CHANNEL(R.string.channel_no_permission_create, R.string.channel_failed_create, "create the channel"),
    EDIT_CHANNEL(R.string.channel_no_permission_edit, R.string.channel_failed_edit, "change the channel"),
    REORDER_CHANNEL(R.string.channel_no_permission_reorder, R.string.channel_failed_reorder, "move the channel"),
    DELETE_CHANNEL(R.string.channel_no_permission_delete, R.string.channel_failed_delete, "delete the channel");

    public final int failedMessageRes;
    public final String label;
    public final int noPermissionMessageRes;

    PermissionAction(int noPermissionRes, int failedRes, String label) {
        this.label = label;
        this.noPermissionMessageRes = noPermissionRes;
        this.failedMessageRes = failedRes;
    }
}
