/*
 * Two-argument function reference whose behaviour depends on kind. Kind 0 runs a composable
 * delegate on the receiver. Any other kind launches a SessionTask for the given value in the scope
 * of the receiver, which is a view model holder.
 */
package unnamed;

public final class ServerEventAction extends ServerEventBase implements ComposableLambda {
    public final byte kind;

    public ServerEventAction(int arity, Object receiver, Class type, String name, String signature, int flags, byte kind) {
        super(arity, receiver, type, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((TrackedComposable) receiver).runDelegate(((Number) p2).intValue(), (Composer) p1);
                return unit;
            // Kind 1 and the default branch differ only in the SessionTask kind, 2 for kind 1 and
            // 3 for every other value.
            case 1:
                {
                    // The first argument must be a ValueWrapper; its long value is passed to the
                    // task.
                    long value = ((ValueWrapper) p1).value;
                    ViewModelHolder holder = (ViewModelHolder) receiver;
                    CertificateCleaner.launch(holder.scopeProvider.scope(), null, new SessionTask(holder, value, null, (byte) 2), 3);
                    return unit;
                }
            default:
                {
                    long value = ((ValueWrapper) p1).value;
                    ViewModelHolder holder = (ViewModelHolder) receiver;
                    CertificateCleaner.launch(holder.scopeProvider.scope(), null, new SessionTask(holder, value, null, (byte) 3), 3);
                    return unit;
                }
        }
    }
}
