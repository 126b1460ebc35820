/*
 * Implements one object that plays many unrelated roles. The kind byte set by each constructor
 * picks the role, and primary and secondary hold that role's state. The largest role, kind 5, is
 * an encrypted local store over SharedPreferences. It writes each record as JSON, encrypts it
 * under its own namespace and saves it under its own key. Reading reverses this: decrypt, parse,
 * check that nothing follows the JSON, and for per-user records check the owner token. Other roles
 * wrap a saved-state store, autofill and content capture, text cursor lookup, edit-command
 * batches, layout-node callbacks, flows and image results, and the instance methods cast the two
 * slots to the types their role expects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// One class serving several roles; "kind" selects the role and what primary/secondary hold.
public final class AuthRepository implements ScrollTarget, TextSegmentFinder, TagFilter, Flow, CancelHandle, DiffCallback, ImageTarget, MatchSource {

    /**
     * Fixed at construction. It decides what primary and secondary hold and which methods may be
     * called; collect and toString also branch on it directly.
     */
    public final byte kind;
    /**
     * For kind 5, primary is the SharedPreferences and secondary is the provider whose getValue
     * yields the cipher. For kinds 28 and 29, primary is the saved-state store.
     */
    public Object primary;
    /**
     * Some roles fill or replace this slot after construction: getAutofillManager caches the
     * manager here, registerRestoredClass installs a RestorerRegistry, and flushPendingNodes keeps
     * its reusable node array here.
     */
    public Object secondary;
    /**
     * As a pointer-input event: its pointers (SelectionEntry), and the motion event it was made
     * from, null for none.
     */
    public ArrayList entries;
    public android.view.MotionEvent motionEvent;

    /**
     * Kinds 20 and 27 get two empty insertion-ordered sets or maps, and kind 21 gets a vector with
     * room for 16 layout nodes. Kind 26 sets both slots to null, and any other kind gets two
     * IntHolder counters starting at 0.
     */
    public AuthRepository(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.primary = new java.util.LinkedHashSet<>();
                this.secondary = new java.util.LinkedHashSet<>();
                return;
            case 21:
                this.primary = new ObjectVector(new LayoutNode[16]);
                return;
            case 26:
                this.primary = null;
                this.secondary = null;
                return;
            case 27:
                this.primary = new LinkedHashMap<>();
                this.secondary = new LinkedHashMap<>();
                return;
            default:
                this.primary = new IntHolder(0);
                this.secondary = new IntHolder(0);
                return;
        }
    }

    /**
     * Only primary is set; secondary stays null until a method of the role fills it.
     */
    public AuthRepository(Object primary, byte kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public AuthRepository(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 18 holds a session user and token. The getClass calls throw NullPointerException when
     * user or extra is null; token is not checked, and extra is checked but not stored.
     */
    public AuthRepository(String user, String token, String extra) {
        this.kind = 18;
        user.getClass();
        extra.getClass();
        this.primary = user;
        this.secondary = token;
    }

    /**
     * Kind 5 local store. The provider built with kind 20 is what every load and save method asks
     * for the cipher.
     */
    public AuthRepository(SharedPreferences preferences) {
        this.kind = 5;
        DefaultProvider provider = new DefaultProvider((byte) 20);
        this.primary = preferences;
        this.secondary = provider;
    }

    /**
     * Kind 29 wraps the store directly. Secondary starts as a kind 28 wrapper over the same store.
     */
    public AuthRepository(SavedStateStore savedStateRegistry) {
        this.kind = 29;
        this.primary = savedStateRegistry;
        this.secondary = new AuthRepository(savedStateRegistry, (byte) 28);
    }

    /**
     * Both slots stay null; the boolean is not read.
     */
    public AuthRepository(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 14: the override policy is wrapped in mutable state, and getLayoutPolicy reads it back
     * through that state.
     */
    public AuthRepository(LayoutNode layoutNode, LayoutPolicy overrideMeasurePolicy) {
        this.kind = 14;
        this.primary = layoutNode;
        this.secondary = StateFactoryKt.mutableStateOf(overrideMeasurePolicy);
    }

    /**
     * Kind 22: the counter starts at 0, and cancel disposes only while it does not hold 1.
     */
    public AuthRepository(Disposable disposable) {
        this.kind = 22;
        this.primary = disposable;
        this.secondary = new java.util.concurrent.atomic.AtomicInteger(0);
    }

    /**
     * Kind 0: secondary wraps an initializer built over this object, and getInputMethodManager
     * reads the manager from it.
     */
    public AuthRepository(View view) {
        this.kind = 0;
        this.primary = view;
        this.secondary = new DeferredLogger(new Initializer(this, (byte) 20));
    }

    /**
     * Kind 6: createAutofillId uses this session to derive child ids from the view's own autofill
     * id.
     */
    public AuthRepository(ContentCaptureSession session, View view) {
        this.kind = 6;
        this.secondary = session;
        this.primary = view;
    }

    /**
     * Kind 7: getClass rejects null for either array. The arrays are stored as given, so later
     * changes by the caller are visible here.
     */
    public AuthRepository(byte[] first, byte[] second) {
        this.kind = 7;
        first.getClass();
        second.getClass();
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 15: primary maps elements to keys for dispatchEvent and isSameItem. Secondary is a
     * per-key counter that dispatchEvent clears and refills on each call.
     */
    public AuthRepository(KeyMapper keyMapper) {
        this.kind = 15;
        this.primary = keyMapper;
        KeyCounter empty = CollectionDefaults.EMPTY;
        this.secondary = new KeyCounter();
    }

    /**
     * Kind 12 gradient stops. Both arrays take their length from colors.size(), so offsets must
     * hold at least that many elements; a null element fails on unboxing, and a non-Float element
     * fails at the cast.
     */
    public AuthRepository(ArrayList colors, ArrayList offsets) {
        this.kind = 12;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Two stops, with the start color at offset 0 and the end color at offset 1.
     */
    public AuthRepository(int startColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three stops, with the center color at offset 0.5, halfway between 0 and 1.
     */
    public AuthRepository(int startColor, int centerColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 1: dispatchUserInput runs blocks through the gate, and primary is a listener built over
     * the same gate.
     */
    public AuthRepository(SessionController gate) {
        this.kind = 1;
        this.secondary = gate;
        this.primary = new SessionListener(gate);
    }

    /**
     * Returns null when no account is stored. A stored value without the enc1: prefix raises the
     * store error rather than being read as plain text.
     */
    public AccountIdentity loadAccount() {
        String string = ((SharedPreferences) primary).getString("account", null);
        if (string != null) {
            if (StringChecks.startsWith(string, "enc1:", false)) {
                AccountIdentityCompanion companion = AccountIdentity.Companion;
                ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();
                // Uses the cloud/account namespace, the same one saveAccount encrypts under, then
                // parses the plaintext into an account.
                return SessionCoroutine.parseAccount(CloudCipher.decrypt(string, "cloud/account"));
            }
            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        }
        return null;
    }

    /**
     * The long is the virtual child id; it is placed under the host view's own autofill id.
     */
    public AutofillId createAutofillId(long intId) {
        return ((ContentCaptureSession) secondary).newAutofillId(((View) primary).getAutofillId(), intId);
    }

    /**
     * Applies a batch of edits to the shared EditingBuffer in secondary, then builds a new
     * TextFieldValue from the buffer's text, selection and composition. The previous value in
     * primary is read only to decide how the selection is taken, and is then replaced by the
     * result.
     */
    public TextFieldValue applyEditCommands(List edits) {
        TextRange keptSelection = null;
        EditOperation currentEdit = null;
        try {
            int size = edits.size();
            currentEdit = null;
            for (int i = 0; i < size; i++) {
                currentEdit = (EditOperation) edits.get(i);
                // Edits run in list order on the same buffer, so each one sees the changes made by
                // the edits before it. currentEdit keeps the last edit reached, so the error
                // report can point at the one that threw.
                currentEdit.applyTo((EditingBuffer) secondary);
            }
        } catch (Exception e) {
            // On failure, the message records the buffer length, composition and selection, then
            // lists the batch through joinTo with a limit of 60. It rethrows with the original
            // exception as cause, and primary keeps the last good value.
            StringBuilder sb = new StringBuilder();

            int length = ((EditingBuffer) secondary).buffer.length();
            TextRange composition = ((EditingBuffer) secondary).getComposition();
            EditingBuffer failedBuffer = (EditingBuffer) secondary;
            String selection = TextRange.format(TextRange.pack(failedBuffer.selectionStart, failedBuffer.selectionEnd));

            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + selection + "):");
            sb.append('\n');
            Lists.joinTo(edits, sb, new EditLogLine(currentEdit, this), 60);
            String message = sb.toString();

            throw new RuntimeException(message, e);
        }
        EditingBuffer editBuffer = (EditingBuffer) secondary;
        editBuffer.getClass();
        // The text is snapshotted with toString, so later edits to the buffer do not change the
        // returned value.
        TextContent textDelegate = new TextContent(editBuffer.buffer.toString());

        EditingBuffer selectionBuffer = (EditingBuffer) secondary;
        long packedSelection = TextRange.pack(selectionBuffer.selectionStart, selectionBuffer.selectionEnd);
        TextRange selectionRange = new TextRange(packedSelection);

        // When the previous value had a real range selected, the buffer's range is kept as it is.
        // When the previous selection was collapsed, the packed selection is rebuilt from its
        // start and end.
        if (!TextRange.isCollapsed(((TextFieldValue) primary).selection)) {
            keptSelection = selectionRange;
        }

        long newSelection = keptSelection != null
                ? keptSelection.packed
                : TextRange.pack(TextRange.start(packedSelection), TextRange.end(packedSelection));

        TextRange composition = ((EditingBuffer) secondary).getComposition();

        TextFieldValue textFieldValue = new TextFieldValue(textDelegate, newSelection, composition);

        // Stored so the next batch compares against this result's selection.
        primary = textFieldValue;

        return textFieldValue;
    }

    /**
     * compareAndSet(1, 1) succeeds only when the counter already holds 1 and leaves it unchanged.
     * So the disposable is disposed whenever the counter holds any other value, and repeated
     * cancels dispose again.
     */
    @Override
    public void cancel() {
        if (!((java.util.concurrent.atomic.AtomicInteger) secondary).compareAndSet(1, 1)) {
            ((Disposable) primary).dispose();
        }
    }

    /**
     * Kind 11 feeds the upstream flow through a guarded collector that shares a fresh
     * FileListHolder. Every other kind wraps the downstream collector and callback in an adapter.
     * Either way, the suspension marker is passed back so the caller suspends, and any other
     * completion returns Unit.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {

        Object returnValue = Unit.INSTANCE;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        byte kind = this.kind;

        if (kind != 11) {
            Object collect = ((Flow) primary).collect(new CollectorAdapter(flowCollector, (ActionCallback2) secondary, (byte) 4), continuation);

            if (collect == coroutineSingletons) {
                returnValue = collect;
            }

            return returnValue;
        }

        // A new holder for each collect call, so separate collections do not share state.
        FileListHolder holder = new FileListHolder();

        Object collect2 = ((Flow) primary).collect(new GuardedCollector(holder, flowCollector, (ActionCallback2) secondary, (byte) 1), continuation);

        if (collect2 == coroutineSingletons) {
            return collect2;
        }

        return returnValue;
    }

    /**
     * Runs the block as an input task under the gate's user-input mode. The suspension marker is
     * passed through, and completion is reported as Unit.
     */
    @Override
    public Object dispatchUserInput(ComposableLambda block, Continuation continuation) {
        SessionController gate = (SessionController) secondary;
        InputTask task = new InputTask(this, block, null);
        Object result = gate.run(InputMode.UserInput, task, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Walks the linked set in order and keeps at most seven elements for each key. Example: the
     * first element with key K stores count 1, and the seventh stores 7; the eighth finds 7 and is
     * removed from the set, as is each later element with K.
     */
    @Override
    public void dispatchEvent(TrackedKeySet keySet) {

        KeyCounter counter = (KeyCounter) secondary;

        // The counts start from zero on each dispatch, so the limit applies within one pass and
        // not across calls.
        counter.clear();

        LinkedElementSet elementSet = (LinkedElementSet) keySet.backing;
        Object[] elements = elementSet.elements;
        long[] links = elementSet.links;
        int next;

        // Integer.MAX_VALUE marks the end of the link chain.
        for (int index = elementSet.head; index != Integer.MAX_VALUE; index = next) {
            // The next index is read before the element may be removed.
            next = (int) (links[index] >> 31 & 0x7FFFFFFFL);

            Object element = elements[index];
            Object key = ((KeyMapper) primary).keyOf(element);

            int slot = counter.findIndex(key);
            int count;

            if (slot >= 0) {
                count = counter.values[slot];
            } else {
                count = 0;
            }

            // Removing from the set while walking it works because the next index was already
            // read.
            if (count == 7) {
                keySet.remove(element);
            } else {
                count = count + 1;
                counter.put(count, key);
            }
        }
    }

    /**
     * Recursively delivers global-position callbacks to layout nodes whose pending update count is
     * above zero. Children are visited only under such a parent, and each child repeats the same
     * count check.
     */
    public static void dispatchPendingNodes(LayoutNode layoutNode) {
        if (layoutNode.pendingUpdateCount > 0) {
            // Callbacks go out only when the node is idle, has no measure or layout pending, is
            // not deactivated and is attached. The flag clear and the descent into children below
            // run whenever the count is positive, even if these checks fail.
            if (layoutNode.layoutDelegate.layoutState == LayoutStage.Idle && !layoutNode.measurePending && !layoutNode.layoutDelegate.layoutPending
                    && !layoutNode.deactivated && layoutNode.isAttached()) {

                FocusNode elementNode = layoutNode.head;

                // The aggregate mask covers the node and everything after it in the chain. If the
                // 0x100 bit is absent, no node in the chain can match, and the walk is skipped.
                if ((elementNode.aggregateChildKindSet & 0x100) != 0) {

                    while (elementNode != null) {

                        if ((elementNode.kindSet & 0x100) != 0) {

                            ObjectVector pendingNodes = null;
                            FocusNode current = elementNode;

                            // Depth-first walk over one chain entry and its delegates. It uses an
                            // explicit stack that is allocated only when a delegating node has
                            // more than one matching delegate.
                            while (current != null) {

                                if (current instanceof RemeasureModifier) {
                                    RemeasureModifier remeasureModifier = (RemeasureModifier) current;

                                    // The coordinator is looked up with the same 256 (0x100) kind
                                    // bit that selected the node.
                                    remeasureModifier.onGlobalPositioned(ModifierNodeKt.findCoordinator((FocusNode) current, 256));

                                } else if ((current.kindSet & 0x100) != 0 && current instanceof DelegatingNode) {

                                    FocusNode delegateNode = ((DelegatingNode) current).delegate;
                                    int matches = 0;

                                    while (delegateNode != null) {

                                        if ((delegateNode.kindSet & 0x100) != 0) {

                                            matches++;

                                            // The first matching delegate becomes current
                                            // directly, so the common single-delegate case needs
                                            // no stack. From the second match on, current and each
                                            // further match are pushed.
                                            if (matches == 1) {

                                                current = delegateNode;

                                            } else {

                                                if (pendingNodes == null) {
                                                    pendingNodes = new ObjectVector(new FocusNode[16]);
                                                }

                                                if (current != null) {
                                                    pendingNodes.add(current);
                                                    current = null;
                                                }
                                                pendingNodes.add(delegateNode);
                                            }
                                        }

                                        delegateNode = delegateNode.child;
                                    }

                                    // With exactly one match, the loop continues with that
                                    // delegate as current instead of popping.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }

                                // Takes the next pending node. When the stack was never created or
                                // is empty, this ends the inner walk.
                                current = ModifierNodeKt.pop(pendingNodes);
                            }
                        }

                        // Stops as soon as no later node in the chain carries the bit, so the rest
                        // of the chain is not walked for nothing.
                        if ((elementNode.aggregateChildKindSet & 0x100) == 0) {
                            break;
                        }

                        elementNode = elementNode.child;
                    }
                }
            }

            // Cleared before the children are visited, so the flag reflects only this node's pass.
            layoutNode.needsUpdate = false;
            ObjectVector children = layoutNode.getChildren();
            Object[] content = children.content;
            int size = children.size;
            for (int i = 0; i < size; i++) {
                dispatchPendingNodes((LayoutNode) content[i]);
            }
        }
    }

    /**
     * Sorts the queued nodes with SizeComparator, copies them into a reusable array and empties
     * the queue, then visits them from the last sorted position to the first. Nodes whose
     * needsUpdate is still set are dispatched.
     */
    public void flushPendingNodes() {
        ObjectVector vector = (ObjectVector) primary;

        SizeComparator sizeComparator = SizeComparator.INSTANCE;
        Object[] content = vector.content;
        int size = vector.size;
        // Only the first size slots are sorted; the spare capacity of the vector is left out.
        Arrays.sort(content, 0, size, sizeComparator);
        int count = vector.size;
        LayoutNode[] layoutNodes = (LayoutNode[]) secondary;
        // The array is reused when it is large enough; otherwise a new one is made with at least
        // 16 slots. Example: with 3 queued nodes and no array, a 16-slot array is created, and
        // with 20 nodes a 20-slot one.
        if (layoutNodes == null || layoutNodes.length < count) {
            layoutNodes = new LayoutNode[Math.max(16, count)];
        }
        // Cleared while the loop runs, so a nested call allocates its own array instead of writing
        // into this one. It is stored again at the end.
        this.secondary = null;
        for (int i = 0; i < count; i++) {
            ((Object[]) layoutNodes)[i] = vector.content[i];
        }
        // The queue is emptied before dispatching, so nodes queued during dispatch wait for the
        // next flush.
        vector.clear();

        for (int i = count - 1; -1 < i; i--) {

            LayoutNode layoutNode = layoutNodes[i];

            layoutNode.getClass();
            // A node processed earlier in this pass as part of another node's subtree has its flag
            // cleared and is skipped here.
            if (layoutNode.needsUpdate) {
                dispatchPendingNodes(layoutNode);
            }

            // Slots are nulled as they are used, so the reused array does not keep layout nodes
            // reachable.
            layoutNodes[i] = null;
        }

        this.secondary = layoutNodes;
    }

    /**
     * Asks the wrapped source for its matches (passing null, not start). When the text's cursor
     * index is 0 or more, a match built for start at that index is combined with them; a negative
     * index returns the source's list unchanged.
     */
    @Override
    public List collectMatches(Integer start) {
        List matches = ((MatchSource) primary).collectMatches(null);

        SourceText sourceText = (SourceText) secondary;
        int index = sourceText.cursorIndex;

        if (index < 0) {
            return matches;
        }

        return Lists.plus(ChannelComponents.createMatch(sourceText, start, index, sourceText.positionAt(sourceText.buffer, index)), matches);
    }

    /**
     * Cursor option 2 asks the paint for the position before offset, across the whole text in
     * left-to-right direction.
     */
    @Override
    public int previousCursorOffset(int offset) {
        TextPaint textPaint = (TextPaint) secondary;
        CharSequence charSequence = (CharSequence) primary;

        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 2);
    }

    /**
     * Cursor option 0 asks for the position after offset, with the same full range and direction
     * as previousCursorOffset.
     */
    @Override
    public int nextCursorOffset(int offset) {
        TextPaint textPaint = (TextPaint) secondary;
        CharSequence charSequence = (CharSequence) primary;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 0);
    }

    /**
     * May be called only after restoreState has run, otherwise it throws. Each key can be consumed
     * once: the entry is removed after reading, so a second call for the same key returns null.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateStore savedStateRegistry = (SavedStateStore) primary;

        if (!savedStateRegistry.restored) {
            TransferCurve.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");

            return null;
        }

        Bundle bundle = savedStateRegistry.restoredState;

        if (bundle == null) {
            return null;
        }
        Bundle bundle2 = bundle.containsKey(key) ? FileUtil.getRequiredBundle(key, bundle) : null;

        // Removed even when absent, which is harmless; this keeps the remaining bundle to
        // unconsumed keys only.
        bundle.remove(key);

        // Once every restored key has been consumed, the bundle is dropped, so saveState no longer
        // merges it.
        if (bundle.isEmpty()) {
            savedStateRegistry.restoredState = null;
        }

        return bundle2;
    }

    /**
     * Returns the wrapper that matchSpan created, or null if no span has been added yet.
     */
    @Override
    public Object unwrap() {
        return (SpannableWrapper) primary;
    }

    /**
     * Each call reads through the holder in secondary; this is only valid for kind 0 instances.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((DeferredLogger) secondary).getValue();
    }

    /**
     * Reads through the mutable state, so callers that observe state see updates to the policy.
     */
    public LayoutPolicy getLayoutPolicy() {
        return (LayoutPolicy) ((MutableState) secondary).getValue();
    }

    /**
     * Lazily resolves the system service from the context in primary and caches it in secondary.
     * Later calls return the cached manager, and a context that cannot supply one throws.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) secondary;

        if (autofillManager != null) {
            return autofillManager;
        }

        AutofillManager systemService = ((Context) primary).getSystemService(AutofillManager.class);

        if (systemService != null) {

            this.secondary = systemService;

            return systemService;
        }

        TransferCurve.throwIllegalState("Could not locate AutofillManager from context");

        return null;
    }

    /**
     * Forwards directly to the wrapped source, with no extra handling for the cursor match that
     * collectMatches adds.
     */
    @Override
    public boolean hasPendingItems() {
        return ((MatchSource) primary).hasPendingItems();
    }

    /**
     * Marks each reported match with a span and always returns true. A match whose flags contain
     * bit 4 gets no span.
     */
    @Override
    public boolean matchSpan(CharSequence text, int start, int end, MatchState match) {

        if ((match.flags & 4) > 0) {
            return true;
        }

        // The wrapper is created once, from the first text seen. Spannable text is used directly,
        // so spans land on the caller's object; other text is copied into a new SpannableString.
        // Later calls add spans to that same wrapper.
        if ((SpannableWrapper) primary == null) {
            Spannable spannable;

            if (text instanceof Spannable) {
                spannable = (Spannable) text;
            } else {
                spannable = new SpannableString(text);
            }

            primary = new SpannableWrapper(spannable);
        }

        ((SpanFactory) secondary).getClass();

        // Span flag 33 is passed to setSpan on the next line.
        MatchSpan span = new MatchSpan(match);

        ((SpannableWrapper) primary).setSpan(span, start, end, 33);

        return true;
    }

    /**
     * Two items count as the same when the key mapper gives equal keys, so items with different
     * contents but one key match.
     */
    @Override
    public boolean isSameItem(Object a, Object b) {
        KeyMapper keyMapper = (KeyMapper) primary;

        return Objects2.areEqual(keyMapper.keyOf(a), keyMapper.keyOf(b));
    }

    /**
     * Returns the value only when it is a String. A missing key, a null or a value of another type
     * raises the store error.
     */
    public static final String readString(String key, Map map) {
        Object value = map.get(key);
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = null;
        }
        if (text != null) {
            return text;
        }
        ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        return null;
    }

    /**
     * Applies the same String-only rule as readString; loadContacts uses this one.
     */
    public static final String readStringValue(String key, Map map) {
        Object value = map.get(key);
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = null;
        }
        if (text != null) {
            return text;
        }
        ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        return null;
    }

    /**
     * Returns null when no bookmarks are stored or when they belong to another owner token. Wrong
     * prefix, malformed JSON, trailing text, a non-object root, a non-list items value, a
     * non-object item or a non-string field all raise errors instead.
     */
    public ArrayList loadBookmarks(ProfileInfo identity) {
        identity.getClass();
        String string = ((SharedPreferences) primary).getString("myts-bookmarks", null);
        if (string != null) {
            if (!StringChecks.startsWith(string, "enc1:", false)) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }
            ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

            String aData = CloudCipher.decrypt(string, "cloud/bookmarks");
            JsonParser parser = new JsonParser(aData);
            Serializable root = parser.parseValue();
            parser.skipWhitespace();
            // Anything after the parsed value besides whitespace is rejected, so one JSON value
            // followed by extra text is not accepted.
            if (parser.position != aData.length()) {
                TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
                return null;
            }
            Map rootMap = root instanceof Map ? (Map) root : null;
            if (rootMap == null) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }
            // Bookmarks saved under a different session token are ignored and null is returned.
            // saveAccount also removes them when the token changes.
            if (Objects2.areEqual(rootMap.get("owner"), identity.sessionToken)) {
                Object items = rootMap.get("items");
                Iterable itemList;
                if (items instanceof List) {
                    itemList = (List) items;
                } else {
                    itemList = null;
                }

                if (itemList != null) {
                    // Sized from the list as a capacity hint only; the result grows as items are
                    // added.
                    ArrayList result = new ArrayList<>(ChannelUtils.sizeOrDefault(itemList));

                    for (Object item : itemList) {
                        Map map = item instanceof Map ? (Map) item : null;

                        if (map != null) {

                            String id = readString("id", map);

                            String name = readString("name", map);

                            String address = readString("address", map);

                            // All five fields are required; one bad item aborts the whole load
                            // rather than being skipped.
                            result.add(new Bookmark(id, name, address, readString("nickname", map), readString("password", map)));

                        } else {
                            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                            return null;
                        }
                    }
                    return result;
                } else {
                    ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Unlike the other loaders, any stored value without the enc1: prefix falls through to the
     * store error at the end. Only a missing key returns null.
     */
    public ProfileInfo loadIdentity() {
        String string = ((SharedPreferences) primary).getString("myts-identity", null);
        if (string == null) {
            return null;
        }
        if (StringChecks.startsWith(string, "enc1:", false)) {
            ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

            String aData = CloudCipher.decrypt(string, "cloud/identity");

            JsonParser parser = new JsonParser(aData);

            Serializable root = parser.parseValue();

            parser.skipWhitespace();

            if (parser.position == aData.length()) {
                Map rootMap = root instanceof Map ? (Map) root : null;

                if (rootMap != null) {
                    Object tokenValue = rootMap.get("token");

                    String token = tokenValue instanceof String ? (String) tokenValue : null;

                    if (token != null) {
                        Object usernameValue = rootMap.get("username");

                        String username = usernameValue instanceof String ? (String) usernameValue : null;

                        // Token and username are both required strings, and a blank token is
                        // rejected as well as a missing one.
                        if (username == null) {
                            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                            return null;

                        } else if (!Strings.isBlank(token)) {
                            Object syncKeyValue = rootMap.get("syncKey");

                            String syncKey = syncKeyValue instanceof String ? (String) syncKeyValue : null;

                            byte[] decode = null;
                            // The sync key is optional; null or empty leaves the key array null.
                            if (syncKey != null && syncKey.length() != 0) {
                                try {
                                    decode = Base64.getDecoder().decode(syncKey);

                                    // A key that decodes to anything but exactly 32 bytes is
                                    // thrown here and caught just below, so it ends in the same
                                    // store error as bad Base64.
                                    if (decode.length != 32) {
                                        throw new ServerException("LOCAL_STORE");
                                    }
                                } catch (Exception e) {
                                    ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                                    return null;
                                }
                            }
                            Object bookmarkKeyErrorValue = rootMap.get("bookmarkKeyError");
                            String bookmarkKeyError = bookmarkKeyErrorValue instanceof String ? (String) bookmarkKeyErrorValue : null;

                            Object emailValue = rootMap.get("email");

                            String email = emailValue instanceof String ? (String) emailValue : null;

                            // A missing email becomes the empty string, so the returned identity
                            // never carries a null email.
                            if (email == null) {
                                email = "";
                            }

                            return new ProfileInfo(token, username, decode, null, bookmarkKeyError, email, 8);

                        } else {
                            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                            return null;
                        }

                    } else {
                        ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                        return null;
                    }
                } else {
                    ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                    return null;
                }
            } else {
                TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
                return null;
            }
        }
        ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        return null;
    }

    /**
     * Follows the same rules as loadBookmarks: null for a missing value or a foreign owner, and
     * errors for bad encryption prefix, JSON, item shape or any of the four fields.
     */
    public ArrayList loadContacts(ProfileInfo identity) {
        identity.getClass();
        String string = ((SharedPreferences) primary).getString("myts-contacts", null);
        if (string != null) {
            if (!StringChecks.startsWith(string, "enc1:", false)) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }
            ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

            String json = CloudCipher.decrypt(string, "cloud/contacts");

            JsonParser parser = new JsonParser(json);
            Serializable root = parser.parseValue();
            parser.skipWhitespace();
            if (parser.position != json.length()) {
                TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
                return null;
            }
            Map rootMap = root instanceof Map ? (Map) root : null;
            if (rootMap == null) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }
            if (Objects2.areEqual(rootMap.get("owner"), identity.sessionToken)) {
                Object items = rootMap.get("items");
                Iterable itemList;
                if (items instanceof List) {
                    itemList = (List) items;
                } else {
                    itemList = null;
                }
                if (itemList != null) {
                    ArrayList result = new ArrayList<>(ChannelUtils.sizeOrDefault(itemList));
                    for (Object item : itemList) {
                        Map map = item instanceof Map ? (Map) item : null;

                        if (map != null) {

                            result.add(new ContactRecord(readStringValue("identifier", map), readStringValue("matrixId", map), readStringValue("note", map), readStringValue("profileName", map)));

                        } else {
                            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                            return null;
                        }
                    }
                    return result;
                } else {
                    ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Missing or non-string fields default to the empty string, so only prefix, JSON or root-shape
     * problems fail. A foreign owner returns null.
     */
    public AccountInfo loadProfile(ProfileInfo identity) {
        identity.getClass();
        String string = ((SharedPreferences) primary).getString("myts-profile", null);
        if (string != null) {
            if (!StringChecks.startsWith(string, "enc1:", false)) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }

            ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

            String aData = CloudCipher.decrypt(string, "cloud/profile");

            JsonParser parser = new JsonParser(aData);

            Serializable root = parser.parseValue();

            parser.skipWhitespace();

            if (parser.position != aData.length()) {
                TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
                return null;
            }

            Map rootMap = root instanceof Map ? (Map) root : null;
            if (rootMap == null) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
                return null;
            }
            if (Objects2.areEqual(rootMap.get("owner"), identity.sessionToken)) {
                Object usernameValue = rootMap.get("username");
                String username = usernameValue instanceof String ? (String) usernameValue : null;

                String usernameText = username == null ? "" : username;

                Object emailValue = rootMap.get("email");
                String email = emailValue instanceof String ? (String) emailValue : null;

                String emailText = email == null ? "" : email;

                Object avatarValue = rootMap.get("avatarUrl");
                String avatarUrl = avatarValue instanceof String ? (String) avatarValue : null;

                // The avatar is normalized on load as it was on save. If normalizing returns null,
                // the profile gets the empty string.
                String normalizedAvatar = UrlCodec.normalizeUrl(avatarUrl == null ? "" : avatarUrl);

                return new AccountInfo(usernameText, emailText, normalizedAvatar != null ? normalizedAvatar : "", (byte) 1);
            }
        }
        return null;
    }

    /**
     * Failures are not acted on here.
     */
    @Override
    public void onError(ImageRef request) {
    }

    /**
     * Converts the request to an image with the session's context. When that yields nothing and
     * the fallback option is on, the painter already shown is kept instead of clearing it. The
     * chosen result, possibly null, is then published as the new state.
     */
    @Override
    public void onStart(ImageRef request) {
        ProcessorSession processorSession = (ProcessorSession) primary;
        Painter2Holder painter2Holder = (Painter2Holder) secondary;
        kh1 drawable2;

        if (request != null) {
            drawable2 = ResultCallback.toImageBitmap(request, processorSession.context);
        } else {
            drawable2 = null;
        }

        if (drawable2 == null && (Boolean) Helpers.getOption(processorSession, CharValidator.fallbackOption)) {

            kh1 placeholder = painter2Holder.currentPainter();

            if (placeholder != null) {
                drawable2 = placeholder;
            }
        }

        painter2Holder.setState(new PainterState(drawable2));
    }

    /**
     * Completion is not acted on here; the image is published in onStart.
     */
    @Override
    public void onSuccess(ImageRef request) {
    }

    /**
     * Goes through getAutofillManager, so the first call resolves and caches the manager and
     * throws if none is available.
     */
    public void notifyViewVisibility(View view, int virtualId, boolean isVisible) {

        getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
    }

    /**
     * Finds the next cursor position, then checks that one more exists after it. Returns -1 when
     * either lookup returns -1, so a position with no further boundary after it is not reported.
     */
    @Override
    public int nextBoundaryOrMinus(int cursorPosition) {
        TextPaint textPaint = (TextPaint) secondary;
        CharSequence charSequence = (CharSequence) primary;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, cursorPosition, 0);
        if (textRunCursor == -1 || ((TextPaint) secondary).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 0) == -1) {
            return -1;
        }

        return textRunCursor;
    }

    /**
     * Backward counterpart of nextBoundaryOrMinus using cursor option 2. Returns -1 unless a
     * boundary exists both at the found position and before it.
     */
    @Override
    public int previousBoundaryOrMinus(int cursorPosition) {
        TextPaint textPaint = (TextPaint) secondary;
        CharSequence charSequence = (CharSequence) primary;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, cursorPosition, 2);
        if (textRunCursor == -1 || ((TextPaint) secondary).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 2) == -1) {
            return -1;
        }

        return textRunCursor;
    }

    /**
     * Allowed only while the store accepts saving, otherwise it throws. The registry is created on
     * first use, the handler class must have a no-argument constructor, and its name is then added
     * to the registry's classes.
     */
    public void registerRestoredClass() {

        if (((SavedStateStore) primary).allowingSavingState) {
            RestorerRegistry savedStateRegistryAttacher = (RestorerRegistry) secondary;

            this.secondary = savedStateRegistryAttacher == null ? new RestorerRegistry(this) : savedStateRegistryAttacher;

            try {
                Class<RecreationHandler> cls = RecreationHandler.class;
                // Only checks that the constructor exists; no instance is created here.
                cls.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {

                StringBuilder sb = new StringBuilder();
                sb.append("Class ");
                sb.append(RecreationHandler.class.getSimpleName());
                sb.append(" must have default constructor in order to be automatically recreated");

                throw new IllegalArgumentException(sb.toString(), e);
            }

            RestorerRegistry savedStateRegistryAttacher2 = (RestorerRegistry) this.secondary;

            if (savedStateRegistryAttacher2 != null) {
                String name = RecreationHandler.class.getName();

                savedStateRegistryAttacher2.restorableClasses.add(name);
            }

        } else {
            TransferCurve.throwIllegalState("Can not perform this action after onSaveInstanceState");
        }
    }

    /**
     * Keys are unique. A second registration under the same key throws instead of replacing the
     * first, and the lock keeps the check and the put atomic against other registry calls.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        SavedStateStore savedStateRegistry = (SavedStateStore) primary;

        synchronized (savedStateRegistry.lock) {
            if (savedStateRegistry.providers.containsKey(key)) {

                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            } else {
                savedStateRegistry.providers.put(key, provider);
            }
        }
    }

    /**
     * Scans the providers under the lock and returns the one whose key equals the argument, or
     * null when none does.
     */
    public SavedStateProvider findStateProvider(String key) {
        SavedStateStore savedStateRegistry = (SavedStateStore) primary;

        synchronized (savedStateRegistry.lock) {
            Iterator iterator = savedStateRegistry.providers.entrySet().iterator();
            SavedStateProvider provider;
            do {
                boolean hasNext = iterator.hasNext();
                provider = null;
                if (!hasNext) {
                    return provider;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String entryKey = (String) entry.getKey();
                SavedStateProvider value = (SavedStateProvider) entry.getValue();
                if (Objects2.areEqual(entryKey, key)) {
                    provider = value;
                }
            } while (provider == null);
            return provider;
        }
    }

    /**
     * Attaches the store if needed, then records the registry part of the bundle as the restored
     * state. This must happen before the owner reaches STARTED and only once, otherwise it throws.
     */
    public void restoreState(Bundle bundle) {
        SavedStateStore savedStateRegistry = (SavedStateStore) primary;

        StateOwner owner = savedStateRegistry.owner;

        if (!savedStateRegistry.attached) {
            savedStateRegistry.performAttach();
        }

        if (owner.getLifecycle().currentState.compareTo(LifecycleStage.STARTED) < 0) {

            if (!savedStateRegistry.restored) {

                // A null bundle or one without the registry key still marks the store restored,
                // with no restored state.
                boolean containsLifecycleBundle = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key");

                Bundle lifecycleRegistryState = null;

                if (containsLifecycleBundle) {
                    lifecycleRegistryState = FileUtil.getRequiredBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
                }

                savedStateRegistry.restoredState = lifecycleRegistryState;
                savedStateRegistry.restored = true;

            } else {

                TransferCurve.throwIllegalState("SavedStateRegistry was already restored.");
            }

        } else {

            LifecycleStage currentState = owner.getLifecycle().currentState;

            ExceptionHelper.throwIllegalStateMessage(currentState, "performRestore cannot be called when owner is ");
        }
    }

    /**
     * Writes the account and the session together, and updates the identity in the same commit.
     * The account's user id must equal the session user, otherwise it fails with Failed
     * requirement before anything is written.
     */
    public void saveAccount(AccountIdentity account, AuthRepository session) {
        account.getClass();
        String username = account.username;
        String sessionToken = account.sessionToken;
        String userId = account.userId;

        String sessionUser = (String) session.primary;

        if (!Objects2.areEqual(userId, sessionUser)) {
            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
            return;
        }

        CloudCipher cloudCipher = (CloudCipher) ((ValueProvider) secondary).getValue();

        Pair param = new Pair("format", "harborline-account");

        Pair param2 = new Pair("version", 1);

        Pair param3 = new Pair("domain", account.domain);

        Pair param4 = new Pair("user_id", userId);

        Pair param5 = new Pair("chat_password", account.chatPassword);

        Pair param6 = new Pair("myts_session", sessionToken);

        Pair param7 = new Pair("username", username);

        Map params = MapUtils.mapOf(param, param2, param3, param4, param5, param6, param7);

        StringBuilder sb = new StringBuilder();
        JsonWriter.write(sb, params);

        String aPlaintext = sb.toString();
        String aNamespace = "cloud/account";

        cloudCipher.getClass();
        // The account and the session are encrypted under separate namespaces, cloud/account and
        // cloud/session, and the account namespace matches the one loadAccount decrypts with.
        String accountData = CloudCipher.encrypt(aPlaintext, aNamespace);

        Pair param8 = new Pair("user", sessionUser);

        Pair param9 = new Pair("token", (String) session.secondary);
        Map params2 = MapUtils.mapOf(param8, param9);

        StringBuilder sb2 = new StringBuilder();
        JsonWriter.write(sb2, params2);

        String aPlaintext2 = sb2.toString();
        String nameSpace2 = "cloud/session";

        String sessionData = CloudCipher.encrypt(aPlaintext2, nameSpace2);

        SharedPreferences.Editor editor = ((SharedPreferences) primary).edit().putString("account", accountData)
                .putString("matrix-session", sessionData);

        // Read before writing, so the token comparison below uses the identity stored before this
        // save.
        ProfileInfo currentIdentity = loadIdentity();

        boolean blank = Strings.isBlank(sessionToken);

        // A blank session token removes the stored identity instead of writing an empty one.
        if (blank) {
            editor.remove("myts-identity");

        } else {

            // An identity with the same token is kept as stored, so its sync key, key error and
            // email survive. A new token starts a fresh identity with only token and username.
            ProfileInfo nextIdentity = currentIdentity != null && currentIdentity.sessionToken.equals(sessionToken)
                    ? currentIdentity
                    : new ProfileInfo(sessionToken, username, null, null, null, null, 60);

            editor.putString("myts-identity", encodeIdentity(nextIdentity));
        }

        // When the token differs from the stored one, including when none was stored, bookmarks,
        // contacts and profile are removed. Those records are tied to the old owner token.
        if (!Objects2.areEqual(currentIdentity != null ? currentIdentity.sessionToken : null, sessionToken)) {

            editor.remove("myts-bookmarks").remove("myts-contacts").remove("myts-profile");
        }

        // commit writes synchronously and returns false on failure, which becomes the store error;
        // nothing is reported as saved when the write did not happen.
        boolean isCommit = editor.commit();

        if (!isCommit) {
            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        }
    }

    /**
     * Tags the list with the identity's token as owner, so loadBookmarks accepts it only for that
     * same token. The whole list replaces the previously stored one.
     */
    public void saveBookmarks(ProfileInfo identity, ArrayList safeArguments) {
        identity.getClass();
        String token = identity.sessionToken;
        Pair param = new Pair("owner", token);

        ArrayList arrayList = new ArrayList(ChannelUtils.sizeOrDefault(safeArguments));

        Iterator it = safeArguments.iterator();

        while (it.hasNext()) {
            Bookmark bookmark = (Bookmark) it.next();

            Pair p1 = new Pair("id", bookmark.id);
            Pair p2 = new Pair("name", bookmark.name);
            Pair p3 = new Pair("address", bookmark.address);
            Pair p4 = new Pair("nickname", bookmark.nickname);
            Pair p5 = new Pair("password", bookmark.password);

            Map map = MapUtils.mapOf(p1, p2, p3, p4, p5);
            arrayList.add(map);
        }

        Pair param2 = new Pair("items", arrayList);

        Map map2 = MapUtils.mapOf(param, param2);

        StringBuilder sb = new StringBuilder();
        JsonWriter.write(sb, map2);

        String aPlaintext = sb.toString();
        String aNamespace = "cloud/bookmarks";

        ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

        String encrypted = CloudCipher.encrypt(aPlaintext, aNamespace);

        SharedPreferences.Editor editor = ((SharedPreferences) primary).edit().putString("myts-bookmarks", encrypted);

        boolean isCommit = editor.commit();

        if (!isCommit == true) {

            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        }
    }

    /**
     * Contacts are stored the same way as bookmarks: the owner token plus an items array of
     * four-field objects, encrypted under cloud/contacts.
     */
    public void saveContacts(ProfileInfo identity, List safeArguments) {
        identity.getClass();
        safeArguments.getClass();
        String token = identity.sessionToken;
        Pair param = new Pair("owner", token);

        ArrayList arrayList = new ArrayList(ChannelUtils.sizeOrDefault(safeArguments));

        Iterator it = safeArguments.iterator();

        while (it.hasNext()) {
            ContactRecord contactRecord = (ContactRecord) it.next();

            Pair p1 = new Pair("identifier", contactRecord.identifier);
            Pair p2 = new Pair("matrixId", contactRecord.matrixId);
            Pair p3 = new Pair("note", contactRecord.note);
            Pair p4 = new Pair("profileName", contactRecord.profileName);

            Map map = MapUtils.mapOf(p1, p2, p3, p4);
            arrayList.add(map);
        }

        Pair param2 = new Pair("items", arrayList);

        Map map2 = MapUtils.mapOf(param, param2);

        StringBuilder sb = new StringBuilder();

        JsonWriter.write(sb, map2);

        String aPlaintext = sb.toString();
        String aNamespace = "cloud/contacts";

        SharedPreferences.Editor editor = ((SharedPreferences) primary).edit();

        ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

        String encrypted = CloudCipher.encrypt(aPlaintext, aNamespace);

        SharedPreferences.Editor editor2 = editor.putString("myts-contacts", encrypted);

        boolean isCommit = editor2.commit();

        if (!isCommit == true) {

            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        }
    }

    /**
     * Builds the identity JSON and encrypts it under cloud/identity; loadIdentity reads the same
     * keys. A null bookmark key is written as a null syncKey, which loadIdentity reads back as no
     * key.
     */
    public String encodeIdentity(ProfileInfo identity) {
        CloudCipher cloudCipher = (CloudCipher) ((ValueProvider) secondary).getValue();

        Pair p1 = new Pair("token", identity.sessionToken);
        Pair p2 = new Pair("username", identity.username);

        byte[] syncKey = identity.bookmarkKey;
        String encodedKey = null;
        if (syncKey != null) {
            encodedKey = Base64.getEncoder().encodeToString(syncKey);
        }
        Pair p3 = new Pair("syncKey", encodedKey);
        Pair p4 = new Pair("bookmarkKeyError", identity.bookmarkKeyError);
        // The stored email field comes from the identity's nickname.
        Pair p5 = new Pair("email", identity.nickname);

        Map map = MapUtils.mapOf(p1, p2, p3, p4, p5);

        StringBuilder sb = new StringBuilder();
        JsonWriter.write(sb, map);
        String aPlaintext = sb.toString();

        cloudCipher.getClass();
        return CloudCipher.encrypt(aPlaintext, "cloud/identity");
    }

    /**
     * Requires a non-blank token, otherwise it fails with Failed requirement. Saving an identity
     * directly discards the account, session and all per-owner records in the same commit, leaving
     * only the new identity.
     */
    public void saveIdentity(ProfileInfo identity) {
        if (!Strings.isBlank(identity.sessionToken)) {
            String encoded = encodeIdentity(identity);

            SharedPreferences.Editor editor = ((SharedPreferences) primary).edit().putString("myts-identity", encoded);

            editor = editor.remove("account").remove("matrix-session").remove("myts-bookmarks").remove("myts-contacts").remove("myts-profile");

            boolean isCommit = editor.commit();

            if (!isCommit == true) {
                ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
            }

        } else {
            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
        }
    }

    /**
     * Stores the profile under the identity's token as owner. Username and email are written as
     * given, and the avatar is normalized first, with a null result stored as the empty string.
     */
    public void saveProfile(ProfileInfo identity, AccountInfo profile) {
        identity.getClass();
        String token = identity.sessionToken;
        Pair param = new Pair("owner", token);

        Pair param2 = new Pair("username", profile.username);

        Pair param3 = new Pair("email", profile.email);

        String avatarUrl = UrlCodec.normalizeUrl(profile.avatarUrl);
        if (avatarUrl == null) {
            avatarUrl = "";
        }

        Pair param4 = new Pair("avatarUrl", avatarUrl);

        Map map = MapUtils.mapOf(param, param2, param3, param4);

        StringBuilder sb = new StringBuilder();
        JsonWriter.write(sb, map);

        String aPlaintext = sb.toString();
        String aNamespace = "cloud/profile";

        SharedPreferences.Editor editor = ((SharedPreferences) primary).edit();

        ((CloudCipher) ((ValueProvider) secondary).getValue()).getClass();

        String encrypted = CloudCipher.encrypt(aPlaintext, aNamespace);

        SharedPreferences.Editor editor2 = editor.putString("myts-profile", encrypted);

        boolean isCommit = editor2.commit();

        if (!isCommit == true) {
            ExceptionHelper.throwUndeclaredState("LOCAL_STORE");
        }
    }

    /**
     * Combines restored state that was never consumed with a fresh bundle from each registered
     * provider. Providers are written after the merge, so a provider's bundle replaces a leftover
     * entry with the same key.
     */
    public void saveState(Bundle bundle) {
        SavedStateStore savedStateRegistry = (SavedStateStore) primary;

        Bundle bundle2 = ChannelComponents.bundleOf(Arrays.copyOf(new Pair[0], 0));

        Bundle bundle3 = savedStateRegistry.restoredState;

        if (bundle3 != null) {

            bundle2.putAll(bundle3);
        }

        // Providers are read under the same lock that registration uses, so the set cannot change
        // while it is being saved.
        synchronized (savedStateRegistry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) savedStateRegistry.providers.entrySet()) {
                String key = (String) entry.getKey();

                Bundle bundle4 = ((SavedStateProvider) entry.getValue()).saveState();

                key.getClass();
                bundle2.putBundle(key, bundle4);
            }
        }
        // Nothing is added to the outer bundle when there is no leftover state and no providers
        // are registered.
        if (!bundle2.isEmpty()) {

            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }

    /**
     * For kind 18, the user and token are kept out of the text; every other kind uses the default
     * object string.
     */
    @Override
    public String toString() {
        if (kind != 18) {

            return super.toString();
        }
        return "MatrixSession(redacted)";
    }
}
