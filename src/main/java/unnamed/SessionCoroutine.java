/*
 * Suspend lambda whose kind byte picks one of two session steps on an owner. Kind 0 opens a
 * SessionChannel and launches a SessionAction with it; any other kind flushes and drops the open
 * channel. The class also hosts parseAccount, a strict reader for the stored account JSON, and the
 * helper that raises its store error without a throws clause.
 */
package unnamed;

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
                // create keeps the step: kind 0 copies as kind 0, and any other kind as kind 1,
                // which invokeSuspend treats the same way.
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
                if (channel != null) {
                    // Flush step: with no open channel it does nothing; otherwise the flush action
                    // is launched only if a shape exists, and the channel is cleared either way.
                    SessionFlush flush = new SessionFlush(channel);
                    TextShape shape = owner.shape;
                    if (shape != null) {
                        CertificateCleaner.launch(owner.getScope(), null, new SessionAction(shape, flush, null, (byte)1), 3);
                    }
                    owner.channel = null;
                }
                return unit;
            }
            case 0:
        }
        ComposerUtils.throwOnFailure(result);
        // The open step runs once per channel: if a channel already exists nothing happens, and a
        // new channel is stored even when no shape is available to launch with.
        if (owner.channel == null) {
            SessionChannel sessionChannel = new SessionChannel();
            TextShape textShape = owner.shape;
            if (textShape != null) {
                CertificateCleaner.launch(owner.getScope(), null, new SessionAction(textShape, sessionChannel, null, (byte)0), 3);
            }
            owner.channel = sessionChannel;
        }
        return unit;
    }

    /**
     * Reads the stored chat account written by AuthRepository.saveAccount: a JSON object of format
     * "harborline-account", version 1, with its domain, user id and chat password, and the session
     * token and user name of the signed-in account ("" when absent). Anything else is a store
     * error.
     */
    public static AccountIdentity parseAccount(String json) {
        JsonParser parser = new JsonParser(json);
        Object root = parser.parseValue();
        parser.skipWhitespace();
        // After the single top-level value and any trailing whitespace, the parser must sit at the
        // end of the input, so trailing text or a non-object root such as an array is rejected.
        if (parser.position != json.length() || !(root instanceof java.util.Map)) {
            throw storeError();
        }
        java.util.Map map = (java.util.Map) root;
        Object version = map.get("version");
        if (!"harborline-account".equals(map.get("format")) || !(version instanceof Number) || ((Number) version).longValue() != 1L) {
            throw storeError();
        }
        Object domain = map.get("domain");
        Object userId = map.get("user_id");
        Object chatPassword = map.get("chat_password");
        // The three credentials are required; a missing or non-string value, such as a numeric
        // user_id, is a store error.
        if (!(domain instanceof String) || !(userId instanceof String) || !(chatPassword instanceof String)) {
            throw storeError();
        }
        Object session = map.get("myts_session");
        Object username = map.get("username");
        return new AccountIdentity((String) domain, (String) userId, (String) chatPassword,
                session instanceof String ? (String) session : "", username instanceof String ? (String) username : "");
    }

    /** The store error ServerException("LOCAL_STORE"), thrown without a throws clause. */
    private static RuntimeException storeError() {
        return SessionCoroutine.<RuntimeException>sneakyThrow(new ServerException("LOCAL_STORE"));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked ServerException passes through
        // unchanged while the compiler, inferring RuntimeException, asks for no throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }
}
