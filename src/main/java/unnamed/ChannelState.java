/*
 * Holds the state of a running transition. The animation list and the start time are changed in
 * place, while the two flags are snapshot states, so composables that read them recompose when
 * they flip.
 */
package unnamed;

/**
 * A transition whose animations run until it leaves the composition: items holds their
 * ItemStates, startTime the frame time they are measured from (Long.MIN_VALUE until the first
 * frame), running whether any of them has not finished, and runningState whether an animation
 * changed since the last frame.
 */
public final class ChannelState {
    /**
     * The vector starts with room for 16 item states.
     */
    public final ObjectVector items = new ObjectVector(new Object[16]);
    public long startTime = Long.MIN_VALUE;
    public final MutableState running = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    public final MutableState runningState = StateFactoryKt.mutableStateOf(Boolean.TRUE);
}
