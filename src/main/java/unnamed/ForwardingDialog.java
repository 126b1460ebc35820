package unnamed;

public final class ForwardingDialog extends FunctionReferenceBase implements ValueProvider {
    public ForwardingDialog(Object receiver) {
        // Binds this adapter to the zero-argument ServerModel.removeAccountAvatar member on the
        // given receiver.
        super(0, receiver, ServerModel.class, "removeAccountAvatar", "removeAccountAvatar()Lkotlinx/coroutines/Job;", 8);
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        // Starts the work on the receiver and returns Unit without waiting for it.
        ServerModel serverModel = (ServerModel) this.receiver;
        serverModel.launch(new DispatchAction(serverModel, new ServerAction(serverModel, (byte) 0), null, (byte) 1), true, false);
        return Unit.INSTANCE;
    }
}
