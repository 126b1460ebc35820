/*
 * Launches its launcher with the input its kind calls for and returns Unit. The launcher's
 * contract must match that input: an OPEN_DOCUMENT Intent for kind 3, and a permission name for
 * every other kind.
 */
package unnamed;

/**
 * Starts a result launcher: kind 2 asks for the permission to post notifications, for the
 * account tab; kind 3 opens a picture, for the avatar page.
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
        if (kind == 3) {
            launcher.launch(new android.content.Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("image/*"));
        } else {
            launcher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return Unit.INSTANCE;
    }
}
