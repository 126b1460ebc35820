/*
 * Connects remember callbacks to the lifecycle of a disposable effect.
 */
package unnamed;

/**
 * Runs effect when it enters the composition; the Disposable effect returns is disposed when it
 * leaves. effect is called with this object as its scope.
 */
public final class DisposableEffectImpl implements RememberObserver, EffectScope {
    public final ActionCallback2 effect;
    public Disposable onDispose;

    public DisposableEffectImpl(ActionCallback2 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        // The returned Disposable is kept so that onForgotten can undo the effect.
        onDispose = (Disposable) effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        // The field is cleared before dispose, so a second onForgotten finds nothing to dispose.
        Disposable disposable = onDispose;
        onDispose = null;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onAbandoned() {
        // An abandoned effect was never remembered, so effect never ran and there is nothing to
        // dispose.
        onDispose = null;
    }
}
