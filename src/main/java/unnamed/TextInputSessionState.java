/*
 * Serves one input method session on a host view. The adapter fills it through startInput; the
 * view's connection requests come to createInputConnection, which describes the field in an
 * EditorInfo and opens an InputSessionHandle on the current value. Handles send edits through
 * sendEditCommands and editor actions through performImeAction, which forward them to the
 * callbacks; onConnectionClosed drops closed handles. emit serves the handwriting collector.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One input method session of a text field in its host view: the value the input method last
 * saw, the keyboard options, where edits and IME actions go, the connections the input method
 * opened (held weakly), the cursor reports and the focused rectangle. As a flow collector it
 * starts stylus handwriting for each request it receives.
 */
public final class TextInputSessionState implements FlowCollector {
    public final View view;
    public final SavedStateRegistry inputManager;
    public final EditCommandState editState;
    /** WeakReferences to the InputSessionHandles the input method opened. */
    public final List sessions = new ArrayList();
    /**
     * Empty text with a cursor at 0 until startInput supplies the field's value.
     */
    public TextFieldValue value = new TextFieldValue(new TextContent(""), 0L, null);
    public FocusRequest imeOptions = new FocusRequest(false, 0, true, 1, 1);
    public ActionCallback2 onEditCommand;
    public ActionCallback2 onImeAction;
    /** The focused area in the view's pixels, from the last onRectChanged; null before it. */
    public Rect focusRect;

    public TextInputSessionState(View view, SavedStateRegistry inputManager) {
        this.view = view;
        this.inputManager = inputManager;
        this.editState = new EditCommandState(inputManager);
    }

    /**
     * Replaces all four at once; connections opened before keep what they were given.
     */
    public final void startInput(TextFieldValue value, FocusRequest imeOptions, ActionCallback2 onEditCommand, ActionCallback2 onImeAction) {
        this.value = value;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeAction;
    }

    /** Describes the field in outAttrs and opens a new connection on the current value. */
    public final InputConnection createInputConnection(EditorInfo outAttrs) {
        fillEditorInfo(outAttrs);
        // Every request gets a fresh handle on the value as it is now; holding it weakly lets
        // handles the input method drops be collected without a close.
        InputSessionHandle handle = new InputSessionHandle(this, this.value, this.imeOptions.autoCorrect);
        this.sessions.add(new WeakReference(handle));
        return handle;
    }

    /** Forgets a connection the input method closed. */
    public final void onConnectionClosed(InputSessionHandle handle) {
        // Walking backwards lets entries be removed without skipping the next one; references
        // already cleared are dropped on the same pass.
        for (int i = this.sessions.size() - 1; i >= 0; i--) {
            Object held = ((WeakReference) this.sessions.get(i)).get();
            if (held == null || held == handle) {
                this.sessions.remove(i);
            }
        }
    }

    /** Hands a batch of EditOperations to the field. */
    public final void sendEditCommands(List commands) {
        ActionCallback2 callback = this.onEditCommand;
        if (callback != null) {
            callback.invoke(commands);
        }
    }

    /** Reports an editor action of the input method as the field's IME action number. */
    public final void performImeAction(int editorAction) {
        // Translates the platform's codes into the field's numbers: IME_ACTION_SEND becomes 4 and
        // IME_ACTION_DONE 7.
        int action;
        switch (editorAction) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                action = 1;
                break;
            case EditorInfo.IME_ACTION_GO:
                action = 2;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                action = 3;
                break;
            case EditorInfo.IME_ACTION_SEND:
                action = 4;
                break;
            case EditorInfo.IME_ACTION_PREVIOUS:
                action = 5;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                action = 6;
                break;
            case EditorInfo.IME_ACTION_DONE:
                action = 7;
                break;
            default:
                // Codes outside the list, IME_ACTION_NONE among them, are reported as 1, the same
                // as unspecified.
                action = 1;
                break;
        }
        ActionCallback2 callback = this.onImeAction;
        if (callback != null) {
            // The field's IME action callback takes the action boxed as a TextActionEvent.
            callback.invoke(new TextActionEvent(action));
        }
    }

    private void fillEditorInfo(EditorInfo outAttrs) {
        FocusRequest options = this.imeOptions;
        int imeAction;
        // The field's numbers 0 and 2 to 7 map to fixed platform actions; 1 and any other number
        // fall to the default.
        switch (options.imeAction) {
            case 0:
                imeAction = EditorInfo.IME_ACTION_NONE;
                break;
            case 2:
                imeAction = EditorInfo.IME_ACTION_GO;
                break;
            case 3:
                imeAction = EditorInfo.IME_ACTION_SEARCH;
                break;
            case 4:
                imeAction = EditorInfo.IME_ACTION_SEND;
                break;
            case 5:
                imeAction = EditorInfo.IME_ACTION_PREVIOUS;
                break;
            case 6:
                imeAction = EditorInfo.IME_ACTION_NEXT;
                break;
            case 7:
                imeAction = EditorInfo.IME_ACTION_DONE;
                break;
            default:
                // The default action of a single-line field is Done; a multi-line one has Enter.
                imeAction = options.singleLine ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED;
                break;
        }
        outAttrs.imeOptions = imeAction;
        int inputType;
        switch (options.keyboardType) {
            case 2:
                inputType = InputType.TYPE_CLASS_TEXT;
                // Keyboard type 2 is plain text with the input method asked for ASCII characters.
                outAttrs.imeOptions |= EditorInfo.IME_FLAG_FORCE_ASCII;
                break;
            case 3:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case 5:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case 6:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 7:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case 8:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
            case 9:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            default:
                inputType = InputType.TYPE_CLASS_TEXT;
                break;
        }
        // Line, capitalisation and auto-correct flags apply only to the text class, so number and
        // phone keyboards never get them. Tracing keyboard type 6 on a multi-line field with
        // capitalisation 3 and autoCorrect: TYPE_CLASS_TEXT, TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        // TYPE_TEXT_FLAG_MULTI_LINE, TYPE_TEXT_FLAG_CAP_SENTENCES and TYPE_TEXT_FLAG_AUTO_CORRECT.
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            if (!options.singleLine) {
                inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                // With action 1 a multi-line field asks that Enter not be turned into an action.
                if (options.imeAction == 1) {
                    outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_ENTER_ACTION;
                }
            }
            switch (options.capitalization) {
                case 1:
                    inputType |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    break;
                case 2:
                    inputType |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                    break;
                case 3:
                    inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    break;
                default:
                    break;
            }
            if (options.autoCorrect) {
                inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
            }
        }
        outAttrs.inputType = inputType;
        // Reported as stored, so a reversed selection reaches the input method reversed.
        outAttrs.initialSelStart = TextRange.start(this.value.selection);
        outAttrs.initialSelEnd = TextRange.end(this.value.selection);
        // setInitialSurroundingText exists only from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            outAttrs.setInitialSurroundingText(this.value.getText());
        }
        // Added whatever the options, so the input method never takes the full screen for this
        // field.
        outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_FULLSCREEN;
        // Private options are copied only when the platform options and their string are both
        // present.
        if (options.platformOptions != null && options.platformOptions.privateImeOptions != null) {
            outAttrs.privateImeOptions = options.platformOptions.privateImeOptions;
        }
    }

    /** A handwriting request: the input method starts stylus handwriting in the view. */
    @Override
    public final Object emit(Object request, Continuation continuation) {
        // The request's content is not read; below API 33 emit does nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            this.inputManager.getInputMethodManager().startStylusHandwriting(this.view);
        }
        return Unit.INSTANCE;
    }
}
