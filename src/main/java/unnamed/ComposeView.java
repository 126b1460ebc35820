/*
 * Hosts a composition inside an Android ViewGroup: the first setContent builds the Composer over
 * the root LayoutNode, attach and detach follow the window, and onMeasure and onLayout turn view
 * measure specs into root constraints and placement. dispatchDraw measures again a tree that
 * changed since layout, then draws it. Touches are hit-tested on ACTION_DOWN, the handlers found
 * stay the targets until the gesture ends, and each event becomes a Frame of per-pointer changes
 * built against the previous change of each id. Text input runs one suspend session at a time, and
 * its request object answers the input-method queries.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The Android view that hosts a composition: it owns the root layout node the composition emits
 * into, measures and places the tree in its own measure and layout passes, draws it, and sends
 * touches to the pointer handlers under them and key events to the key handlers.
 */
public class ComposeView extends ViewGroup {
    /** The compose views attached to a window, whose layout-bounds flag follows the debug setting. */
    public static final ObserverList pendingViews = new ObserverList();
    /** android.os.SystemProperties, once looked up. */
    public static Class systemPropertiesClass;
    /** The runnable SystemProperties.addChangeCallback was given, installed once for all compose views. */
    public static Runnable systemPropertyWatcher;
    /** android.os.SystemProperties.addChangeCallback, once looked up. */
    public static java.lang.reflect.Method addChangeCallbackMethod;
    /** Whether the window of this view has input focus. */
    public final MutableState flag = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    /** The last touch or hover event this view got, kept to resend a hover event after a layout change. */
    public MotionEvent lastMotionEvent;
    /** When a resend of the last hover event was last posted. */
    public long lastTapTime;
    /**
     * Runnable that resends the last hover event; the same object is also exposed as tapHandler.
     */
    public final Runnable tapRunnable = new HoverResend(this);
    /** The same resend, under the name the layout task flushes it by. */
    public final HoverResend tapHandler = (HoverResend) tapRunnable;
    /**
     * Root of the layout tree the composition emits into; its density, direction and measure
     * policy are set in the constructor, and it is attached and detached with the window.
     */
    public final LayoutNode root = new LayoutNode();
    /**
     * Read only when the first setContent creates the composition, so it must be set before that
     * call to take effect.
     */
    public Recomposer parentCompositionContext;
    /** The composition locals the content starts from: those of the composition that opened this view, or none. */
    public CompositionLocalMap parentLocals = CompositionLocalMap.EMPTY;
    /**
     * Created by the first setContent and kept after, so the locals it provides are the ones
     * captured by that first call.
     */
    public Composer composition;
    /** The lifecycle owner found up the view tree when the view was last attached. */
    public LifecycleHost lifecycleOwner;
    /** The pointer handlers the current gesture went down on. */
    private final ArrayList pointerTargets = new ArrayList();
    /**
     * The last PointerChange per pointer id, so each new change can carry the previous time,
     * position and pressed state; an id's entry leaves when that pointer goes up.
     */
    private final SparseArray lastChanges = new SparseArray();
    /** The coroutine of the text input session running now, or null. */
    private Job textInputSession;
    /** The input method session of the focused text field, which makes this view's input connections; null when none. */
    public TextInputSessionState textInputRequest;
    /** Whether the bounds of each layout node are drawn over the content ("Show layout bounds"). */
    private boolean showLayoutBounds;

    public ComposeView(Context context) {
        super(context);
        setWillNotDraw(false);
        // Lets the view take focus from touch, so key events and the input method can reach it.
        setFocusableInTouchMode(true);
        Configuration configuration = context.getResources().getConfiguration();
        // Density, font scale and layout direction are taken once from the context's resources
        // when the view is built.
        root.density = new DensityImpl(context.getResources().getDisplayMetrics().density, configuration.fontScale);
        root.layoutDirection = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        root.setMeasurePolicy(new RootMeasurePolicy());
        root.ownerView = this;
    }

    private final DragDropManager dragAndDropManager = new DragDropManager();

    public DragDropManager getDragAndDropManager() {
        return dragAndDropManager;
    }

    /** The recomposer the content is composed under; null picks the one of the main thread. */
    public void setParentCompositionContext(Recomposer recomposer) {
        this.parentCompositionContext = recomposer;
    }

