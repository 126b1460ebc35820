/*
 * Single-argument callback that sends its argument to one of fifteen handlers, chosen by kind. The
 * handlers enable or disable sessions, persist an update preference, remove tabs or pokes from the
 * shared UI state, mute around phone calls and turn hardware key events into text edits. The
 * one-object constructor binds kind 2 to an UpdateManager receiver, and the seven-argument
 * constructor lets callers pick any kind. Writes to the shared MutableStateFlow use a read, copy
 * and compareAndSet loop, so concurrent writers do not overwrite each other. Every branch returns
 * Unit except the key-event branch, which returns whether the event was consumed.
 */
package unnamed;

import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.ArrayList;

public final class AutomaticHandler extends FunctionReferenceBase implements ActionCallback2 {
    /**
     * Selects the branch in invoke. Values 0 to 13 have their own cases, and any other value falls
     * through to key-event handling.
     */
    public final byte kind;

    public AutomaticHandler(Object obj) {
        super(1, obj, UpdateManager.class, "automatic", "automatic(Z)V", 0);
        // Fixed at 2, the branch that writes the automatic preference on the UpdateManager passed
        // as receiver.
        this.kind = (byte)2;
    }

    @Override
    public Object invoke(Object p0) {
        boolean enabled;
        switch (this.kind) {
            case 0: {
                enabled = (Boolean)p0;
                SessionOwner owner = (SessionOwner)this.receiver;
                ValueStore map = owner.sessionMap;

                // Enabling only delegates. Disabling launches a task for each outstanding request
                // before it clears the map and the pending request.
                if (enabled) {
                    owner.onEnabled();
                } else {
                    // Tasks are launched only while shape is set, but the map and the pending
                    // request are cleared either way.
                    if (owner.shape != null) {
                        Object[] keys = map.keys;
                        long[] control = map.metadata;
                        // The last group scanned sits at length − 2, so the final word of metadata
                        // is never visited. With fewer than two words, the walk is skipped.
                        int last = control.length - 2;
                        if (last >= 0) {
                            int i = 0;
                            // Walk the control bytes group by group and visit every occupied slot.
                            while(true) {
                                long group = control[i];
                                // Groups that fail this whole-word test are passed over without
                                // checking their individual bytes.
                                if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Every group yields 8 slots except the one at last, which
                                    // yields 7. For i = last, i − last is 0, ~0 is −1 and >>> 31
                                    // gives 1. For i < last the difference is negative, its
                                    // complement is non-negative and the shift gives 0.
                                    int slots = 8 - (~(i - last) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A control byte below 128 (high bit clear) marks a slot
                                        // whose key is read. The group is then shifted right by 8,
                                        // which brings the next slot's byte into the low position.
                                        if ((0xffL & group) < 128L) {
                                            // The key index is the group index times 8 plus the
                                            // slot. For example, group 2, slot 3 reads keys[19].
                                            Request request = (Request)keys[(i << 3) + slot];
                                            CertificateCleaner.launch(owner.getCoroutineScope(), null, new SessionTask(owner, request, null, (byte)0), 3);
                                        }

                                        group >>= 8;
                                    }

                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // walk after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }

                                if (i == last) {
                                    break;
                                }

                                ++i;
                            }
                        }

                        // The pending request is held outside the map, so it gets its own task,
                        // with variant 1 instead of 0.
                        Request pending = owner.pendingRequest;
                        if (pending != null) {
                            CertificateCleaner.launch(owner.getCoroutineScope(), null, new SessionTask(owner, pending, null, (byte)1), 3);
                        }
                    }

                    // Clearing comes after the launches because the walk reads keys from this map.
                    // Each launched task already holds its own Request.
                    map.clear();
                    owner.pendingRequest = null;
                    owner.onDisabled();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ((ErrorSink)this.receiver).fail(((Throwable)p0));
                return Unit.INSTANCE;
            }
            case 2: {
                enabled = (Boolean)p0;
                UpdateManager mgr = (UpdateManager)this.receiver;
                // The flag is written to preferences with apply, which stores it asynchronously,
                // and is then mirrored into the state flow.
                mgr.prefs.edit().putBoolean("automatic", enabled).apply();
                MutableStateFlow state = mgr.state;

                Object value;
                // Reads the latest state and retries the copy until compareAndSet succeeds, so an
                // update made between the read and the write is not overwritten.
                do {
                    value = state.getValue();
                } while(!state.compareAndSet(value, UpdateState.copy((UpdateState)value, null, false, false, 0L, false, null, enabled, 0L, 383)));

                return Unit.INSTANCE;
            }
            case 3: {
                ClientInfo key = (ClientInfo)p0;
                StreamManager manager = AppState.getFileSession();
                // stream is null when the state has no entry for this id, and it is passed to the
                // task unchanged.
                String stream = (String)((UiState)AppState.state.getValue()).streams.get(key.id);
                manager.executor.execute(new ReceiveTask(manager, key, stream, (byte)4));
                return Unit.INSTANCE;
            }
            case 4: {
                String id = (String)p0;
                ServerClient server = AppState.connection;
                // With a live connection, the server client runs a task with the id. Otherwise the
                // matching tabs are dropped from local state.
                if (server != null) {
                    server.runAsync(new SwitchTask(id, (byte)28));
                } else {
                    MutableStateFlow flow = AppState.state;

                    Object current;
                    UiState ui;
                    ArrayList kept;
                    // The filtered list is rebuilt on every attempt, so a retry filters the tabs
                    // of the newest state. Every entry whose value equals id is removed.
                    do {
                        current = flow.getValue();
                        ui = (UiState)current;
                        Iterable tabs = ui.privateTabs;
                        kept = new ArrayList<>();
                        for (Object element : tabs) {
                            if (!EqualsUtil.equal(((ChannelEntry)element).value, id)) {
                                kept.add(element);
                            }
                        }
                    } while(!flow.compareAndSet(current, UiState.copy(ui, null, null, null, null, 0, 0, null, null, false, false, null, kept, null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null, null, -4097, 63)));
                }

                return Unit.INSTANCE;
            }
            case 5: {
                AppState.setPttHeld((Boolean)p0);
                return Unit.INSTANCE;
            }
            case 6: {
                enabled = (Boolean)p0;
                // Only the one voice setting set from enabled changes; all other voice settings
                // are copied from the current state.
                AppState.setChannelSettings(VoiceSettings.copy(((UiState)AppState.state.getValue()).voice, null, 0.0F, 0, 0, 0.0F, false, false, false, false, false, false, false, false, false, false, null, null, null, false, enabled, false, false, false, false, 0.0F, false, false, 133693439));
                StreamManager manager = AppState.fileSession;
                // Without a file session the setting is still saved, but no task is sent to a
                // manager.
                if (manager != null) {
                    manager.executor.execute(new ShareControlTask(manager, enabled, (byte)2));
                }

                return Unit.INSTANCE;
            }
            case 7: {
                AppState.onPhoneCall((Boolean)p0);
                return Unit.INSTANCE;
            }
            case 8: {
                // Any Number is accepted and narrowed to float.
                float volume = ((Number)p0).floatValue();
                StreamManager manager = AppState.fileSession;
                // Volume changes are dropped when no file session exists.
                if (manager != null) {
                    manager.executor.execute(new VolumeTask(manager, volume));
                }

                return Unit.INSTANCE;
            }
            case 9: {
                AppState.setPttHeld((Boolean)p0);
                return Unit.INSTANCE;
            }
            case 10: {
                long pokeId = ((Number)p0).longValue();
                MutableStateFlow flow = AppState.state;
                Object current;
                UiState ui;
                ArrayList kept;
                // Keeps every poke whose id differs from pokeId. If none matches, the state is
                // still replaced, with an equal copy.
                do {
                    current = flow.getValue();
                    ui = (UiState)current;
                    Iterable pokes = ui.pokes;
                    kept = new ArrayList<>();
                    for (Object element : pokes) {
                        if (((Poke)element).id != pokeId) {
                            kept.add(element);
                        }
                    }
                } while(!flow.compareAndSet(current, UiState.copy(ui, null, null, null, null, 0, 0, null, null, false, false, null, null, null, kept, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null, null, -16385, 63)));

                return Unit.INSTANCE;
            }
            case 11: {
                enabled = (Boolean)p0;
                // A false value hands everything over to onPhoneCallEnded.
                if (!enabled) {
                    AppState.onPhoneCallEnded();
                } else {
                    UiState ui = (UiState)AppState.state.getValue();
                    // Muting happens only on the first call event, while connected and with
                    // muteOnCalls set. A non-null callState means the earlier state is already
                    // saved, so a repeated event cannot overwrite it with the muted state.
                    if (AppState.callState == null && ui.phase != ConnectionStatus.IDLE && ui.voice.muteOnCalls) {
                        CallState stream = ui.stream;
                        // Stream sound counts as on when something is being watched and it is not
                        // muted. The share counts as running when one exists and is not paused.
                        boolean soundWasOn = stream.watching != 0 && !stream.watchMuted;
                        boolean paused = stream.sharing != null && !stream.sharePaused;
                        AppState.callState = new CallAudioState(!ui.inputMuted, !ui.outputMuted, soundWasOn, paused);
                        int logLevel = AppConstants.logLevel;
                        Log.i("PocketTS", "Phone call: microphone and sound off" + (soundWasOn ? ", and the stream's sound" : "") + (paused ? ", share paused" : ""));
                        // A running share is paused through its manager. Without a file session
                        // the pause is skipped, but the muting below still runs.
                        if (paused) {
                            StreamManager manager = AppState.fileSession;
                            if (manager != null) {
                                manager.executor.execute(new ShareControlTask(manager, true, (byte)1));
                            }
                        }

                        // Microphone and sound are muted in every case that reaches here. The
                        // stream's own sound is touched only if it was on.
                        AppState.setMuted(true, false);
                        AppState.setSoundMuted(true, false);
                        if (soundWasOn) {
                            AppState.onPhoneCall(true);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 12: {
                long messageId = ((LongBox)p0).packedValue;
                MessageHistory history = (MessageHistory)this.receiver;
                // Without a ReceiverState ancestor, nothing is loaded.
                ReceiverState receiverState = (ReceiverState)ModifierNodeKt.findAncestor(history, ReceiverKey.INSTANCE);
                if (receiverState != null) {
                    RequestCallback callback = new RequestCallback(history, messageId);
                    CertificateCleaner.launch(history.getCoroutineScope(), null, new LoadTask(history, messageId, receiverState, callback, null), 3);
                }

                return Unit.INSTANCE;
            }
            case 13: {
                ActionCallback2 callback = (ActionCallback2)p0;
                ((ListenerHost)this.receiver).listeners.add(callback);
                return Unit.INSTANCE;
            }
            default: {
                // On key down, printable characters become text commits. Other events may map to
                // editing chords. The returned boolean says whether the event was consumed.
                KeyEvent event = ((KeyEventWrapper)p0).event;
                InputHandler handler = (InputHandler)this.receiver;
                InputState inputState = handler.inputState;
                boolean editable = handler.editable;
                boolean consumed = false;

                CommitTextCommand commit;
                // Action 0 is ACTION_DOWN, so control characters and key-up events never become
                // committed text.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyState state = handler.deadKeyState;
                    int unicodeChar = event.getUnicodeChar();
                    Integer next;
                    // The high bit is KeyCharacterMap's combining-accent flag. Masking it off
                    // leaves the accent character.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key: remember its accent for the next character.
                        state.pending = unicodeChar & 0x7fffffff;
                        next = null;
                    } else {
                        Integer base = state.pending;
                        if (base != null) {
                            state.pending = null;
                            // The stored accent is used once and then cleared. getDeadChar returns
                            // 0 when accent and character do not combine; the plain character is
                            // then committed and the accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(base, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }

                            next = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            next = unicodeChar;
                        }
                    }

                    if (next != null) {
                        // appendCodePoint turns the code point into one or two chars, so
                        // characters outside the basic plane also work.
                        String text = new StringBuilder().appendCodePoint(next).toString();
                        commit = new CommitTextCommand(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }

                if (commit != null) {
                    // A read-only field ignores the commit and reports the event unconsumed.
                    // Because of the else-if, such an event is not tried as an editing chord
                    // either.
                    if (editable) {
                        handler.applyCommands(ChannelUtils.listOf(commit));
                        inputState.pending = null;
                        consumed = true;
                    }
                } else if (RegexUtil.getAction(event) == 2) {
                    EditCommand chord = Dialogs.keyMapping.mapKeyEvent(event);
                    // Chords that edit text are ignored when the field is not editable. Chords
                    // that do not edit text still run.
                    if (chord != null && (!chord.editsText || editable)) {
                        // Starts as handled. The action may clear it, and its final value is what
                        // this branch returns.
                        BooleanHolder handled = new BooleanHolder();
                        handled.value = true;
                        LambdaAction action = new LambdaAction(chord, handler, handled, (byte)25);
                        TextFieldValue value = handler.value;
                        EditBuffer buffer = new EditBuffer(value, handler.offsetMapping, handler.layoutState.getLayoutHolder(), inputState);
                        action.invoke(buffer);
                        // onValueChange fires only if the selection or the text changed, so chords
                        // that leave both as they were emit nothing.
                        if (!TextRange.equalsPacked(buffer.f, value.selection) || !EqualsUtil.equal(buffer.g.text, value.getText())) {
                            handler.onValueChange.invoke(TextFieldValue.copy(value, buffer.g.text, buffer.f, 4));
                        }

                        // Set whenever a chord ran, whether or not it changed anything.
                        handler.editFlag.value = true;
                        consumed = handled.value;
                    }
                }

                return consumed;
            }
        }
    }

    public AutomaticHandler(int arity, Object obj, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, obj, owner, name, signature, flags);
        this.kind = kind;
    }
}
