/*
 * Function reference bound to a CloudSyncManager receiver. Getting its value launches, on that
 * manager, a chat action that wraps a server action, and then returns Unit.
 */
package unnamed;

public final class ForwardingDialog extends FunctionReferenceBase implements ValueProvider {
    public ForwardingDialog(Object receiver) {
        super(0, receiver, CloudSyncManager.class, "removeAccountAvatar", "removeAccountAvatar()Lkotlinx/coroutines/Job;", 8);
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        CloudSyncManager serverModel = (CloudSyncManager) this.receiver;
        serverModel.launch(new ChatActionContinuation(serverModel, new ServerAction(serverModel, (byte) 0), null, (byte) 1), true, false);
        return Unit.INSTANCE;
    }
}
