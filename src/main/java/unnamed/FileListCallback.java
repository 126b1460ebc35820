/*
 * Filters a stream of QueryResponse events for one listing request: returning Unit means the
 * listing is complete, and returning null means keep waiting. Acceptance and end of list are
 * recorded in the shared FileListHolder, so they may arrive in either order. Rows pile up in
 * files, a list the caller passes in and reads afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Collects the rows of one channel folder's listing (notifyfilelist) into files, and completes
 * once the server has both accepted the request and ended the list. An empty folder answers with
 * error 1281 and no rows.
 */
public final class FileListCallback implements ActionCallback2 {
    private static final int EMPTY_RESULT = 1281;

    public final FileListHolder progress;
    public final int channelId;
    public final String path;
    public final ChannelRef owner;
    public final String token;
    public final ArrayList files;

    public FileListCallback(FileListHolder progress, int channelId, String path, ChannelRef owner, String token, ArrayList files) {
        this.progress = progress;
        this.channelId = channelId;
        this.path = path;
        this.owner = owner;
        this.token = token;
        this.files = files;
    }

    @Override
    public final Object invoke(Object event) {
        QueryResponse message = (QueryResponse) event;
        Pair reply = ChannelRef.parseError(message, this.token);
        // The empty-folder error completes the request at once, even before acceptance is
        // recorded, and leaves files empty.
        if (reply != null && ((Number) reply.first).intValue() == EMPTY_RESULT) {
            return Unit.INSTANCE;
        }
        // Replies to the request are matched by token, while notifications are matched by channel
        // id and path in isThisFolder.
        if (ResponseCallback.checkReply(message, this.token)) {
            this.progress.accepted = true;
        } else if (message.command.equals("notifyfilelist") && isThisFolder(message.params())) {
            for (Object row : message.items) {
                Map params = (Map) row;
                String name = (String) params.get("name");
                // Rows without a name are skipped, and any type other than "0" counts as a file.
                if (name != null) {
                    // Type 0 is a folder, 1 a file.
                    this.files.add(new FileEntry(name, "0".equals(params.get("type"))));
                }
            }
        } else if (message.command.equals("notifyfilelistfinished") && isThisFolder(message.params())) {
            this.progress.finished = true;
        } else {
            // Messages for other requests or other folders are ignored by returning null.
            return null;
        }
        return this.progress.accepted && this.progress.finished ? Unit.INSTANCE : null;
    }

    private boolean isThisFolder(Map params) {
        // cid arrives as text, so channelId is compared in its decimal form, 42 as "42"; path is
        // compared null-safely.
        return String.valueOf(this.channelId).equals(params.get("cid")) && EqualsUtil.areEqual((String) params.get("path"), this.path);
    }
}
