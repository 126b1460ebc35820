/*
 * One Disposable type for several cleanup kinds, where first and second hold the two objects each
 * kind needs. Kinds without a case do nothing.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * What an effect undoes when it leaves the composition, chosen by kind: 4 removes the observer
 * second from the lifecycle first; 7 the animation second from the transition first; 5 cancels
 * the press kept in first (a MutableState holding the started press, or null) on the interaction
 * source second.
 */
public final class DisposeAction implements Disposable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public DisposeAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 5: {
                MutableState pressState = (MutableState) this.first;
                TextShape interactions = (TextShape) this.second;
                // A press still in progress when the effect ends is reported as cancelled, so
                // whoever shows it pressed lets go.
                Object started = pressState.getValue();
                if (started != null) {
                    // The cancel event pairs ACTION_CANCEL with the press object that started the
                    // press, so receivers can match it to that press.
                    interactions.tryEmit(new Pair(MotionEvent.ACTION_CANCEL, started));
                    // Clearing the state stops a second dispose from emitting the cancel again.
                    pressState.setValue(null);
                }
                break;
            }
            case 4:
                // The observer added when the effect started is taken off the lifecycle again.
                ((LifecycleRegistry) this.first).removeObserver((LifecycleEventObserver) this.second);
                break;
            case 7:
                // The animation leaves its transition with the composition that added it.
                ((SwitchTransition) this.first).animations.remove(this.second);
                break;
            default:
                break;
        }
    }
}
