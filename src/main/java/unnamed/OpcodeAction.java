/*
 * Single ValueProvider that runs one of eighteen numbered deferred actions, or a default one,
 * chosen by the opcode byte. Each action works on up to three stored objects whose types depend on
 * the opcode. getValue casts field1 to field3 to the types its branch expects, so each opcode must
 * be built with matching arguments or a ClassCastException follows. Most branches return Unit
 * after invoking a callback or updating state. Opcodes 5, 11, 13 and 15 return computed values:
 * bounds or null, a content provider, TRUE and a segment list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.shengqiao.ts.debug.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class OpcodeAction implements ValueProvider {
    /**
     * Selects the branch in getValue; any value outside 0 to 17 runs the default view-cleanup
     * branch.
     */
    public final byte opcode;

    public final Object field1;

    public final Object field2;

    public final Object field3;

    /**
     * General constructor: the arguments map to field1, field2 and field3 in order.
     */
    public OpcodeAction(Object obj, Object obj2, Object obj3, byte b) {
        this.opcode = b;
        this.field1 = obj;
        this.field2 = obj2;
        this.field3 = obj3;
    }

    /**
     * This constructor stores its second argument in field3 and its third argument in field2.
     */
    public OpcodeAction(aj0 callback, MutableState state, MutableState state2, byte b) {
        this.opcode = b;
        this.field1 = callback;
        this.field3 = state;
        this.field2 = state2;
    }

    /**
     * Always builds opcode 10.
     */
    public OpcodeAction(Composer composer, Recomposer recomposer, Snapshot snapshot, ContentReference reference) {
        this.opcode = (byte) 10;
        this.field1 = composer;
        this.field2 = recomposer;
        this.field3 = snapshot;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        switch (this.opcode) {
            case 0: {
                // The state in field3 is cleared before the callback receives the Uri from field2.
                Object obj2 = this.field1;
                Object obj3 = this.field3;
                ((MutableState) obj3).setValue(null);
                ((ActionCallback2) obj2).invoke((Uri) this.field2);
                return Unit.INSTANCE;
            }
            case 1: {
                Object obj4 = this.field1;
                Object obj5 = this.field3;
                Object obj6 = this.field2;
                // Passes the Boolean from field3's state and the String from field2's state to the
                // lambda.
                Boolean value = (Boolean) ((MutableState) obj5).getValue();
                ((ComposableLambda) obj4).invoke(value, (String) ((MutableState) obj6).getValue());
                return Unit.INSTANCE;
            }
            case 2: {
                Object obj7 = this.field1;
                Object obj8 = this.field2;
                ((ComposableLambda) obj7).invoke(((ParcelableLong) obj8).getLongValue(), (String) ((MutableState) this.field3).getValue());
                return Unit.INSTANCE;
            }
            case 3: {
                Object obj9 = this.field1;
                Object obj10 = this.field2;
                Object obj11 = this.field3;
                ((RunnableTask) obj9).run();
                AtomicInteger atomicInteger = (SharedCounter) ((MatrixClient) obj10).state;
                int i = ((Counter) obj11).tag;
                int current;
                // Decrements the counter only while its tag (bits 27-30) still matches.
                do {
                    current = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(current, (current >>> 27 & 15) == i ? current - 1 : current));
                return Unit.INSTANCE;
            }
            case 4: {
                LayoutState2 layoutState2 = (LayoutState2) this.field1;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.field2;
                MutableState mutableState = (MutableState) this.field3;
                // Nothing happens when the state is not visible. Otherwise a StateTask is launched
                // on the scope and the flag is set to false at once, without waiting for the task.
                if (layoutState2.isVisible()) {
                    CertificateCleaner.launch(coroutineScope2, null, new StateTask(layoutState2, null, (byte) 0), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object obj14 = this.field1;
                Object obj15 = this.field3;
                Bounds bounds = BringIntoViewRequest.computeBounds((BringIntoViewRequest) obj14, (Coordinator) this.field2, (TaskRunner) obj15);
                // If no bounds can be computed, the branch returns null.
                if (bounds != null) {
                    BringIntoViews s = ((BringIntoViewRequest) obj14).owner;
                    // A size of -1 means the owner has not been placed yet, and in that case the
                    // precondition helper is called.
                    if (SizeValue.isEqualTo(s.size, -1L)) {
                        PreconditionUtils.check("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The offset is computed from the bounds and the owner's viewport, and the
                    // returned bounds are translated by a value derived from that offset.
                    long offset = s.offsetOf(bounds, s.viewportBounds(), 0L);
                    return bounds.translate(offset ^ 0x8000000080000000L);
                }
                return null;
            }
            case 6: {
                Object obj16 = this.field1;
                Object obj17 = this.field3;
                Object obj18 = this.field2;
                ChannelSettings channelSettings = (ChannelSettings) ((MutableState) obj17).getValue();
                // A negative current maxClients keeps the limit at -1. Otherwise the text state is
                // parsed with Integer.parseInt, which throws NumberFormatException for empty or
                // non-numeric text.
                boolean z = ((ChannelSettings) ((MutableState) obj17).getValue()).maxClients < 0;
                ((ActionCallback2) obj16).invoke(ChannelSettings.copy(channelSettings, null, null, null, false, null, 0, 0, z ? -1 : Integer.parseInt((String) ((MutableState) obj18).getValue()), 0, 0, 895));
                return Unit.INSTANCE;
            }
            case 7: {
                Object obj19 = this.field1;
                Object obj20 = this.field3;
                ((ActionCallback2) obj19).invoke(new Pair(this.field2, ((MutableState) obj20).getValue()));
                return Unit.INSTANCE;
            }
            case 8: {
                BringIntoViews owner = (BringIntoViews) this.field1;
                Measure measure = (Measure) this.field2;
                NodeHolder nodeHolder = (NodeHolder) this.field3;
                RequestQueue requestQueue = owner.requests;
                // Takes requests from the end of the queue while their bounds are null or already
                // in view, completing each continuation with Unit. The first request whose bounds
                // are out of view stays queued and stops the loop. Example: for a queue [A, B, C]
                // where only A is out of view, C and then B complete, and A remains.
                while (true) {
                    ObjectVector itemMap = requestQueue.requests;
                    int size = itemMap.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        ExceptionHelper.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }
                    size--;
                    Bounds bounds = (Bounds) ((Request) itemMap.content[size]).boundsProvider.getValue();
                    boolean visible;
                    if (bounds == null) {
                        visible = true;
                    } else {
                        visible = BringIntoViews.isInView(owner, bounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    ObjectVector items = requestQueue.requests;
                    ((Request) items.removeAt(items.size - 1)).continuation.complete(Unit.INSTANCE);
                }
                // pendingFocus is cleared only when the focused bounds exist and are in view.
                if (owner.pendingFocus) {
                    Bounds focused = (Bounds) owner.focusedBounds.getValue();
                    if (focused != null && BringIntoViews.isInView(owner, focused, 0L, 0L, 3)) {
                        owner.pendingFocus = false;
                    }
                }
                // The offset is recomputed after the queue has been drained, and it is stored in
                // measure.value for the caller.
                measure.value = owner.computeOffset(nodeHolder, 0L);
                return Unit.INSTANCE;
            }
            case 9: {
                Object obj22 = this.field1;
                Object obj23 = this.field3;
                TextFieldValue input = (TextFieldValue) this.field2;
                ((ActionCallback2) obj22).invoke(Boolean.valueOf(((Boolean) ((MutableState) obj23).getValue()).booleanValue() && input.getText().length() > 0));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) this.field1;
                Recomposer recomposer = (Recomposer) this.field2;
                Snapshot snapshot = (Snapshot) this.field3;
                // Saves the writer's recomposer and the composer's snapshot, node counts and
                // pending updates. It then installs the given recomposer and snapshot, clears
                // counts and updates, turns implicitStart off and composes. The nested finally
                // blocks restore every saved value even if composeContent throws, and each block
                // undoes only what was set inside its own try.
                ChangeWriter writer = composer.changeWriter;
                Recomposer b = writer.recomposer;
                try {
                    writer.recomposer = recomposer;
                    Snapshot snapshot2 = composer.snapshot;
                    int[] iArr = composer.nodeCounts;
                    UpdateMap updates = composer.pendingUpdates;
                    composer.nodeCounts = null;
                    composer.pendingUpdates = null;
                    try {
                        composer.snapshot = snapshot;
                        boolean z2 = writer.implicitStart;
                        writer.implicitStart = false;
                        try {
                            composer.composeContent(null, null);
                        } finally {
                            writer.implicitStart = z2;
                        }
                        return Unit.INSTANCE;
                    } finally {
                        composer.snapshot = snapshot2;
                        composer.nodeCounts = iArr;
                        composer.pendingUpdates = updates;
                    }
                } finally {
                    writer.recomposer = b;
                }
            }
            case 11: {
                Object obj24 = this.field1;
                Object obj25 = this.field2;
                Object obj26 = this.field3;
                // The derived scope is read once, and that one instance serves both the provider
                // and its ranged items, together with the current nearest range.
                LazyListScope value5 = (LazyListScope) ((DerivedStateImpl) obj24).getValue();
                return new ItemContentProvider((cz0) obj25, value5, (ColumnScopeInstance) obj26, new RangedItems((IntRange) ((cz0) obj25).nearestRange.getValue(), value5));
            }
            case 12: {
                ComposableLambda callback = (ComposableLambda) this.field1;
                GroupRegistry registry = (GroupRegistry) this.field2;
                Key key = (Key) this.field3;
                GroupOwner groupOwner = (GroupOwner) registry.owner;
                ValueStore scopes = groupOwner.scopes;
                // The scope map is created on first use and kept on the owner. Each key gets one
                // GroupScope, which later calls with the same key reuse.
                if (scopes == null) {
                    long[] emptyGroup = GroupUtils.EMPTY_CONTROL;
                    scopes = new ValueStore();
                    groupOwner.scopes = scopes;
                }
                Object scope = scopes.get(key);
                if (scope == null) {
                    scope = new GroupScope(groupOwner);
                    scopes.put(key, scope);
                }
                GroupScope groupScope = (GroupScope) scope;
                // The scope is marked not stale each time it is handed to the callback, whether it
                // is new or reused.
                groupScope.stale = false;
                callback.invoke(groupScope, key);
                return Unit.INSTANCE;
            }
            case 13: {
                Object obj27 = this.field1;
                Object obj28 = this.field2;
                Object obj29 = this.field3;
                // The sheet task is launched only when the anchors include Expanded, and TRUE is
                // returned either way.
                if (((Boolean) ((DragSheetState) obj27).controller.anchors.anchors.containsKey(SheetValue.Expanded)).booleanValue()) {
                    CertificateCleaner.launch((CoroutineScope) obj28, null, new SheetTask((DragSheetState) obj29, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            }
            case 14: {
                ActionCallback2 callback = (ActionCallback2) this.field1;
                Coordinator layoutCoordinates = (Coordinator) this.field2;
                ChangeFlag changeFlag = (ChangeFlag) this.field3;
                LayerProperties properties = Coordinator.layerProperties;
                // The callback fills the static properties object. The result is then compared
                // with the shape, clip and bounds stored by the previous call.
                callback.invoke(properties);
                boolean z3 = Objects2.areEqual(layoutCoordinates.lastShape, properties.shape);
                boolean z4 = layoutCoordinates.lastClip != properties.clip;
                Outline outline = Outline.of(properties.shape.createOutline(properties.size, properties.layoutDirection, properties.x));
                properties.outline = outline;
                boolean z5 = Objects2.areEqual(layoutCoordinates.lastBounds, outline != null ? outline.bounds() : null);
                // changed reports only a change in the outline bounds, not a change in shape or
                // clip.
                changeFlag.changed = !z5;
                if (!z3 || z4 || !z5) {
                    layoutCoordinates.lastShape = properties.shape;
                    layoutCoordinates.lastClip = properties.clip;
                    Outline outline1 = properties.outline;
                    Bounds rounded = Bounds.EMPTY;
                    Bounds bounds;
                    // With no outline, both the stored bounds and the rounded bounds fall back to
                    // Bounds.EMPTY.
                    if (outline1 == null || (bounds = outline1.bounds()) == null) {
                        bounds = rounded;
                    }
                    layoutCoordinates.lastBounds = bounds;
                    Outline outline2 = properties.outline;
                    if (outline2 != null) {
                        Bounds bounds2 = outline2.bounds();
                        if (bounds2 != null) {
                            IntBounds intBounds = BoundsMath.roundOut(bounds2);
                            rounded = new Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                        }
                    }
                    layoutCoordinates.lastRoundedBounds = rounded;
                    // Draw is invalidated only on an already attached coordinator whose clip flag
                    // changed, or whose clip is on and whose shape changed. attached is set to
                    // true after this check, so the first call never invalidates.
                    if (layoutCoordinates.attached && (z4 || (layoutCoordinates.lastClip && !z3))) {
                        layoutCoordinates.node.invalidateDraw();
                    }
                }
                layoutCoordinates.attached = true;
                return Unit.INSTANCE;
            }
            case 15: {
                FileListHolder fj = (FileListHolder) this.field1;
                ChannelEditor e = (ChannelEditor) this.field2;
                MatchSource source = (MatchSource) this.field3;
                // A null holder skips scrolling. Otherwise the editor scrolls to the holder's
                // index minus the current offset.
                if (fj != null) {
                    e.scrollTo(e.indexOf(fj) - e.offset);
                }
                // Segments are built up to the offset. The group id of the last segment decides
                // which matches are collected, and it is null when there are no segments.
                List list = ChannelComponents.segments(e, null, e.offset, null);
                Integer num = null;
                ListSegment last = (ListSegment) Lists.lastOrNull(list);
                if (last != null) {
                    num = last.groupId;
                }
                List f = source.collectMatches(num);
                // When a group id exists and matches were found, the first match is replaced by a
                // segment with the same index that carries that group id.
                if (num != null && !f.isEmpty()) {
                    ListSegment first = (ListSegment) Lists.first(f);
                    List rest = Lists.drop(1, f);
                    int i3 = first.index;
                    f = Lists.plus(ChannelUtils.listOf(new ListSegment(i3, null, num)), rest);
                }
                // The result joins the existing segments with the matches and records whether the
                // source still has pending items.
                return new SegmentList(Lists.plus(list, f), source.hasPendingItems());
            }
            case 16: {
                MessageTarget target = (MessageTarget) this.field1;
                ServerClient client = (ServerClient) this.field2;
                String str2 = (String) this.field3;
                NotificationHandler registry = AppState.eventProcessor;
                ServerStateTracker tracker = AppState.channelRegistry;
                Collection collection = tracker.clients.values();
                Iterator iterator = collection.iterator();
                Object found;
                ClientInfo candidate;
                // Linear search for a client with the target's uid that is not the own client;
                // found stays null when no client matches.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    candidate = (ClientInfo) found;
                } while (!candidate.uniqueId.equals(((UserIdentity) target).uid) || candidate.id == tracker.ownClientId);
                ClientInfo pointerState = (ClientInfo) found;
                // With no matching client, the UI state gets a message that names the target from
                // the channel names, or a generic message when the name is unknown. The
                // compareAndSet loop rebuilds the message and the copy until the update goes
                // through with no concurrent change.
                if (pointerState == null) {
                    MutableStateFlow state = AppState.state;
                    Object value6;
                    UiState channelResolver;
                    String message;
                    do {
                        value6 = state.getValue();
                        channelResolver = (UiState) value6;
                        String str3 = (String) registry.channelNames.get(((UserIdentity) target).uid);
                        message = null;
                        if (str3 != null) {
                            Context app = AppState.appContext;
                            // A missing app context throws through throwUninitialized.
                            if (app == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            message = app.getString(R.string.private_left, str3);
                        }
                        if (message == null) {
                            Context app = AppState.appContext;
                            if (app == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            message = app.getString(R.string.private_left_unknown);
                        }
                    } while (!state.compareAndSet(value6,
                            UiState.copy(channelResolver, null, message, null, null, 0, 0, null, null, false, false, null, null, null,
                            null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false,
                            null, 0, null, null, false, null, null, null, -3, 63)));
                } else {
                    int i5 = pointerState.id;
                    String targetUuid = ((UserIdentity) target).uid;
                    CommandDeque commandDeque = registry.pendingTargets;
                    // The pair of client id and uid is queued before the command is sent.
                    commandDeque.addLast(new Pair(Integer.valueOf(i5), targetUuid));
                    // Keep only the 20 most recent targets.
                    while (commandDeque.size() > 20) {
                        commandDeque.removeFirst();
                    }
                    Map empty = CommandCodec.defaults;
                    // Encodes a sendtextmessage command with target mode 1, the matching client id
                    // and the message text, and sends it asynchronously.
                    client.sendCommandAsync(CommandCodec.encode("sendtextmessage", new Pair[]{new Pair("targetmode", 1), new Pair("target", Integer.valueOf(i5)), new Pair("msg", str2)}));
                }
                return Unit.INSTANCE;
            }
            case 17:
                ((ActionCallback2) this.field1).invoke(((ModifierState) this.field2).transform((String) ((MutableState) this.field3).getValue()));
                return Unit.INSTANCE;
            default: {
                View view = (ComposeView) this.field1;
                // Removes the attach listener from the view and the field3 listener from the
                // view's lookup.
                view.removeOnAttachStateChangeListener((AttachListener) this.field2);
                NodeLookup.of(view).listeners.remove((ExceptionHelper) this.field3);
                return Unit.INSTANCE;
            }
        }
    }
}
