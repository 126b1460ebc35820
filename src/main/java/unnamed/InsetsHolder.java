/*
 * Per-view window insets state. forView keeps one holder per View in a weak map, and current
 * fetches it for a composition's host view and attaches it once per remembered slot. The first
 * attach installs this object as the view's insets listener, attach-state listener and animation
 * callback. onApplyWindowInsets brings the entries up to date through update. During an IME
 * animation it leaves the IME type to onApplyInsets, which runs each frame, and parks the latest
 * insets in savedInsets until onEnd applies them to every entry.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;
import java.util.WeakHashMap;

/**
 * The window insets of one host view, one observable InsetsEntry for each inset type. While
 * some user holds it (accessCount above 0) it listens to the view's insets and insets
 * animations and keeps the entries up to date; during an IME animation the entries follow the
 * animation frame by frame and take the final insets when it ends.
 */
public final class InsetsHolder extends InsetsAnimationCallback implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    /** The holder of each view, so the nodes of one view share it. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    /**
     * Each entry pairs a type mask with a name, and update brings all of them up to date from one
     * set of insets.
     */
    public final InsetsEntry statusBars = new InsetsEntry(TypeMasks.STATUS_BARS, "statusBars");
    public final InsetsEntry navigationBars = new InsetsEntry(TypeMasks.NAVIGATION_BARS, "navigationBars");
    public final InsetsEntry captionBar = new InsetsEntry(TypeMasks.CAPTION_BAR, "captionBar");
    public final InsetsEntry ime = new InsetsEntry(TypeMasks.IME, "ime");
    public final InsetsEntry systemGestures = new InsetsEntry(TypeMasks.SYSTEM_GESTURES, "systemGestures");
    public final InsetsEntry mandatorySystemGestures = new InsetsEntry(TypeMasks.MANDATORY_SYSTEM_GESTURES, "mandatorySystemGestures");
    public final InsetsEntry tappableElement = new InsetsEntry(TypeMasks.TAPPABLE_ELEMENT, "tappableElement");
    public final InsetsEntry displayCutout = new InsetsEntry(TypeMasks.DISPLAY_CUTOUT, "displayCutout");
    /** The status, navigation and caption bars together. */
    public final InsetsEntry systemInsets = new InsetsEntry(TypeMasks.STATUS_BARS | TypeMasks.NAVIGATION_BARS | TypeMasks.CAPTION_BAR, "systemBars");
    /** Where drawing is safe: the system bars, the display cutout and the keyboard. */
    public final InsetsEntry safeDrawing = new InsetsEntry(TypeMasks.STATUS_BARS | TypeMasks.NAVIGATION_BARS | TypeMasks.CAPTION_BAR | TypeMasks.IME
            | TypeMasks.DISPLAY_CUTOUT, "safeDrawing");

    /** How many users hold this holder. */
    public int accessCount;
    /** Asks for the insets again when the view is attached. */
    public final View.OnAttachStateChangeListener attachListener = this;
    /** Whether an IME animation runs; the insets it ends with wait in savedInsets. */
    public boolean animating;
    public er2 savedInsets;

    public InsetsHolder() {
        super(1);
    }

    /** The holder of view, made on first use. */
    public static InsetsHolder forView(View view) {
        // The lookup runs inside a lock on the map, so two threads asking for the same view get
        // one holder. The weak keys let an entry go once its view is collected.
        synchronized (viewMap) {
            InsetsHolder holder = (InsetsHolder) viewMap.get(view);
            if (holder == null) {
                holder = new InsetsHolder();
                viewMap.put(view, holder);
            }
            return holder;
        }
    }

    /**
     * The holder of the view hosting composer's composition, held (attached) once for that
     * composition.
     */
    public static InsetsHolder current(Composer composer) {
        LayoutNode root = ((LayoutNodeApplier) composer.applier).root;
        View view = root.ownerView;
        if (view == null) {
            throw new IllegalStateException("The composition is not hosted in a view");
        }
        InsetsHolder holder = forView(view);
        // The remembered slot shows whether this spot in the composition already attached this
        // holder. Attaching only on a change keeps recomposition from raising accessCount again.
        Object remembered = composer.rememberedValue();
        if (remembered != holder) {
            holder.attach(view);
            composer.updateRememberedValue(holder);
        }
        return holder;
    }

    /** Holds this holder for view, listening to the view's insets while it is held. */
    public void attach(View view) {
        // Listeners are installed only by the first hold, and later holds just add to the count.
        if (accessCount == 0) {
            InsetsListeners.setListener(view, this);
            // Insets can only be requested from an attached view. Otherwise, the attach listener
            // requests them when the view attaches.
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(attachListener);
            AnimationCallbacks.setCallback(view, this);
        }
        accessCount++;
    }

    /** Brings every entry to the insets of the types in typeMask; 0 means every type. */
    public void update(er2 insets, int typeMask) {
        statusBars.update(insets, typeMask);
        navigationBars.update(insets, typeMask);
        captionBar.update(insets, typeMask);
        ime.update(insets, typeMask);
        systemGestures.update(insets, typeMask);
        mandatorySystemGestures.update(insets, typeMask);
        tappableElement.update(insets, typeMask);
        displayCutout.update(insets, typeMask);
        systemInsets.update(insets, typeMask);
        safeDrawing.update(insets, typeMask);
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        er2 compat = er2.c(insets, view);
        if (animating) {
            // The IME entries follow the animation; the rest are brought up to date now.
            savedInsets = compat;
            update(compat, ~TypeMasks.IME);
        } else {
            update(compat, 0);
        }
        // Returns the platform insets unchanged once the entries are updated.
        return insets;
    }

    @Override
    public void onPrepare(TweenState animation) {
        // Only an animation with the IME type starts tracking, and other animations leave the
        // entries to onApplyWindowInsets.
        if ((animation.getId() & TypeMasks.toMask(TypeMasks.IME)) != 0) {
            animating = true;
        }
    }

    @Override
    public er2 onApplyInsets(er2 insets, List runningAnimations) {
        if (animating) {
            // Each frame brings only the IME-typed entries to the animated insets.
            update(insets, TypeMasks.IME);
        }
        return insets;
    }

    @Override
    public InsetsPair onProgress(TweenState animation, InsetsPair insets) {
        // The bounds pass through unchanged.
        return insets;
    }

    @Override
    public void onEnd(TweenState animation) {
        // The IME type is checked again, so another animation ending does not stop IME tracking.
        if (animating && (animation.getId() & TypeMasks.toMask(TypeMasks.IME)) != 0) {
            animating = false;
            er2 saved = savedInsets;
            savedInsets = null;
            // savedInsets is null when no window insets arrived during the animation. The entries
            // then keep the last animated values.
            if (saved != null) {
                update(saved, 0);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Covers the case where attach ran before the view was attached to a window.
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
