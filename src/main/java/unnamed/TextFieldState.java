/*
 * Drives a platform android.widget.Magnifier from a layout node. onAttach opens a channel and
 * launches a CenterUpdater coroutine, and dispatch sends to that channel after each draw.
 * updateMagnifier adds the coordinator's source center to a lazily derived center offset, creates
 * the magnifier if none exists, applies zoom and shows it, and dismisses it when either point is
 * unset. createMagnifier uses either a default Magnifier or a Builder configured from size, corner
 * radius, elevation, zoom and clipping. notifySizeChanged reports size changes through
 * onSizeChange.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class TextFieldState extends FocusNode implements ObserverNode, ActionHandler4, ComposableOwner, RemeasureModifier {
    /**
     * Holds the latest coordinates from onGlobalPositioned as observable state created with the
     * AppUtil.typeTwentyEight policy.
     */
    public final MutableState positionState;
    public boolean clipping;
    public View anchorView;
    public float elevation;
    public NodeCoordinator coordinator;
    public MagnifierFactory magnifierFactory;
    public ActionCallback2 onSizeChange;
    /**
     * Built on the first getCenterOffset call and reused on every later call.
     */
    public DerivedStateImpl centerLazy;
    public long size;
    public boolean useDefaultMagnifier;
    public long currentCenter;
    public float zoom;
    public SizeValue lastSize;
    public SlotHolder magnifier;
    public float cornerRadius;
    public Channel updates;
    public Density density;

    public TextFieldState(NodeCoordinator coordinator, ActionCallback2 onSizeChange, MagnifierFactory magnifierFactory) {
        this.coordinator = coordinator;
        this.onSizeChange = onSizeChange;
        // zoom, cornerRadius and elevation start as NaN, which the magnifier code treats as not
        // set and skips. size and currentCenter start at the same packed marker constant.
        this.zoom = Float.NaN;
        this.useDefaultMagnifier = true;
        this.size = 9205357640488583168L;
        this.cornerRadius = Float.NaN;
        this.elevation = Float.NaN;
        this.clipping = true;
        this.magnifierFactory = magnifierFactory;
        AppUtil policy = AppUtil.typeTwentyEight;
        this.positionState = StateFactoryKt.mutableStateOf(null,
                policy);
        this.currentCenter = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        invalidateSemantics();
        // The channel exists only after attach. Before onAttach, updates is null, so dispatch
        // sends nothing.
        this.updates = CoroutineHelpers.channel(0,
                7,
                null);
        // Launches a CenterUpdater in this node's coroutine scope once the channel is in place.
        CertificateCleaner.launch(getCoroutineScope(),
                null,
                new CenterUpdater(this,
                null,
                (byte) 0),
                1);
    }

    @Override
    public final void onDetach() {
        // Dismissing and clearing the magnifier makes the next updateMagnifier build a fresh one.
        SlotHolder magnifier = this.magnifier;
        if (magnifier != null) {
            ((Magnifier) magnifier.value).dismiss();
        }
        this.magnifier = null;
    }

    @Override
    public final void invalidateSemantics() {
        Resources2.observeReads(this,
                new TargetOffsetAction(this,
                (byte) 0));
    }

    @Override
    public final void dispatch(DrawScope scope) {
        // Content is drawn first, and then a Unit is offered with trySend, which does not suspend,
        // so drawing never waits on the receiver.
        scope.drawContent();
        Channel resumable = this.updates;
        if (resumable != null) {
            resumable.trySend(Unit.INSTANCE);
        }
    }

    public final long getCenterOffset() {
        DerivedStateImpl dependencyTracker = this.centerLazy;
        if (dependencyTracker == null) {
            dependencyTracker = StateFactoryKt.derivedStateOf(new TargetOffsetAction(this,
                    (byte) 2));
            this.centerLazy = dependencyTracker;
        }
        return ((LongBox) dependencyTracker.getValue()).packedValue;
    }

    public final void createMagnifier() {
        // Any previous magnifier is dismissed before a new one replaces it.
        SlotHolder magnifier = this.magnifier;
        if (magnifier != null) {
            ((Magnifier) magnifier.value).dismiss();
        }
        // The view and density are resolved from the node only when not already cached, then
        // stored for later calls.
        View view = this.anchorView;
        if (view == null) {
            view = CharValidator.requireView(this);
        }
        this.anchorView = view;
        Density density = this.density;
        if (density == null) {
            density = ModifierNodeKt.requireLayoutNode(this).density;
        }
        this.density = density;
        boolean useDefaultMagnifier = this.useDefaultMagnifier;
        long size = this.size;
        float cornerRadius = this.cornerRadius;
        float elevation = this.elevation;
        boolean clipping = this.clipping;
        float zoom = this.zoom;
        SlotHolder created;
        // Default mode ignores size, cornerRadius, elevation, zoom and clipping; only the Builder
        // path applies them.
        if (useDefaultMagnifier) {
            created = new SlotHolder(new Magnifier(view), (byte) 19);
        } else {
            long sizePx = density.toSize(size);
            float cornerRadiusPx = density.toPx(cornerRadius);
            float elevationPx = density.toPx(elevation);
            Magnifier.Builder builder = new Magnifier.Builder(view);
            // The width is the float in the high 32 bits of sizePx and the height the float in the
            // low 32 bits, each rounded to an int. The size is skipped when it equals the initial
            // marker.
            if (sizePx != 9205357640488583168L) {
                builder.setSize(FloatMath.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
                        FloatMath.roundToInt(Float.intBitsToFloat((int) (sizePx & 0xffffffffL))));
            }
            if (!Float.isNaN(cornerRadiusPx)) {
                builder.setCornerRadius(cornerRadiusPx);
            }
            if (!Float.isNaN(elevationPx)) {
                builder.setElevation(elevationPx);
            }
            if (!Float.isNaN(zoom)) {
                builder.setInitialZoom(zoom);
            }
            builder.setClippingEnabled(clipping);
            Magnifier platformMagnifier = builder.build();
            created = new SlotHolder(platformMagnifier, (byte) 19);
        }
        this.magnifier = created;
        // Reports the new magnifier's size through onSizeChange if it differs from the last one.
        notifySizeChanged();
    }

    public final void updateMagnifier() {
        Density density = this.density;
        if (density == null) {
            density = ModifierNodeKt.requireLayoutNode(this).density;
            this.density = density;
        }
        // The coordinator function maps the density to the packed source center.
        long sourceCenter = ((LongBox) this.coordinator.invoke(density)).packedValue;
        // Masking with 0x7fffffff7fffffffL clears the top bit of each 32-bit half before comparing
        // with the marker. Both the source center and the offset must be set; otherwise
        // currentCenter is reset and any magnifier is dismissed.
        if ((sourceCenter & 0x7fffffff7fffffffL) != 9205357640488583168L
                && (getCenterOffset() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            this.currentCenter = LongBox.plus(getCenterOffset(),
                    sourceCenter);
            // A magnifier is built on first use here, so an update after detach recreates it.
            if (this.magnifier == null) {
                createMagnifier();
            }
            SlotHolder magnifier = this.magnifier;
            if (magnifier != null) {
                long centerOffset2 = this.currentCenter;
                float f = this.zoom;
                Magnifier platformMagnifier = (Magnifier) magnifier.value;
                if (!Float.isNaN(f)) {
                    platformMagnifier.setZoom(f);
                }
                // The magnifier center is always unspecified, so the two-argument show is the one used
                if ((0x7fc000007fc00000L & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    platformMagnifier.show(Float.intBitsToFloat((int) (centerOffset2 >> 32)),
                            Float.intBitsToFloat((int) (centerOffset2 & 0xffffffffL)),
                            Float.intBitsToFloat((int) (9205357640488583168L >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & 0x7fc000007fc00000L)));
                } else {
                    // Places the magnifier at x from the high half and y from the low half of
                    // currentCenter.
                    platformMagnifier.show(Float.intBitsToFloat((int) (centerOffset2 >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & centerOffset2)));
                }
            }
            notifySizeChanged();
            return;
        }
        this.currentCenter = 9205357640488583168L;
        SlotHolder magnifier = this.magnifier;
        if (magnifier != null) {
            ((Magnifier) magnifier.value).dismiss();
        }
    }

    public final void notifySizeChanged() {
        SlotHolder magnifier = this.magnifier;
        if (magnifier != null) {
            Density density = this.density;
            if (density != null) {
                long currentSize = magnifier.size();
                SizeValue lastSize = this.lastSize;
                // onSizeChange fires only when no size has been recorded yet or the packed size
                // differs, so an unchanged magnifier is reported only once.
                if (lastSize == null || currentSize != lastSize.packed) {
                    ActionCallback2 callback = this.onSizeChange;
                    if (callback != null) {
                        // The pixel size is converted to dp with the cached density before being
                        // wrapped in an OffsetChange.
                        callback.invoke(new OffsetChange(density.pxSizeToDp(Resources2.toSize(magnifier.size()))));
                    }
                    this.lastSize = new SizeValue(magnifier.size());
                }
            }
        }
    }

    @Override
    public final void registerCallback(SemanticsReceiver receiver) {
        // Publishes the magnifier position to semantics as a TargetOffsetAction of kind 1.
        receiver.set(MagnifierSemantics.magnifierPositionInRoot,
                new TargetOffsetAction(this,
                (byte) 1));
    }

    @Override
    public final void onGlobalPositioned(Coordinator coordinates) {
        // Stores the coordinates in observable state so that code reading positionState sees each
        // new position.
        this.positionState.setValue(coordinates);
    }
}
