/*
 * accept dispatches on kind, set forwards to accept, and an unknown kind throws
 * IllegalStateException.
 */
package unnamed;

/**
 * A one-argument sink chosen by kind. Kinds 26 and 27 serve the microphone capture: 26 sends an
 * encoded Opus frame to the server as a voice packet, 27 hears whether voice is being sent. Kinds
 * 28 and 29 serve the StreamManager: 28 sends a signalling command, 29 publishes its CallState
 * into the app state.
 */
public final class ProviderC {
    public final byte kind;

    public ProviderC(byte kind) {
        this.kind = kind;
    }

    /** The same as accept; the capture reports its on and off changes through it. */
    public final void set(Object value) {
        accept(value);
    }

    public final void accept(Object value) {
        switch (this.kind) {
            case 26: {
                // The connection is read once into a local, so a disconnect between the null check
                // and the use cannot cause a null dereference. With no connection, the frame is
                // dropped.
                ServerClient client = AppState.connection;
                if (client != null) {
                    // The packet is sent on the client's executor, so the capture thread does not
                    // wait on the network.
                    client.executor.execute(new ClientTask(client, (byte[]) value, (byte) 2));
                }
                return;
            }
            case 27: {
                // The server does not echo the own voice, so the own talking flag is set here.
                boolean active = ((Boolean) value).booleanValue();
                AppState.voiceActive = active;
                // The global flag is stored first, and then the talking state of the own id, read
                // from the current UI state, is updated.
                AppState.setTalking(((UiState) AppState.state.getValue()).ownId, active);
                return;
            }
            case 28: {
                ServerClient client = AppState.connection;
                if (client != null) {
                    client.sendCommandAsync((String) value);
                }
                return;
            }
            case 29: {
                CallState stream = (CallState) value;
                // The compare-and-set loop retries when another writer has changed the state in
                // between, so the new call state is applied only to the value just read.
                MutableStateFlow stateFlow = AppState.state;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current,
                        UiState.copy((UiState) current, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null,
                        null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, stream, null, false,
                        null, null, null, Integer.MAX_VALUE, 63)));
                return;
            }
            default:
                throw new IllegalStateException("ProviderC kind " + this.kind);
        }
    }
}
