/*
 * Turns a one-argument callback into one of two actions, chosen by kind. With kind 0 the receiver
 * is a CloudSyncManager and the Uri argument starts an avatar update. With kind 1 the argument
 * goes straight to a ValueConsumer receiver. Both return Unit.
 */
package unnamed;

import android.net.Uri;

public final class AvatarUpdateAction extends FunctionReferenceBase implements ActionCallback2 {
    public final byte kind;

    public AvatarUpdateAction(Object receiver) {
        super(1, receiver, CloudSyncManager.class, "updateAccountAvatar", "updateAccountAvatar(Landroid/net/Uri;)Lkotlinx/coroutines/Job;",
                8);
        // Only this constructor gives kind 0; the six-argument constructor gives kind 1.
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                Uri p0 = (Uri) obj;
                // The getClass calls throw NullPointerException on a null Uri or receiver before
                // any work starts.
                p0.getClass();
                CloudSyncManager cloudSyncManager = (CloudSyncManager) receiver;
                cloudSyncManager.getClass();
                // The update is wrapped in a ServerAction and passed to launch inside a
                // ChatActionContinuation, and invoke returns Unit right after launch.
                ServerAction progressListener = new ServerAction(cloudSyncManager, p0, (byte) 2);
                cloudSyncManager.launch(new ChatActionContinuation(cloudSyncManager, progressListener, null, (byte) 1), true, false);
                return unit;
            }
            default: {
                Object event = obj;
                ((ValueConsumer) receiver).consume(event);
                return unit;
            }
        }
    }

    public AvatarUpdateAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = 1;
    }
}
