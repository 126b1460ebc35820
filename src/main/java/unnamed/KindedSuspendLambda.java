/*
 * A three-argument suspend lambda whose behaviour is picked by kind. invoke casts the second
 * argument, builds a new instance bound to the continuation passed as the third argument, and runs
 * invokeSuspend on it with Unit. invokeSuspend rethrows a failure result and otherwise returns
 * Unit, the same way for every kind.
 */
package unnamed;

public final class KindedSuspendLambda extends SuspendLambda implements ComposableFunction3 {
    public final byte kind;

    public KindedSuspendLambda(int arity, Continuation continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 and the default branch require the second argument to be a ScrollMath,
                // and kind 1 requires a Number; any other type throws ClassCastException.
                long value = ((ScrollMath) p2).packedValue;
                return new KindedSuspendLambda(3, (Continuation) p3, (byte) 0).invokeSuspend(unit);
            case 1:
                ((Number) p2).floatValue();
                return new KindedSuspendLambda(3, (Continuation) p3, (byte) 1).invokeSuspend(unit);
            default:
                value = ((ScrollMath) p2).packedValue;
                // Any kind above 1 creates its new instance with kind 2.
                return new KindedSuspendLambda(3, (Continuation) p3, (byte) 2).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.kind) {
            case 0:
                ComposerUtils.throwOnFailure(p1);
                return Unit.INSTANCE;
            case 1:
                ComposerUtils.throwOnFailure(p1);
                return Unit.INSTANCE;
            default:
                ComposerUtils.throwOnFailure(p1);
                return Unit.INSTANCE;
        }
    }
}
