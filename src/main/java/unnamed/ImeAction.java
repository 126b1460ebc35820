/*
 * One callback class serves three unrelated jobs, picked by kind from three captured objects whose
 * types depend on that kind; any other kind throws IllegalStateException. Kinds 2 and 24 carry
 * text-field edits into MutableState values and callbacks. Kind 21 maps a CallState to a copy with
 * a new watch status and video track. The casts assume the captured objects match the kind, so a
 * mismatch fails with ClassCastException when the callback runs.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.VideoTrack;

/**
 * A one-argument function over three captured values, chosen by kind. Kind 2 takes a text
 * field's edits (see case 2), kind 24 applies an input method's edits (see there). Kind 21 puts the watched
 * stream's picture track (first) into a CallState; once the connection to that stream (second, the
 * PendingShare of the StreamManager third) is up, the status shows that a picture is there.
 */
public final class ImeAction implements ActionCallback2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ImeAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 2: {
                // A text field's edit (a TextFieldValue): kept as the field's value (second); the
                // caller (first) hears of the text only when it differs from the last text (third).
                TextFieldValue value = (TextFieldValue) arg;
                MutableState lastText = (MutableState) this.third;
                ((MutableState) this.second).setValue(value);
                // Only the text counts: an edit that moves only the cursor or the selection
                // updates the stored value but does not notify the caller.
                boolean textChanged = !EqualsUtil.areEqual(lastText.getValue(), value.getText());
                // lastText is updated before the caller runs, so the next edit is compared with
                // this text even if the callback throws.
                lastText.setValue(value.getText());
                if (textChanged) {
                    ((ActionCallback2) this.first).invoke(value.getText());
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // A batch of the input method's edits (EditOperations), applied to the field's
                // buffer (first); the open session (the value of the holder third) hears of the new
                // value first, then the field's onValueChange (second).
                EditingBuffer buffer = (EditingBuffer) this.first;
                java.util.List commands = (java.util.List) arg;
                // Operations apply in list order, each one seeing the buffer as the previous one
                // left it.
                for (int i = 0; i < commands.size(); i++) {
                    ((EditOperation) commands.get(i)).applyTo(buffer);
                }
                TextFieldValue value = new TextFieldValue(new TextContent(buffer.toString()), TextRange.pack(buffer.selectionStart, buffer.selectionEnd), buffer.getComposition());
                ActiveSession session = (ActiveSession) ((CommandPatterns) this.third).value;
                // With no session held, only onValueChange hears of the new value.
                if (session != null) {
                    session.updateState(null, value);
                }
                ((ActionCallback2) this.second).invoke(value);
                return Unit.INSTANCE;
            }
            case 21: {
                CallState state = (CallState) arg;
                VideoTrack track = (VideoTrack) this.first;
                PendingShare share = (PendingShare) this.second;
                StreamManager streamManager = (StreamManager) this.third;
                PeerConnection connection = share.connection;
                // A missing connection counts as not connected, and until the state is CONNECTED
                // the status stays the state's own watchStatus.
                boolean connected = connection != null && connection.connectionState() == PeerConnection.PeerConnectionState.CONNECTED;
                String status = connected ? streamManager.statusText(share, true, true) : state.watchStatus;
                // every field but watchStatus (bit 0x2) and watchVideo (bit 0x4) is kept
                return CallState.copy(state, 0, status, track, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0,
                        null, null, false, 0xFFFFF & ~0x6);
            }
            default:
                throw new IllegalStateException("ImeAction kind " + this.kind);
        }
    }
}
