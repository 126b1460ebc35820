/*
 * Only an exact Boolean.TRUE calls refreshContacts. False, null or any other value does nothing,
 * and Unit is returned either way.
 */
package unnamed;

/**
 * The answer to the notification permission request of the account tab (kind 1, the only one):
 * once granted, the chat sync is restarted, so new messages can be announced.
 */
public final class CloudSyncCallback implements ActionCallback2 {
    public final CloudSyncManager cloudSync;
    public final byte kind;

    public CloudSyncCallback(CloudSyncManager cloudSync, byte kind) {
        this.cloudSync = cloudSync;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            cloudSync.refreshContacts();
        }
        return Unit.INSTANCE;
    }
}