    /** The lifecycle owner the context is or wraps, such as the activity; null when there is none. */
    private static StateOwner lifecycleOwnerOf(Context context) {
        // Unwraps ContextWrapper layers until one is a StateOwner; a wrapper around a StateOwner
        // context yields that inner context, and a chain that ends in a non-wrapper non-owner
        // yields null.
        while (!(context instanceof StateOwner) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof StateOwner ? (StateOwner) context : null;
    }

    /**
     * Composes content into the root node, replacing what was composed before. The content reads
     * the context, resources, this view, the density, the layout direction and the lifecycle owner
     * from the composition locals of ModifierKeys.
     */
    public void setContent(ComposableLambda content) {
        // Only the first call builds the composer; later calls keep its recomposer and locals and
        // only swap the content.
        if (composition == null) {
            Recomposer recomposer = parentCompositionContext != null ? parentCompositionContext : Recomposer.getInstance();
            // The six provided values sit on top of parentLocals, so they override the same keys
            // coming from the opening composition.
            composition = new Composer(new LayoutNodeApplier(root), recomposer, parentLocals.plus(new ProvidedValue[] {
                    new ProvidedValue(ModifierKeys.localContext, getContext()),
                    new ProvidedValue(ModifierKeys.RESOURCES, getResources()),
                    new ProvidedValue(ModifierKeys.localView, this),
                    new ProvidedValue(ModifierKeys.localDensity, root.density),
                    new ProvidedValue(ModifierKeys.localLayoutDirection, root.layoutDirection),
                    new ProvidedValue(ModifierKeys.localLifecycleOwner, lifecycleOwnerOf(getContext()))}));
        }
        composition.setContent(content);
        // Layout and a draw are requested so the new nodes get measured and shown.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up again on every attach.
        lifecycleOwner = ViewTreeLifecycleLookup.find(this);
        if (!root.attached) {
            root.attach();
        }
        // The layout-bounds setting is read on each attach; joining pendingViews keeps it
        // following the debug setting while attached, under the lock because the list is shared by
        // all compose views.
        showLayoutBounds = LayoutDebug.isShowLayoutBoundsEnabled();
        synchronized (pendingViews) {
            pendingViews.add(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded like attach, so a root already detached is not detached twice.
        if (root.attached) {
            root.detach();
        }
        synchronized (pendingViews) {
            pendingViews.remove(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Held in state so composables that read it recompose when window focus changes.
        flag.setValue(hasWindowFocus);
    }

    public Configuration getConfiguration() {
        return getResources().getConfiguration();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // The previous copy is recycled and a fresh copy kept, because the framework may reuse
        // event after this returns.
        if (lastMotionEvent != null) {
            lastMotionEvent.recycle();
        }
        lastMotionEvent = MotionEvent.obtain(event);
        return super.onGenericMotionEvent(event);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    public void setShowLayoutBounds(boolean showLayoutBounds) {
        this.showLayoutBounds = showLayoutBounds;
    }

    /**
     * Lower bound: the spec size only for EXACTLY; AT_MOST and UNSPECIFIED allow zero.
     */
    private static int min(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : 0;
    }

    /**
     * Upper bound: unbounded for UNSPECIFIED, else the spec size; e.g. AT_MOST 500 gives 0..500,
     * and EXACTLY 500 gives 500..500.
     */
    private static int max(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Constraints.INFINITY : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long constraints = Constraints.create(min(widthMeasureSpec), max(widthMeasureSpec), min(heightMeasureSpec), max(heightMeasureSpec));
        // Measures the root under these constraints; the root's resulting width and height become
        // the view's size.
        root.toDpSize(constraints);
        setMeasuredDimension(root.width, root.height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The root always sits at the view's own top-left, since drawing happens in view
        // coordinates.
        root.placeAt(0, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (root.measurePending) {
            // The tree changed since the last layout pass: measure and place it again first.
            root.toDpSize(Constraints.fixed(getWidth(), getHeight()));
            root.placeAt(0, 0);
        }
        // The tree is drawn first, then any child Android views over it, then the debug outlines
        // over everything.
        root.draw(canvas);
        super.dispatchDraw(canvas);
        if (showLayoutBounds) {
            // A new paint is made per frame, only while outlines are shown.
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0F);
            paint.setColor(Color.MAGENTA);
            drawLayoutBounds(canvas, root, 0, 0, paint);
        }
    }

    /** Outlines node, whose top-left corner is at (left, top), and its placed children. */
    private static void drawLayoutBounds(Canvas canvas, LayoutNode node, int left, int top, Paint paint) {
        // Inset by half the 1 px stroke so the outline falls inside the node: a 100×40 node at (0,
        // 0) is stroked from 0.5 to 99.5 across and 0.5 to 39.5 down.
        canvas.drawRect(left + 0.5F, top + 0.5F, left + node.width - 0.5F, top + node.height - 0.5F, paint);
        for (int i = 0; i < node.children.size; i++) {
            LayoutNode child = (LayoutNode) node.children.content[i];
            // Unplaced children are skipped with their whole subtree; child positions are relative
            // to the parent, so offsets add up on the way down.
            if (child.placed) {
                drawLayoutBounds(canvas, child, left + child.x, top + child.y, paint);
            }
        }
    }

    /**
     * Turns event into a Frame of the changes of all its pointers and sends it to the pointer
     * handlers the gesture went down on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lastMotionEvent != null) {
            lastMotionEvent.recycle();
        }
        lastMotionEvent = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        // A new gesture drops the old targets and pointer history; the handlers under the first
        // pointer stay the targets for the whole gesture, later pointers included.
        if (action == MotionEvent.ACTION_DOWN) {
            pointerTargets.clear();
            lastChanges.clear();
            root.hitTest(DrawScope.pack(event.getX(), event.getY()), pointerTargets);
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel halts every target and returns before any frame is built.
            for (int i = 0; i < pointerTargets.size(); i++) {
                ((Playable) pointerTargets.get(i)).halt();
            }
            pointerTargets.clear();
            lastChanges.clear();
            return true;
        }
        ArrayList changes = new ArrayList(event.getPointerCount());
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            // A pointer is up on ACTION_UP, or on ACTION_POINTER_UP only for the pointer at the
            // action index; all others stay down.
            boolean up = action == MotionEvent.ACTION_UP || (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
            long position = DrawScope.pack(event.getX(i), event.getY(i));
            PointerChange last = (PointerChange) lastChanges.get(id);
            // Previous time, position and pressed flag come from this id's last change; on first
            // sight they default to this event's time and position and to not pressed.
            PointerChange change = new PointerChange(id, event.getEventTime(), position, !up, event.getPressure(i),
                    last != null ? last.uptimeMillis : event.getEventTime(), last != null ? last.position : position,
                    last != null && last.pressed, false, 1, 0L, 1.0F, position);
            changes.add(change);
            // An up pointer is forgotten, so a reused id starts fresh.
            if (up) {
                lastChanges.remove(id);
            } else {
                lastChanges.put(id, change);
            }
        }
        // Whether the gesture had targets is decided before dispatch and becomes the result.
        boolean handled = !pointerTargets.isEmpty();
        LayoutNode.dispatchToHandlers(new Frame(changes, event), pointerTargets);
        // Targets survive ACTION_POINTER_UP and are dropped only when the last pointer lifts.
        if (action == MotionEvent.ACTION_UP) {
            pointerTargets.clear();
        }
        return handled;
    }

    /**
     * Runs session, a suspend lambda, as this view's only text input session: a session started
     * before is cancelled first. The call never returns normally; it ends with the session's
     * failure or cancellation.
     */
    public Object handleSuspend(Object session, Continuation continuation) {
        SuspendContinuation3 frame;
        // A frame whose label has the sign bit set is this call's own frame being resumed;
        // clearing the bit leaves the step to resume at. Any other continuation is wrapped in a
        // fresh frame.
        if (continuation instanceof SuspendContinuation3 && (((SuspendContinuation3) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation3) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation3(this, (ContinuationBase) continuation);
        }
        switch (frame.label) {
            case 0: {
                ComposerUtils.throwOnFailure(frame.result);
                ContinuationResumer coroutine = new ContinuationResumer(frame, frame.getContext());
                Job previous;
                // Swapping under the view's lock means each new session takes over exactly the one
                // stored before it.
                synchronized (this) {
                    previous = textInputSession;
                    textInputSession = coroutine;
                }
                if (previous != null) {
                    // The old session is cancelled outside the lock, after the new one is already
                    // stored.
                    previous.cancel(null);
                }
                // Set before starting, so a later resume lands in case 1.
                frame.label = 1;
                coroutine.start((SuspendLambda) session);
                // Decision 0 -> 1 marks the caller as suspended; 2 means the session already ended.
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(coroutine, ContinuationResumer.decisionOffset, 0, 1)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // Reached when the session already finished: its final state is thrown as its
                // failure or cancellation.
                ComposerUtils.throwOnFailure(MutableSharedFlowKt.recoverResult(coroutine.getState()));
                break;
            }
            case 1:
                // Resumed after suspending: the session's outcome is thrown if it is a failure.
                ComposerUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        throw new IllegalStateException("A text input session must not end normally");
    }

    /**
     * Brings the window insets its composition reads up to insets, as an insets animation moves
     * them, and passes them on unchanged.
     */
    public er2 dispatchInsets(er2 insets) {
        InsetsHolder.forView(this).update(insets, 0);
        return insets;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // The input method treats this view as an editor only while a text field's session is set.
        return textInputRequest != null;
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo outAttrs) {
        TextInputSessionState request = textInputRequest;
        // With no session the framework gets no input connection.
        return request != null ? request.createInputConnection(outAttrs) : null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The compose tree sees the key first; the view's default handling runs only when no
        // compose handler consumed it.
        return root.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
