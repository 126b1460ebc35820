package unnamed;

/**
 * A tap action of the main screen: kind 9 ends the voice connection (the voice bar's disconnect),
 * kind 13 dismisses the prompt about the identity security level the server asks for, by
 * clearing that level from the connection state.
 */
public final class ClickLambda implements ValueProvider, LambdaBase {
    public final byte kind;

    public ClickLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        if (kind == 9) {
            AppState.disconnect();
            return Unit.INSTANCE;
        }
        MutableStateFlow state = AppState.state;
        Object current;
        // Every field is kept but neededLevel (mask2 bit 8 clear), and the copy is made again when
        // another writer changed the state meanwhile.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, UiState.copy((UiState) current, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null,
                null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null, null, -1, 55)));
        return Unit.INSTANCE;
    }
}
