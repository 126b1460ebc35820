/*
 * Starts a transition's frame loop when the effect enters and stops it when the effect leaves. h
 * launches a SwitchJob for the transition in a new ScopeHandle and returns a Disposable holding
 * that scope; dispose forgets the scope.
 */
package unnamed;

/**
 * The effect that runs a transition while it is in the composition: a SwitchJob, launched in a
 * scope of its own, moves it on each frame until the effect is disposed. Kind 0 serves a
 * transition made from a transition state, kind 1 one that follows a target; both run the same.
 */
public final class zj2 implements oi0 {
    public final SwitchTransition transition;
    public final int kind;

    public zj2(SwitchTransition transition, int kind) {
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public Object h(Object effectScope) {
        ScopeHandle scope = new ScopeHandle();
        // The job runs in a scope made here, so forgetting that scope ends only this loop.
        CertificateCleaner.launch(scope, null, new SwitchJob(this.transition, null), 1);
        // The returned stop object ties the loop's life to the effect: when the caller disposes
        // it, the scope is forgotten.
        return new TransitionStop(scope);
    }

    /** Cancels the frame loop's scope. */
    static final class TransitionStop implements Disposable {
        private final ScopeHandle scope;

        TransitionStop(ScopeHandle scope) {
            this.scope = scope;
        }

        @Override
        public void dispose() {
            this.scope.onForgotten();
        }
    }
}
