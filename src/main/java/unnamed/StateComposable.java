/*
 * Renders popup content in two stages, chosen by kind. Any nonzero kind provides
 * PopupUtils.localFlag as true and runs a kind 0 instance, sharing the same view and state, as a
 * keyed composable lambda. Kind 0 emits one layout node with a semantics modifier and a
 * size-change handler, and hides the node until the popup view can calculate its position. It then
 * runs the content read from the state inside that node. Both kinds skip the whole group when
 * shouldExecute returns false.
 */
package unnamed;

public final class StateComposable implements ComposableLambda {
    public final PopupWindowView state;
    public final ReadableState valueProvider;
    public final byte kind;

    public StateComposable(PopupWindowView coordinates, ReadableState stateHolder, byte kind) {
        this.kind = kind;
        this.state = coordinates;
        this.valueProvider = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ReadableState stateHolder = this.valueProvider;
        PopupWindowView coordinates = this.state;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The EmptyMarker sentinel means nothing is remembered yet. The first
                    // composition stores a new PlaceholderTagType, and later compositions reuse
                    // it.
                    Object obj = composer.rememberedValue();
                    EmptyMarker emptyMarker2 = SharedHolder.defaultStyle;
                    if (obj == emptyMarker2) {
                        obj = new PlaceholderTagType((byte) 10);
                        composer.updateRememberedValue(obj);
                    }
                    ActionCallback2 callback = (ActionCallback2) obj;
                    ComposeModifier focusEventModifier = Semantics.semantics(ModifierRoot.INSTANCE, false, callback);
                    // The size-change handler is rebuilt whenever the popup view differs from the
                    // last composition, so it always refers to the current view.
                    boolean changed = composer.changed(coordinates);
                    Object changedInstance = composer.rememberedValue();
                    if (changed || changedInstance == emptyMarker2) {
                        changedInstance = new PopupActionHandler(coordinates, (byte) 0);
                        composer.updateRememberedValue(changedInstance);
                    }
                    focusEventModifier = ComposeHelpers.onSizeChanged(focusEventModifier, (ActionCallback2) changedInstance);
                    float alpha = 0.0f;
                    if (coordinates.getCanCalculatePosition()) {
                        alpha = 1.0f;
                    }
                    // Hide the content until its position can be calculated
                    if (alpha != 1.0f) {
                        focusEventModifier = mj.r(focusEventModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475);
                    }
                    ComposableLambda content = (ComposableLambda) stateHolder.getValue();
                    Object rememberedObject = composer.rememberedValue();
                    // The layout policy is remembered once as BoxUtil.emptyBox and is then reused
                    // by every later composition.
                    if (rememberedObject == emptyMarker2) {
                        rememberedObject = BoxUtil.emptyBox;
                        composer.updateRememberedValue(rememberedObject);
                    }
                    LayoutPolicy density = (LayoutPolicy) rememberedObject;
                    int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localGroup = composer.currentLocalMap();
                    ComposeModifier focusRequesterModifier = FloatMath.resolveModifier(composer, focusEventModifier);
                    LayoutNode.nodeFactory.getClass();
                    // A new node is created from the factory only while inserting; otherwise the
                    // existing node is reused, and its properties are set again below.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(AppUtil.setPolicy, composer, density);
                    NodeUpdater.set(AppUtil.setLocals, composer, localGroup);
                    Integer keyHash = currentCompositeKeyHash2;
                    NodeUpdater.set(AppUtil.setKeyHash, composer, keyHash);
                    // The active check runs after policy, locals and key hash are set and before the
                    // modifier is applied.
                    ComposeUpdaterKt.requireActiveNode(composer);
                    NodeUpdater.set(AppUtil.setModifier, composer, focusRequesterModifier);
                    // Content is composed inside the node, between startNode and endNode, so its
                    // output becomes that node's children.
                    content.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer localMap = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (localMap.shouldExecute(1 & intValue2, (intValue2 & 3) != 2)) {
                    // Wraps a kind 0 instance under a fixed key, so the content renders with the
                    // local flag provided as true.
                    LocalProviders.provide(PopupUtils.localFlag.provides(Boolean.TRUE), CertificateCleaner.composableLambda(1022273628, new StateComposable(coordinates, stateHolder, (byte) 0), localMap), localMap, 56);
                } else {
                    localMap.skipToGroupEnd();
                }
                return unit;
        }
    }
}
