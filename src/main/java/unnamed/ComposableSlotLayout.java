/*
 * Lays out a column padded by 24 that holds an optional start slot, an optional end slot and then
 * a box holding the body. Each is placed through Remember.placeContent with its own alignment spec
 * and size. invoke emits the column node, fills it, emits the body box inside it, and closes the
 * two nodes in reverse order. When shouldExecute is false, nothing is emitted and the group is
 * skipped.
 */
package unnamed;

/** A column with optional start and end content, followed by a box holding the body. */
public final class ComposableSlotLayout implements ComposableLambda {
    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final long startSize;
    public final long endSize;
    public final long bodySize;
    public final TrackedComposable body;
    public ComposableSlotLayout(ComposableLambda startContent, ComposableLambda endContent, long size, long startSize, long endSize, long bodySize, TrackedComposable body) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.startSize = startSize;
        this.endSize = endSize;
        this.bodySize = bodySize;
        this.body = body;
    }
    @Override public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A false result skips this group with skipToGroupEnd instead of emitting anything.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeModifier columnModifier = PaddingModifiers.padding(ModifierRoot.INSTANCE, 24.0F);
            ColumnPolicy rememberLayout = ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0);
            int keyHash = AppUiUtils.currentCompositeKeyHash(composer);
            CompositionLocalMap state = composer.currentLocalMap();
            ComposeModifier modifier = FloatMath.materialize(composer, columnModifier);
            // A first composition creates a fresh layout node, and recomposition reuses the
            // existing one.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNode.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These setters store the column policy, local map, key hash and modifier on the node
            // just started.
            LayoutNodeSetter noop = AppUtil.typeEightPv;
            NodeUpdater.set(noop, composer, rememberLayout);
            LayoutNodeSetter noop2 = AppUtil.typeSeven;
            NodeUpdater.set(noop2, composer, state);
            LayoutNodeSetter noop3 = AppUtil.typeNine;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), keyHash)) {
                NodeUpdater.setCompositeKeyHash(keyHash, composer, noop3, composer);
            }
            LayoutNodeSetter noop4 = AppUtil.typeSix;
            NodeUpdater.set(noop4, composer, modifier);
            composer.startGroup(346092326);
            composer.endGroup();
            ComposableLambda start = this.startContent;
            // Absent and present start content use different group keys, so the two cases never
            // share a group.
            if (start == null) composer.startGroup(346396529);
            else {
                composer.startGroup(346396530);
                TextStyleSpec rememberStart = Remember.rememberState(Objects2.CENTER, composer);
                // Byte 0 tags this wrapper as the start slot; the end slot below uses 1.
                ContentLambda3 startLambda = new ContentLambda3(start, (byte)0);
                TrackedComposable composable = CertificateCleaner.composableLambda(71284337, startLambda, composer);
                long l = this.startSize;
                // The start slot uses the CENTER spec and startSize.
                Remember.placeContent(l, rememberStart, composable, composer, 384);
            }
            composer.endGroup();
            ComposableLambda endLambdaContent = this.endContent;
            if (endLambdaContent == null) composer.startGroup(347174009);
            else {
                composer.startGroup(347174010);
                TextStyleSpec rememberEnd = Remember.rememberState(Objects2.END, composer);
                ContentLambda3 end = new ContentLambda3(endLambdaContent, (byte)1);
                TrackedComposable endPlaceable = CertificateCleaner.composableLambda(705583346, end, composer);
                long l2 = this.endSize;
                Remember.placeContent(l2, rememberEnd, endPlaceable, composer, 384);
            }
            composer.endGroup();
            // The body box is nested in the column, after both slots.
            ColorPainterElement bodyModifierElement = new ColorPainterElement(AppUtil.end);
            LayoutPolicy bodyBox = BoxUtil.boxPolicy(AppUtil.topStart, false);
            int bodyKeyHash = AppUiUtils.currentCompositeKeyHash(composer);
            CompositionLocalMap bodyState = composer.currentLocalMap();
            ComposeModifier bodyModifier = FloatMath.materialize(composer, bodyModifierElement);
            composer.startNode();
            if (composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            NodeUpdater.set(noop, composer, bodyBox);
            NodeUpdater.set(noop2, composer, bodyState);
            // Same conditional key-hash write as for the column.
            if(composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), bodyKeyHash))
                NodeUpdater.setCompositeKeyHash(bodyKeyHash, composer, noop3, composer);
            NodeUpdater.set(noop4, composer, bodyModifier);
            TextStyleSpec rememberBody = Remember.rememberState(Objects2.BOTTOM, composer);
            Remember.placeContent(this.bodySize, rememberBody, this.body, composer, 0);
            // The first endNode closes the body box and the second closes the column, matching the
            // two startNode calls in reverse.
            composer.endNode();
            composer.endNode();
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
