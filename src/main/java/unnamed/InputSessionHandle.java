/*
 * An InputConnection through which an input method edits one field. Write calls wrap each request
 * in an EditOperation and go through addEdit. The edits collect while batchDepth is above 0 and go
 * as one list to owner.sendEditCommands when the outermost endBatchEdit brings the depth back to
 * 0. Read calls answer from value rather than from the field, so they see only what was last
 * stored there. Key events go to the owner's view and editor actions to performImeAction. After
 * closeConnection, the write, key and action calls all return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;

/**
 * The connection an input method edits a text field through. Its calls become EditOperations,
 * gathered while a batch edit is open and handed to the session state when the outermost batch
 * ends; reads answer from value, the field's value as last sent. Once closed it does nothing.
 */
public final class InputSessionHandle implements InputConnection {
    public final TextInputSessionState owner;
    public final boolean autoCorrect;
    public TextFieldValue value;
    /**
     * Only closeConnection sets this false, and nothing here sets it back to true.
     */
    public boolean active = true;
    /** Whether the input method monitors extracted text, with token naming its request. */
    public boolean extracting;
    public int token;
    /**
     * The nesting count of open batch edits, kept at 0 or above.
     */
    private int batchDepth;
    /**
     * Edits waiting for the outermost batch to end.
     */
    private final ArrayList edits = new ArrayList();

    public InputSessionHandle(TextInputSessionState owner, TextFieldValue value, boolean autoCorrect) {
        this.owner = owner;
        this.value = value;
        this.autoCorrect = autoCorrect;
    }

    public final boolean addEdit(EditOperation edit) {
        if (!this.active) {
            return false;
        }
        // Each edit gets its own batch. Outside an open batch it is sent at once; inside the input
        // method's batch it waits for the matching endBatchEdit.
        beginBatchEdit();
        this.edits.add(edit);
        endBatchEdit();
        return true;
    }

    @Override
    public final boolean beginBatchEdit() {
        if (!this.active) {
            return false;
        }
        this.batchDepth++;
        return true;
    }

    @Override
    public final boolean endBatchEdit() {
        if (!this.active) {
            return false;
        }
        // Clamped at zero, so an unmatched endBatchEdit cannot drive the depth negative and delay
        // the sending of later batches.
        this.batchDepth = Math.max(0, this.batchDepth - 1);
        if (this.batchDepth == 0 && !this.edits.isEmpty()) {
            // The list is copied and cleared before sending. Edits added re-entrantly during
            // sendEditCommands then form a fresh batch and are not sent twice.
            ArrayList batch = new ArrayList(this.edits);
            this.edits.clear();
            this.owner.sendEditCommands(batch);
        }
        // Reports whether a batch is still open after this call, as the InputConnection contract
        // asks.
        return this.batchDepth > 0;
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        return addEdit(new CommitTextCommand(String.valueOf(text), newCursorPosition));
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        return addEdit(new SetComposingTextCommand(String.valueOf(text), newCursorPosition));
    }

    @Override
    public final boolean setComposingRegion(int start, int end) {
        // Kind 3 asks for a composing region from start to end; setSelection uses kind 1 with the
        // same two offsets.
        return addEdit(new InputEdit(start, end, (byte) 3));
    }

    @Override
    public final boolean finishComposingText() {
        return addEdit(new InputEdit(0, 0, (byte) 2));
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return addEdit(new c30(beforeLength, afterLength));
    }

