package unnamed;

/**
 * The lifecycle of an owner: the state it has reached, INITIALIZED until its owner moves it on.
 */
public final class LifecycleRegistry {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
}
