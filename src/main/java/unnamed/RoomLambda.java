package unnamed;

/**
 * Asks for a permission through a result launcher: kind 2 the permission to post notifications,
 * for the account tab.
 */
public final class RoomLambda implements ValueProvider {
    public final ResultLauncher launcher;
    public final byte kind;

    public RoomLambda(ResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        launcher.launch("android.permission.POST_NOTIFICATIONS");
        return Unit.INSTANCE;
    }
}