    /** Counts the code points as chars of the current value around the selection. */
    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Walks back beforeLength code points from the selection's lower edge and forward
        // afterLength from its upper edge, stopping at either end of the text. It then builds the
        // same char-count deletion that deleteSurroundingText does. Example: in "a😀b" with the
        // cursor at 3, one code point back gives 1, so 2 chars are deleted before the cursor.
        String text = this.value.getText();
        int start = selectionMin();
        int end = selectionMax();
        int before = start;
        for (int i = 0; i < beforeLength && before > 0; i++) {
            before = text.offsetByCodePoints(before, -1);
        }
        int after = end;
        for (int i = 0; i < afterLength && after < text.length(); i++) {
            after = text.offsetByCodePoints(after, 1);
        }
        return addEdit(new c30(start - before, after - end));
    }

    @Override
    public final boolean setSelection(int start, int end) {
        return addEdit(new InputEdit(start, end, (byte) 1));
    }

    private int selectionMin() {
        // The selection's start may lie after its end, as in a backward selection, so min and max
        // give the lower and upper edges.
        return Math.min(TextRange.start(this.value.selection), TextRange.end(this.value.selection));
    }

    private int selectionMax() {
        return Math.max(TextRange.start(this.value.selection), TextRange.end(this.value.selection));
    }

    @Override
    public final CharSequence getTextBeforeCursor(int n, int flags) {
        String text = this.value.getText();
        int start = selectionMin();
        // A negative n counts as 0, and the start is clamped at 0. Example: cursor at 5 with n =
        // 10 returns substring(0, 5).
        return text.substring(Math.max(0, start - Math.max(0, n)), start);
    }

    @Override
    public final CharSequence getTextAfterCursor(int n, int flags) {
        String text = this.value.getText();
        int end = selectionMax();
        // The sum is done in long, so end + n cannot overflow when n is near Integer.MAX_VALUE. It
        // is then capped at the text length. Example: end 3, length 8, n 100 gives substring(3,
        // 8).
        return text.substring(end, (int) Math.min((long) end + Math.max(0, n), text.length()));
    }

    @Override
    public final CharSequence getSelectedText(int flags) {
        // A collapsed selection has no selected text, so null is returned.
        if (TextRange.isCollapsed(this.value.selection)) {
            return null;
        }
        return this.value.getText().substring(selectionMin(), selectionMax());
    }

    @Override
    public final int getCursorCapsMode(int reqModes) {
        // The caps mode is read at the selection's lower edge.
        return TextUtils.getCapsMode(this.value.getText(), selectionMin(), reqModes);
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // The flag is read on every call, so a request without GET_EXTRACTED_TEXT_MONITOR turns
        // monitoring off. A null request records token 0.
        this.extracting = (flags & InputConnection.GET_EXTRACTED_TEXT_MONITOR) != 0;
        if (this.extracting) {
            this.token = request != null ? request.token : 0;
        }
        return AnimationUtils.toExtractedText(this.value);
    }

    @Override
    public final boolean performEditorAction(int editorAction) {
        if (!this.active) {
            return false;
        }
        this.owner.performImeAction(editorAction);
        return true;
    }

    /** Select all selects the whole text; cut, copy and paste go to the field as their keys. */
    @Override
    public final boolean performContextMenuAction(int id) {
        if (!this.active) {
            return false;
        }
        int keyCode;
        switch (id) {
            case android.R.id.selectAll:
                // Select-all is a kind-1 selection edit from 0 to the text's length.
                return addEdit(new InputEdit(0, this.value.getText().length(), (byte) 1));
            case android.R.id.cut:
                keyCode = KeyEvent.KEYCODE_CUT;
                break;
            case android.R.id.copy:
                keyCode = KeyEvent.KEYCODE_COPY;
                break;
            case android.R.id.paste:
                keyCode = KeyEvent.KEYCODE_PASTE;
                break;
            default:
                return false;
        }
        // Both the down and the up event are sent, so the view sees a whole key press. Like any
        // other key sent by the input method, they pass through sendKeyEvent to the owner's view.
        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return true;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        if (!this.active) {
            return false;
        }
        this.owner.view.dispatchKeyEvent(event);
        return true;
    }

    @Override
    public final boolean clearMetaKeyStates(int states) {
        // Reports the request as not handled.
        return false;
    }

    @Override
    public final boolean reportFullscreenMode(boolean enabled) {
        return false;
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        // Returns true while active, and takes no action on the command.
        return this.active;
    }

    @Override
    public final boolean requestCursorUpdates(int cursorUpdateMode) {
        if (!this.active) {
            return false;
        }
        // Cursor update requests are passed to the owner's editState with their mode bits
        // unchanged.
        this.owner.editState.requestUpdate(cursorUpdateMode);
        return true;
    }

    @Override
    public final Handler getHandler() {
        return null;
    }

    @Override
    public final void closeConnection() {
        // Pending edits are dropped unsent and the depth is reset. The owner is then told which
        // handle closed.
        this.edits.clear();
        this.batchDepth = 0;
        this.active = false;
        this.owner.onConnectionClosed(this);
    }

    @Override
    public final boolean commitCompletion(CompletionInfo text) {
        // Completions are always reported as not handled.
        return false;
    }

    /** Accepted only when the field allows auto-correction. */
    @Override
    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        return this.active && this.autoCorrect;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Content commits are always reported as not handled.
        return false;
    }
}
