/*
 * Keeps session flags as observable states, all starting false, and runs session work inside a
 * coroutine scope. isOpen reads the open flag. run wraps the task and block in a ConnectionWork
 * and hands it to withScope. scale maps a velocity through the scope callback.
 */
package unnamed;

public final class SessionController implements SessionInterface {
    
    public final ActionCallback2 scope;
    public final SessionListener listener;
    public final MutationCoordinator channel;
    public final MutableState open;
    public final MutableState busy;
    public final MutableState closing;
    
    public SessionController(ActionCallback2 scope) {
        super();
        this.scope = scope;
        this.listener = new SessionListener(this);
        this.channel = new MutationCoordinator();
        this.open = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.busy = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.closing = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    }
    
    @Override
    public final boolean isOpen() {
        return (Boolean) open.getValue();
    }
    
    @Override
    public final Object run(InputMode task, ComposableLambda block, Continuation continuation) {
        Object value = CertificateCleaner.withScope(new ConnectionWork(this, task, block, null, (byte) 8), continuation);
        // On suspension the marker goes back to the caller so the coroutine can resume later;
        // otherwise completion yields Unit.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final float scale(float velocity) {
         // The callback result is accepted as any Number and converted to float.
         return ((Number) scope.invoke(velocity)).floatValue();
    }
    
}
