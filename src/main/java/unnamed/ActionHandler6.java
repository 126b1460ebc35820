/*
 * Bundles many small callbacks into one ActionCallback2: the byte tag given at construction picks
 * the branch of invoke, and the captured object is cast to whatever type that branch needs. Each
 * call receives one argument, which the branch casts in turn. Branches that act only for their
 * side effects return Unit.a, while others return a boolean, a float, a new DisposeCallback or a
 * copied state. Tags 0 to 28 each have their own branch, and any other value falls through to the
 * default, which copies a CallState. A tag and a captured object that do not match fail with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;

import app.shengqiao.ts.debug.R;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ActionHandler6 implements ActionCallback2 {
    /**
     * Selects the branch of invoke; it is fixed at construction, so one instance always runs the
     * same callback.
     */
    public final byte DEFAULT_VALUE;
    /**
     * The captured object that each branch casts to its own type, for example a Lock for tag 9 or
     * a Dialog for tag 8.
     */
    public final Object element;

    /**
     * General constructor: b must be a tag whose branch expects the type of obj, otherwise the
     * cast fails inside invoke.
     */
    public ActionHandler6(Object obj, byte b) {
        this.DEFAULT_VALUE = b;
        this.element = obj;
    }

    /**
     * Shortcut for the unlock callback: the tag is fixed to 9 and source is not stored.
     */
    public ActionHandler6(Lock mutex, Object source) {
        this.DEFAULT_VALUE = 9;
        this.element = mutex;
    }

    @Override
    public final Object invoke(Object arg) {
        Object captured = this.element;
        switch (this.DEFAULT_VALUE) {
            case 0:
                {
                    vr0 owner = (vr0) captured;
                    cd1 request = (cd1) arg;
                    // The input connection is closed first and the field cleared, so a later call
                    // with the same request does not close it a second time.
                    InputSessionHandle connection = request.b;
                    if (connection != null) {
                        connection.closeConnection();
                        request.b = null;
                    }
                    ObjectVector requests = owner.d;
                    Object[] content = requests.content;
                    int size = requests.size;
                    // Linear search for the first element equal to request under
                    // EqualsUtil.areEqual; index ends at -1 when nothing matches, and then nothing
                    // is removed.
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (EqualsUtil.areEqual(content[index], request)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        requests.removeAt(index);
                    }
                    // owner.b is read only when the vector is empty after the removal; with three
                    // requests, the first two removals skip it.
                    if (requests.size == 0) {
                        owner.b.getValue();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    // Tags 7 and 9 make DisposeCallback run different branches over the same
                    // Disposable; arg is ignored in both cases.
                    Disposable state = (Disposable) captured;
                    return new DisposeCallback(state, (byte) 7);
                }
            case 2:
                {
                    Disposable state = (Disposable) captured;
                    return new DisposeCallback(state, (byte) 9);
                }
            // Returns the captured object whatever the argument is; arg is only cast and
            // null-checked, so a non-Integer or a null throws instead.
            case 3:
                {
                    ((Integer) arg).getClass();
                    return captured;
                }
            case 4:
                {
                    cz0 state = (cz0) captured;
                    // The sign of the argument is flipped on entry and flipped back on return, so
                    // the caller sees the result in its own direction.
                    float delta = -(Float) arg;
                    float consumed = 0.0F;
                    // A negative delta is accepted only when state.c() is true and a positive one
                    // only when state.a() is true; a rejected delta returns 0 and leaves the state
                    // untouched, and a zero delta always passes.
                    if ((!(delta < 0.0F) || state.c()) && (!(delta > 0.0F) || state.a())) {
                        // state.h must be within 0.5 of zero on entry; a larger leftover goes to
                        // Checks.illegalState.
                        if (!(Math.abs(state.h) <= 0.5F)) {
                            Checks.illegalState("entered drag with non-zero pending scroll");
                        }
                        state.d = true;
                        // The delta is added to state.h first, and only a total above 0.5 in
                        // magnitude becomes whole steps; for example, h = 0.2 and delta = -1.6
                        // give h = -1.4 and steps = Math.round(-1.4) = -1.
                        if (Math.abs(state.h += delta) > 0.5F) {
                            float pending = state.h;
                            int steps = Math.round(pending);
                            vy0 next = null;
                            // The move is applied to the value from state.f and, if state.c is
                            // set, to state.c with the same step count; next is non-null only when
                            // the first move succeeds and either state.c is null or its shift also
                            // succeeds.
                            vy0 moved = ((vy0) state.f.getValue()).f(steps, !state.b);
                            if (moved != null) {
                                vy0 previous = state.c;
                                if (previous != null) {
                                    vy0 shifted = previous.f(steps, true);
                                    if (shifted != null) {
                                        state.c = shifted;
                                        next = moved;
                                    }
                                } else {
                                    next = moved;
                                }
                            } else {
                                next = moved;
                            }
                            if (next != null) {
                                state.g(next, state.b, true);
                                state.w.setValue(Unit.a);
                                // pending minus the current state.h is how far state.h moved
                                // during the calls above; it is 0 when they leave state.h as it
                                // was.
                                state.k(pending - state.h, next);
                            } else {
                                // Without a valid move, the node held in state.l, if any, is asked
                                // to remeasure, and state.j() supplies the value passed to
                                // state.k.
                                LayoutNode animation = state.l;
                                if (animation != null) {
                                    animation.requestRemeasure();
                                }
                                state.k(pending - state.h, state.j());
                            }
                        }
                        // whatever is still pending is handed back instead of consumed
                        if (!(Math.abs(state.h) <= 0.5F)) {
                            // With h = -1.4 still pending and delta = -1.6, delta becomes -0.2,
                            // and the caller gets 0.2 back as consumed.
                            delta -= state.h;
                            state.h = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 5:
                {
                    SaveableStateRegistry registry = (SaveableStateRegistry) captured;
                    // A missing registry means every value counts as saveable; case 16 applies the
                    // same rule to the registry held by a SessionHolder.
                    return registry != null ? registry.canBeSaved(arg) : true;
                }
            case 6:
                {
                    MicCapture capture = (MicCapture) captured;
                    byte[] buffer = (byte[]) arg;
                    // The buffer passed to invoke goes as is to the capture's state consumer, with
                    // no copy made at this point.
                    capture.captureState.accept(buffer);
                    return Unit.a;
                }
            case 7:
                {
                    ReadableState animatable = (ReadableState) captured;
                    LayerProperties scope = (LayerProperties) arg;
                    // The animatable is read once, so both g71 calls see the same value; a zero
                    // denominator falls back to a factor of 1.0 rather than dividing.
                    float value = ((Number) animatable.getValue()).floatValue();
                    float numerator = g71.d(scope, value);
                    float denominator = g71.e(scope, value);
                    scope.k(denominator != 0.0F ? numerator / denominator : 1.0F);
                    scope.p(g71.a);
                    return Unit.a;
                }
            case 8:
                {
                    Dialog dialog = (Dialog) captured;
                    // The dialog is shown as soon as this runs, and the returned DisposeCallback
                    // with tag 10 is handed the same dialog.
                    dialog.show();
                    return new DisposeCallback(dialog, (byte) 10);
                }
            case 9:
                {
                    Lock mutex = (Lock) captured;
                    // Releases the captured lock, passing null as the owner argument.
                    mutex.unlock(null);
                    return Unit.a;
                }
            // Stores the high 32 bits of the packed size as an int; for packed = (100L << 32) |
            // 50, the stored value is 100.
            case 10:
                ((ParcelableInteger) captured).setIntValue((int) (((SizeValue) arg).packed >> 32));
                return Unit.a;
            case 11:
                ((ObjectVector) captured).add((ComposeModifier) arg);
                // Adds each modifier to the vector and always answers TRUE.
                return Boolean.TRUE;
            case 12:
                {
                    // The result of the holder's d() must be a TouchInteropFilter; the raw
                    // MotionEvent is passed to its touch handler unchanged.
                    PointerInputModifier holder = (PointerInputModifier) captured;
                    MotionEvent event = (MotionEvent) arg;
                    ((TouchInteropFilter) holder.d()).touchHandler.invoke(event);
                    return Unit.a;
                }
            case 13:
                ((Channel) captured).trySend(arg);
                return Unit.a;
            case 14:
                {
                    Recomposer recomposer = (Recomposer) captured;
                    Throwable cause = (Throwable) arg;
                    // The shutdown exception carries arg as its cause, so a failure of the effect
                    // job can be traced from whatever observes the cancellation.
                    CancellationException shutdown = new CancellationException("Recomposer effect job completed");
                    shutdown.initCause(cause);
                    // Everything below runs under stateLock, so the flow update and the job
                    // cancellation happen together. With a running job, the recomposer moves to
                    // ShuttingDown, cancels the job, drops its work continuation and leaves the
                    // rest to the CapturedLambda registered for completion; without one, it
                    // records closeCause and goes straight to ShutDown.
                    synchronized (recomposer.stateLock) {
                        Job job = recomposer.runnerJob;
                        if (job != null) {
                            MutableStateFlow stateFlow = recomposer.stateFlow;
                            stateFlow.updateState(null, WorkerState.ShuttingDown);
                            job.cancel(shutdown);
                            recomposer.workContinuation = null;
                            job.invokeOnCompletion(new CapturedLambda(recomposer, cause, (byte) 4));
                        } else {
                            recomposer.closeCause = shutdown;
                            MutableStateFlow stateFlow = recomposer.stateFlow;
                            stateFlow.updateState(null, WorkerState.ShutDown);
                        }
                    }
                    return Unit.a;
                }
            case 15:
                ((InputSessionHandle) captured).addEdit((EditOperation) arg);
                return Unit.a;
            case 16:
                {
                    SaveableStateRegistry registry = ((SessionHolder) captured).registry;
                    return registry != null ? registry.canBeSaved(arg) : true;
                }
            case 17:
                {
                    VerticalScrollState state = (VerticalScrollState) captured;
                    float delta = (Float) arg;
                    MutableState value = state.value;
                    // The fraction carried from earlier calls is added before clamping to
                    // 0..maxValue; for value 10, accumulator 0.3 and delta 5.4, the target 15.7 is
                    // in range, so value becomes 16, the accumulator becomes -0.3, and the full
                    // 5.4 is reported as used.
                    float newValue = state.getValue() + delta + state.accumulator;
                    float clamped = StateFactoryKt.coerceIn(newValue, 0.0F, state.maxValue);
                    boolean withinBounds = newValue == clamped;
                    float consumed = clamped - state.getValue();
                    int rounded = Math.round(consumed);
                    value.setValue(state.getValue() + rounded);
                    // the fraction lost by rounding is carried over to the next scroll
                    state.accumulator = consumed - rounded;
                    // Only a clamped scroll reports less than was asked: with maxValue 12 in the
                    // example above, the call stores 12 and returns 2.
                    return !withinBounds ? consumed : delta;
                }
            case 18:
                {
                    xy1 state = (xy1) captured;
                    ld1 offset = (ld1) arg;
                    long result = state.d(state.k, offset.a, state.j);
                    return new ld1(result);
                }
            case 19:
                {
                    SingleSelectionLayout handler = (SingleSelectionLayout) captured;
                    PointerChange change = (PointerChange) arg;
                    long position = change.position;
                    boolean handled = false;
                    TextFieldSelectionController manager = (TextFieldSelectionController) handler.owner;
                    // Dragging applies only to an editable, non-empty field whose state has a
                    // layout; otherwise the change is left unconsumed.
                    if (manager.editable && manager.getFieldValue().getText().length() != 0) {
                        LegacyTextFieldState fieldState = manager.state;
                        if (fieldState != null && fieldState.getLayoutHolder() != null) {
                            // Extends the selection by characters: TaggedPolicy.spacingTag11 is the adjustment None.
                            handler.dragTo(manager.getFieldValue(), position, false, TaggedPolicy.spacingTag11);
                            handled = true;
                        }
                    }
                    if (handled) {
                        change.consume();
                    }
                    return Unit.a;
                }
            case 20:
                {
                    TraversalIndexNode node = (TraversalIndexNode) captured;
                    m02.g((SemanticsReceiver) arg, node.a);
                    return Unit.a;
                }
            case 21:
                {
                    // Adds the state's current Float to the list and always answers true.
                    ReadableState state = (ReadableState) captured;
                    ((List) arg).add((Float) state.getValue());
                    return true;
                }
            case 22:
                {
                    ValueProvider provider = (ValueProvider) captured;
                    return provider.getValue();
                }
            case 23:
                {
                    ClientInfo contact = (ClientInfo) captured;
                    float volume = (Float) arg;
                    AppState app = AppState.instance;
                    String uid = contact.uniqueId;
                    // An empty uniqueId makes the whole update a no-op.
                    if (uid.length() != 0) {
                        // Volumes are clamped to 0..2, so a request of 3.5 is stored as 2.0.
                        float clamped = StateFactoryKt.coerceIn(volume, 0.0F, 2.0F);
                        MutableStateFlow stateFlow = AppState.state;
                        Object current;
                        UiState uiState;
                        Map volumes;
                        // Compare-and-set loop: the map is rebuilt from the state read in the same
                        // pass, and if another writer changes the flow in between, the loop
                        // repeats with the new state.
                        do {
                            current = stateFlow.getValue();
                            uiState = (UiState) current;
                            Map previous = uiState.volumes;
                            Float boxed = clamped;
                            // An empty map becomes an immutable single-entry map; otherwise a
                            // LinkedHashMap copy keeps the existing order and replaces or appends
                            // this uid.
                            if (previous.isEmpty()) {
                                volumes = Collections.singletonMap(uid, boxed);
                            } else {
                                AbstractMap updated = new LinkedHashMap<>(previous);
                                updated.put(uid, boxed);
                                volumes = updated;
                            }
                        } while (!stateFlow.compareAndSet(current,
                                UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null,
                                null, null, null, 0, 0, volumes, null, false, false, null, 0L, false, null, false, 0,
                                false, null, 0, null, null, false, null, null, null, -262145, 63)));
                        // Persistence is skipped when no app context is set, but the in-memory
                        // state and the channel update still happen.
                        Context context = AppState.appContext;
                        if (context != null) {
                            context.getSharedPreferences("settings", 0);
                            RegexUtil.openSecure(context);
                            SharedPreferences.Editor editor = context.getSharedPreferences("volumes", 0).edit();
                            // the default volume is not stored
                            if (clamped == 1.0F) {
                                editor.remove(uid);
                            } else {
                                editor.putFloat(uid, clamped);
                            }
                            // apply() writes asynchronously, so this returns before the
                            // preferences reach storage.
                            editor.apply();
                        }
                        AppState.sendChannelUpdate();
                    }
                    return Unit.a;
                }
            case 24:
                {
                    ContextHolder holder = (ContextHolder) captured;
                    Uri uri = (Uri) arg;
                    // Nothing happens for a null Uri, without a server connection or without a
                    // voice session; the status text is set only when all three are present.
                    if (uri != null) {
                        AppState app = AppState.instance;
                        Context context = holder.context;
                        ServerClient client = AppState.connection;
                        if (client != null) {
                            ChannelRef session = AppState.voiceSession;
                            if (session != null) {
                                MutableStateFlow stateFlow = AppState.state;
                                Object current;
                                UiState uiState;
                                Context appContext;
                                do {
                                    current = stateFlow.getValue();
                                    uiState = (UiState) current;
                                    appContext = AppState.appContext;
                                    // Inside the retry loop, a missing app context throws at once,
                                    // before any state is changed.
                                    if (appContext == null) {
                                        EqualsUtil.throwUninitialized("app");
                                        throw null;
                                    }
                                } while (!stateFlow.compareAndSet(current,
                                        UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false,
                                        null, null, null, null, null, 0, 0, null, null, false, false, null, 0L, false,
                                        null, false, 0, false, appContext.getString(R.string.avatar_uploading), 0,
                                        null, null, false, null, null, null, -536870913, 63)));
                                // The upload runs on the audio executor with the holder's context,
                                // the chosen Uri, and the session and client read above, all
                                // passed in at this point.
                                AppState.audioExecutor.execute(new AvatarUploadTask(context, uri, session, client));
                            }
                        }
                    }
                    return Unit.a;
                }
            case 25:
                {
                    a42 params = (a42) captured;
                    LayerProperties scope = (LayerProperties) arg;
                    float scale = params.b;
                    // Only the first value is scaled by the layer's density; the other four are
                    // copied as given.
                    scope.l(scope.x.getDensity() * scale);
                    scope.m(params.c);
                    scope.g(params.d);
                    scope.e(params.e);
                    scope.o(params.f);
                    return Unit.a;
                }
            case 26:
                {
                    v42 layer = (v42) captured;
                    LayerProperties scope = (LayerProperties) arg;
                    // Properties set through methods are applied unconditionally, while each
                    // directly written field is written, and its bit set, only when its value
                    // differs, so an unchanged layer adds no bits through those fields.
                    scope.j(layer.s);
                    scope.k(layer.t);
                    scope.c(layer.u);
                    scope.q(layer.v);
                    scope.r(layer.w);
                    scope.l(layer.x);
                    // changed properties are recorded in the bit mask
                    if (scope.n != layer.y) {
                        scope.e |= 0x100;
                        scope.n = layer.y;
                    }
                    if (scope.o != layer.z) {
                        scope.e |= 0x200;
                        scope.o = layer.z;
                    }
                    scope.i(layer.A);
                    if (scope.q != layer.B) {
                        scope.e |= 0x800;
                        scope.q = layer.B;
                    }
                    scope.p(layer.C);
                    scope.m(layer.D);
                    scope.g(layer.E);
                    scope.e(layer.F);
                    scope.o(layer.G);
                    if (scope.u != layer.H) {
                        scope.e |= 0x8000;
                        scope.u = layer.H;
                    }
                    if (scope.A != layer.I) {
                        scope.e |= 0x80000;
                        scope.A = layer.I;
                    }
                    // Object-valued properties are compared with EqualsUtil.areEqual rather than
                    // with a primitive comparison.
                    if (!EqualsUtil.areEqual(scope.z, layer.J)) {
                        scope.e |= 0x40000;
                        scope.z = layer.J;
                    }
                    if (!EqualsUtil.areEqual(scope.w, layer.K)) {
                        scope.e |= 0x100000;
                        scope.w = layer.K;
                    }
                    return Unit.a;
                }
            case 27:
                {
                    SingleSubscriptionManager manager = (SingleSubscriptionManager) captured;
                    Resumable subscription = manager.subscription;
                    if (!EqualsUtil.areEqual(manager.subscription, subscription)) {
                        Checks.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    Snapshot watchSet = manager.snapshotTail;
                    Object sole = manager.currentSnapshot;
                    // The first watched object is kept alone in currentSnapshot; a second one
                    // moves both into a new Snapshot and clears the single slot, and after that
                    // every object is added to the set. This code never leaves both
                    // currentSnapshot and snapshotTail set, and the else branch checks this.
                    if (watchSet == null) {
                        if (sole == null) {
                            manager.currentSnapshot = arg;
                        } else {
                            Snapshot empty = SnapshotDefaults.initial;
                            Snapshot set = new Snapshot();
                            set.a(sole);
                            set.a(arg);
                            manager.snapshotTail = set;
                            manager.currentSnapshot = null;
                        }
                    } else {
                        if (sole != null) {
                            Checks.illegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.a(arg);
                    }
                    return Unit.a;
                }
            case 28:
                {
                    b72 observer = (b72) captured;
                    // The whole recording runs under observer.g; a new c91 is made only while
                    // scopeMap.c is null, is stored there and passed to scopeMap.f.m with the
                    // current scope, and then scopeMap.b receives arg with the token, the scope
                    // and that c91.
                    synchronized (observer.g) {
                        a72 scopeMap = observer.i;
                        Object currentScope = scopeMap.b;
                        int token = scopeMap.d;
                        c91 recorded = scopeMap.c;
                        if (recorded == null) {
                            recorded = new c91();
                            scopeMap.c = recorded;
                            scopeMap.f.m(currentScope, recorded);
                        }
                        scopeMap.b(arg, token, currentScope, recorded);
                    }
                    return Unit.a;
                }
            default:
                {
                    DualCameraCapturer config = (DualCameraCapturer) captured;
                    CallState call = (CallState) arg;
                    // Returns a new CallState built from arg, with config.frontFacing passed in.
                    return CallState.copy(call, 0, null, null, null, false, null, false, false, false, false,
                            config.frontFacing, false, false, 0, 0, 0.0F, 0, null, null, false, 1047551);
                }
        }
    }
}
