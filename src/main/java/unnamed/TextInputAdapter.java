/*
 * Connects a text field's modifier node to the Android input method. startInput and stopInput
 * launch a TextInputCoroutine through startInputJob in the node's coroutine scope and keep its
 * job. onEditorStateChanged pushes a new value to the session state and its live sessions, then
 * chooses between a selection update, an input restart and per-session updates. updateInputState
 * stores layout data under a lock and sends it when the state asks for it. Showing and hiding the
 * keyboard goes through the node's ConnectionWatcher, while restart and cancel call the
 * InputMethodManager directly.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

public final class TextInputAdapter implements PlatformInput {
    /**
     * startInputJob does nothing while this is null, and removeModifierNode expects its argument
     * to be the node stored here.
     */
    public TextFieldModifierNode modifierNode;
    /**
     * Job of the current input coroutine; it is null when the node was not attached at launch or
     * after disposeSession.
     */
    public Job job;
    /**
     * While this is null, onEditorStateChanged, onRectChanged, updateInputState, restart and
     * cancel do nothing.
     */
    public TextInputSessionState state;
    public SharedFlowImpl flow;

    public TextInputAdapter() {
    }

    @Override
    public final void disposeSession() {
        // Cancels the running input job and forgets it before the flow is reset.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        // This may create the flow when DebugFlags.enabled is set; otherwise there is nothing to
        // reset.
        CompositeListener listener = getSharedFlow();
        if (listener != null) {
            SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) listener;
            synchronized (sharedFlowImpl) {
                // Update internal buffer state
                int start = sharedFlowImpl.headIndex();
                // Example: with head 5, bufferSize 2 and queueSize 1, the indexes passed are 7,
                // minCollector, 7 and 8. Doing this under the flow's monitor keeps the read and
                // the update together.
                sharedFlowImpl.updateBuffer(start + sharedFlowImpl.bufferSize, sharedFlowImpl.minCollector, start + sharedFlowImpl.bufferSize, start + sharedFlowImpl.bufferSize + sharedFlowImpl.queueSize);
            }
        }
    }

    /**
     * Returns the existing flow if there is one. Otherwise it creates one with 2 and DROP_LATEST
     * only when DebugFlags.enabled is set, and returns null when it is not.
     */
    public final CompositeListener getSharedFlow() {
        SharedFlowImpl sharedFlowImpl = this.flow;
        if (sharedFlowImpl != null) {
            return sharedFlowImpl;
        } else if (!DebugFlags.enabled) {
            return null;
        }

        sharedFlowImpl = MutableSharedFlowKt.create(2, BufferOverflow.DROP_LATEST);

        this.flow = sharedFlowImpl;

        return sharedFlowImpl;
    }

    @Override
    public final void hideSoftwareKeyboard() {
        TextFieldModifierNode textFieldModifierNode = this.modifierNode;
        if (textFieldModifierNode != null) {
            // The watcher comes from the node's composition local; with no node or no value,
            // nothing happens.
            ModifierNodeRef modifierNodeRef = (ModifierNodeRef) ModifierNodeKt.readCompositionLocal(textFieldModifierNode, ModifierKeys.textInputKey);
            if (modifierNodeRef != null) {
                ConnectionWatcher connectionWatcher = (ConnectionWatcher) modifierNodeRef;
                connectionWatcher.stop();
            }
        }
    }

    @Override
    public final void onEditorStateChanged(TextFieldValue oldValue, TextFieldValue newValue) {
        TextInputSessionState textInputSessionState = this.state;
        if (textInputSessionState != null) {
            // Compares the stored value's selection and composition with the new value. This has
            // to happen before state.value is overwritten below.
            boolean selectionUnchanged = TextRange.equalsPacked(textInputSessionState.value.selection, newValue.selection) &&
                    Objects2.areEqual(textInputSessionState.value.composition, newValue.composition);

            int selectionChanged = (!selectionUnchanged ? 1 : 0);

            textInputSessionState.value = newValue;
            int count = textInputSessionState.sessions.size();

            // Sessions are held by weak references; cleared entries are skipped.
            for (int i = 0; i < count; ++i) {
                InputSessionHandle inputSessionHandle = (InputSessionHandle) ((WeakReference) textInputSessionState.sessions.get(i)).get();
                if (inputSessionHandle == null) continue;
                inputSessionHandle.value = newValue;
            }

            EditCommandState editCommandState = textInputSessionState.editState;
            // Clears the data stored by updateInputState under its lock, so data recorded for the
            // previous value is not kept with the new one.
            synchronized (editCommandState.lock) {
                editCommandState.textValue = null;
                editCommandState.config = null;
                editCommandState.selection = null;
                editCommandState.innerBounds = null;
                editCommandState.outerBounds = null;
            }

            // When the old and new values are equal, the input method only receives a selection
            // update, and only if the selection or composition differs from the stored value.
            if (Objects2.areEqual(oldValue, newValue)) {
                if (selectionChanged != 0) {
                    SavedStateRegistry centralDispatcher = textInputSessionState.inputManager;
                    int selStart = TextRange.start(newValue.selection);
                    int selEnd = TextRange.end(newValue.selection);
                    TextRange composition = textInputSessionState.value.composition;
                    // -1 is sent for both composition bounds when there is no composition.
                    int compEnd = -1;
                    int compStart = composition != null ? TextRange.start(composition.packed) : -1;

                    composition = textInputSessionState.value.composition;
                    if (composition != null) {
                        compEnd = TextRange.end(composition.packed);
                    }

                    centralDispatcher.getInputMethodManager().updateSelection((View) centralDispatcher.view, selStart, selEnd, compStart, compEnd);
                }
            } else if (oldValue != null && (!Objects2.areEqual(oldValue.getText(), newValue.getText()) || TextRange.equalsPacked(oldValue.selection, newValue.selection) && !Objects2.areEqual(oldValue.composition, newValue.composition))) {
                SavedStateRegistry centralDispatcher = textInputSessionState.inputManager;
                centralDispatcher.getInputMethodManager().restartInput((View) centralDispatcher.view);
            } else {
                int sessionCount = textInputSessionState.sessions.size();

                for (int i = 0; i < sessionCount; ++i) {
                    InputSessionHandle inputSessionHandle = (InputSessionHandle) ((WeakReference) textInputSessionState.sessions.get(i)).get();
                    if (inputSessionHandle == null) continue;
                    TextFieldValue textFieldValue = textInputSessionState.value;
                    SavedStateRegistry centralDispatcher = textInputSessionState.inputManager;

                    // Only active sessions are updated. Sessions in extracting mode also receive
                    // the full ExtractedText under their own token before the selection update.
                    if (inputSessionHandle.active) {
                        inputSessionHandle.value = textFieldValue;
                        if (inputSessionHandle.extracting) {
                            int token = inputSessionHandle.token;
                            ExtractedText extractedText = AnimationUtils.toExtractedText(textFieldValue);
                            centralDispatcher.getInputMethodManager().updateExtractedText((View) centralDispatcher.view, token, extractedText);
                        }

                        TextRange composition = textFieldValue.composition;
                        long selection = textFieldValue.selection;

                        int compEnd = -1;
                        int compStart = composition != null ? TextRange.start(composition.packed) : -1;
                        composition = textFieldValue.composition;
                        if (composition != null) {
                            compEnd = TextRange.end(composition.packed);
                        }

                        int selStart = TextRange.start(selection);

                        int selEnd = TextRange.end(selection);

                        centralDispatcher.getInputMethodManager().updateSelection((View) centralDispatcher.view, selStart, selEnd, compStart, compEnd);
                    }
                }
            }
        }
    }

    @Override
    public final void onRectChanged(Bounds bounds) {
        TextInputSessionState textInputSessionState = this.state;
        if (textInputSessionState != null) {
            float leftEdge = bounds.left;

            // Converts the float bounds to integers for an android.graphics.Rect, which replaces
            // the stored focus rect each time.
            int left = FloatMath.roundToInt(leftEdge);
            int top = FloatMath.roundToInt(bounds.top);
            int right = FloatMath.roundToInt(bounds.right);
            int bottom = FloatMath.roundToInt(bounds.bottom);

            textInputSessionState.focusRect = new Rect(left, top, right, bottom);

            // The rectangle is requested on screen only when no sessions are registered; otherwise
            // it is just stored. A copy is passed, so the stored rect is not shared with the view.
            if (textInputSessionState.sessions.isEmpty()) {
                Rect rect = textInputSessionState.focusRect;
                if (rect != null) {
                    textInputSessionState.view.requestRectangleOnScreen(new Rect(rect));
                    return;
                }
            }
        }
    }

    @Override
    public final void showSoftwareKeyboard() {
        TextFieldModifierNode textFieldModifierNode = this.modifierNode;
        if (textFieldModifierNode != null) {
            ModifierNodeRef modifierNodeRef = (ModifierNodeRef) ModifierNodeKt.readCompositionLocal(textFieldModifierNode, ModifierKeys.textInputKey);
            if (modifierNodeRef != null) {
                ConnectionWatcher connectionWatcher = (ConnectionWatcher) modifierNodeRef;
                // Unlike hideSoftwareKeyboard, this asks the watcher to restart only if it is
                // active.
                connectionWatcher.restartIfActive();
            }
        }
    }

    @Override
    public final void startInput(TextFieldValue value, FocusRequest request, ActionCallback2 imeAction, ActionCallback2 callback) {
        // Packs the value, callbacks and this adapter into kind 1 arguments for the input
        // coroutine.
        InputEventArgs inputEventArgs = new InputEventArgs(value, this, request, imeAction, callback, (byte) 1);
        startInputJob(inputEventArgs);
    }

    @Override
    public final void stopInput() {
        // The coroutine receives null arguments instead of a new session's arguments.
        startInputJob((InputEventArgs) null);
    }

    @Override
    public final void updateInputState(TextFieldValue value, EditorConfig config, SelectionState selectionState, EditorStyle editorStyle, Bounds bounds, Bounds bounds2) {
        TextInputSessionState textInputSessionState = this.state;
        if (textInputSessionState != null) {
            EditCommandState editCommandState = textInputSessionState.editState;

            // The fields are written and the send decision is made under one lock. For example,
            // with neither monitoring nor pending set, the data is only stored.
            synchronized (editCommandState.lock) {
                editCommandState.textValue = value;
                editCommandState.config = config;
                editCommandState.selection = selectionState;
                editCommandState.innerBounds = bounds;
                editCommandState.outerBounds = bounds2;

                boolean shouldUpdate;
                if (!editCommandState.monitoring && !editCommandState.pending) {
                    shouldUpdate = false;
                } else {
                    shouldUpdate = true;
                }

                if (shouldUpdate) {
                    editCommandState.sendUpdate();
                }
            }
        }
    }

    /**
     * With no modifier node this returns early and leaves job as it was. With a node that is not
     * attached, job becomes null.
     */
    public final void startInputJob(InputEventArgs inputEventArgs) {
        FocusNode elementNode = this.modifierNode;
        if (elementNode == null) {
            return;
        }

        TextInputCoroutine textInputCoroutine = new TextInputCoroutine(inputEventArgs, this, elementNode, (Continuation) null, (byte) 0);

        Job job;
        if (elementNode.attached) {
            job = CertificateCleaner.launch(elementNode.getCoroutineScope(), null, new ScopedTask(elementNode, textInputCoroutine, (Continuation) null, (byte) 16), 1);
        } else {
            job = null;
        }

        this.job = job;
    }

    /** Shows the software keyboard for the view of the running session; nothing without one. */
    @Override
    public final void restart() {
        TextInputSessionState request = this.state;
        if (request != null) {
            request.inputManager.getInputMethodManager().showSoftInput(request.view, 0);
        }
    }

    /** Hides the software keyboard of the running session's view; nothing without a session. */
    @Override
    public final void cancel() {
        TextInputSessionState request = this.state;
        if (request != null) {
            request.inputManager.getInputMethodManager().hideSoftInputFromWindow(request.view.getWindowToken(), 0);
        }
    }

    /**
     * If the stored node differs from the argument, PreconditionUtils.check receives a message
     * naming both; the field is then set to null.
     */
    public final void removeModifierNode(TextFieldModifierNode textFieldModifierNode) {
        TextFieldModifierNode textFieldModifierNode2 = this.modifierNode;
        if (textFieldModifierNode2 != textFieldModifierNode) {
            PreconditionUtils.check("Expected textInputModifierNode to be " + textFieldModifierNode + " but was " + textFieldModifierNode2);
        }
        this.modifierNode = null;
    }
}
