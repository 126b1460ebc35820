/*
 * isActive reads windowFocused through state, so a reader in a snapshot-aware scope is updated on
 * every focus change; the value starts as false until the host writes one.
 */
package unnamed;

/**
 * The window information of a hosting view: whether its window has input focus, held in state so
 * that readers update when it changes.
 */
public final class PlatformGestureConfig implements GestureConfig {
    public final MutableState windowFocused = StateFactoryKt.mutableStateOf(Boolean.FALSE);

    @Override
    public boolean isActive() {
        return (Boolean) this.windowFocused.getValue();
    }
}
