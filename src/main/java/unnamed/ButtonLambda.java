/*
 * A click handler that sets the shared page state to HOME; kind 7 first checks the global
 * connection state and does nothing while a session is active or pending.
 */
package unnamed;

/**
 * Goes back from a page of the main screen to HOME: kind 0 the sign-in page, 1 and 2 a room,
 * 3 and 6 the voice page, 4 the connect form, 5 the avatar page; kind 7 leaves the voice page
 * once its session has ended, that is with no connection and none waiting to start.
 */
public final class ButtonLambda implements ValueProvider, LambdaBase {
    public final MutableState page;
    public final byte kind;

    public ButtonLambda(MutableState page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Every kind but 7 goes home without any check.
        if (kind == 7 && (((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE || AppState.pendingCallback != null)) {
            return Unit.INSTANCE;
        }
        page.setValue("HOME");
        return Unit.INSTANCE;
    }
}
