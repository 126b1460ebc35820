/*
 * Per-animation record kept for a ChannelState, with public fields that can be changed.
 */
package unnamed;

/**
 * One animation of a ChannelState: state holds its value at the current frame, startOffset the
 * play time it started at, restart asks to start again from the next frame, and finished tells
 * that its animation has ended.
 */
public final class ItemState {
    public final ChannelState parent;
    public final MutableState state;
    public TargetAnimation animation;
    public boolean restart = true;
    public boolean finished;
    public long startOffset;
    /** The endpoints the animation was last built for; an update with other endpoints rebuilds it. */
    public Object initialValue;
    public Object targetValue;

    public ItemState(ChannelState parent, TargetAnimation animation) {
        this.parent = parent;
        this.animation = animation;
        this.initialValue = animation.initialValue;
        this.targetValue = animation.targetValue;
        // The shown value starts at the animation's initial value, not its target, and the stored
        // endpoints start equal to the animation's own, so no rebuild is due at first.
        this.state = StateFactoryKt.mutableStateOf(animation.initialValue);
    }
}
