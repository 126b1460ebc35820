package unnamed;

/**
 * Opens (kind 0) or closes (other kinds) the owner's session channel inside a coroutine.
 */
public final class SessionCoroutine extends SuspendLambda implements ComposableLambda {
    public final byte kind;
    public final SessionOwner owner;

    public SessionCoroutine(SessionOwner owner, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (b) {
            // Both branches do the same thing: create a fresh copy of the same kind and run it
            // with Unit.
            default: {
                ((SessionCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            case 0:
        }
        ((SessionCoroutine) create(continuation, scope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte b = this.kind;
        SessionOwner owner = this.owner;
        switch (b) {
            default: {
                // Any kind other than 0 maps to kind 1, so later copies stay on the closing path.
                return new SessionCoroutine(owner, continuation, (byte)1);
            }
            case 0:
        }
        return new SessionCoroutine(owner, continuation, (byte)0);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        SessionOwner owner = this.owner;
        switch (b) {
            default: {
                ComposerUtils.throwOnFailure(result);
                SessionChannel channel = owner.channel;
                // Closing is a no-op when no channel is open.
                if (channel != null) {
                    SessionFlush flush = new SessionFlush(channel);
                    TextShape shape = owner.shape;
                    if (shape != null) {
                        // The flush runs only if a shape is present, but the channel is cleared
                        // either way.
                        CertificateCleaner.launch(owner.getScope(), null, new SessionAction(shape, flush, null, (byte)1), 3);
                    }
                    owner.channel = null;
                }
                return unit;
            }
            case 0:
        }
        ComposerUtils.throwOnFailure(result);
        // A channel is opened only when none exists, so repeated calls do not stack channels.
        if (owner.channel == null) {
            SessionChannel sessionChannel = new SessionChannel();
            TextShape textShape = owner.shape;
            if (textShape != null) {
                CertificateCleaner.launch(owner.getScope(), null, new SessionAction(textShape, sessionChannel, null, (byte)0), 3);
            }
            // The channel is stored even without a shape, so a later close still finds and clears
            // it.
            owner.channel = sessionChannel;
        }
        return unit;
    }
}
