/*
 * Modifier element that creates a TextFieldState magnifier node and, on attach, overwrites that
 * node's settings with fixed values: NaN zoom, corner radius and elevation, one packed size
 * constant, default magnifier and clipping on. It compares the new settings, view and density with
 * the node's old ones and rebuilds the platform magnifier only when something differs, then always
 * calls updateMagnifier. Equality is identity only, while hashCode mixes the owner, the same fixed
 * settings, the bounds callback and the factory.
 */
package unnamed;

import android.view.View;

/**
 * Element that creates and updates the magnifier node.
 */
public final class NodeElement extends BaseStateHolder {
    public final NodeCoordinator owner;
    public final ActionCallback2 bounds;
    public final MagnifierFactory createNode;

    public NodeElement(NodeCoordinator nodeCoordinator, ActionCallback2 bounds, MagnifierFactory factory) {
        this.owner = nodeCoordinator;
        this.bounds = bounds;
        this.createNode = factory;
    }

    @Override
    public final FocusNode getNode() {
        return new TextFieldState(this.owner, this.bounds, this.createNode);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final void attach(FocusNode textFieldDelegateNode) {
        TextFieldState node = (TextFieldState) textFieldDelegateNode;
        float oldSourceCenter;
        long oldMagnifierSize;
        float oldCornerRadius;
        float oldElevation;
        boolean useOldPlatformMagnifier;
        boolean oldClippingEnabled;
        MagnifierFactory oldCreateMagnifier;
        View oldAnchorView;
        Density oldMagnifierDensity;

        // Every setting is saved before being overwritten, so the checks below can tell whether
        // the magnifier must be rebuilt.
        oldSourceCenter = node.zoom;

        oldMagnifierSize = node.size;
        oldCornerRadius = node.cornerRadius;
        oldElevation = node.elevation;
        useOldPlatformMagnifier = node.useDefaultMagnifier;
        oldClippingEnabled = node.clipping;
        oldCreateMagnifier = node.magnifierFactory;
        oldAnchorView = node.anchorView;
        oldMagnifierDensity = node.density;
        node.coordinator = this.owner;
        node.zoom = Float.NaN;
        node.useDefaultMagnifier = true;
        // Same packed size constant that hashCode folds in; it is compared below as a signed long.
        long size = 9205357640488583168L;
        node.size = size;
        node.cornerRadius = Float.NaN;
        node.elevation = Float.NaN;
        node.clipping = true;
        node.onSizeChange = this.bounds;
        MagnifierFactory eVar = this.createNode;
        node.magnifierFactory = eVar;
        // View and density come from the node's current attachment and are compared against the
        // saved anchor view and density.
        View view = CharValidator.requireView(node);
        Density density = ModifierNodeKt.getCoordinatorOrThrow(node).density;
        // With no magnifier yet nothing is compared or rebuilt, but updateMagnifier still runs
        // below.
        if (node.magnifier != null) {
            AccessibilityKey callback = MagnifierSemantics.magnifierPositionInRoot;
            if (!Float.isNaN(Float.NaN) || !Float.isNaN(oldSourceCenter)) {
                int result = Float.NaN < oldSourceCenter ? -1 : Float.NaN == oldSourceCenter ? 0 : 1;
            }
            // Size is compared as a long, while corner radius and elevation go through
            // Dimension3.isEqualTo; a change in any of them rebuilds.
            if (((size > oldMagnifierSize ? 1 : size == oldMagnifierSize ? 0 : -1) == 0 &&
                    Dimension3.isEqualTo(Float.NaN, oldCornerRadius)) &&
                    Dimension3.isEqualTo(Float.NaN, oldElevation)) {
                // With those equal, the magnifier is kept only if the old node also used the
                // default magnifier with clipping and the same factory, anchor view and density.
                if (useOldPlatformMagnifier == true &&
                        oldClippingEnabled == true &&
                        eVar.equals(oldCreateMagnifier) &&
                        view.equals(oldAnchorView) &&
                        Objects2.equal(density, oldMagnifierDensity)) {
                } else {
                    node.createMagnifier();
                }
            } else {
                node.createMagnifier();
            }
        }
        // Runs on every attach, whether or not the magnifier was rebuilt.
        node.updateMagnifier();
    }

    @Override
    public final int hashCode() {
        // Starts from the owner's hash times 961 (31 squared) and folds in each fixed setting in
        // the order attach writes them.
        int hashCode = HashUtil.hashStep(Float.NaN, this.owner.hashCode() * 961, 31);
        hashCode = HashUtil.mix(hashCode, 31, true);
        long size = 9205357640488583168L;

        hashCode = HashUtil.mixLong(size, hashCode, 31);
        hashCode = HashUtil.hashStep(Float.NaN, hashCode, 31);
        hashCode = HashUtil.hashStep(Float.NaN, hashCode, 31);
        hashCode = HashUtil.mix(hashCode, 31, true);
        // With running hash h, bounds hash b and factory hash f, the result is f + (b + h)*31.
        return this.createNode.hashCode() + (this.bounds.hashCode() + hashCode) * 31;
    }
}
