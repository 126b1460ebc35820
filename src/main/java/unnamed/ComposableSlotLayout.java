package unnamed;

/** A column with optional start and end content, followed by a box holding the body. */
public final class ComposableSlotLayout implements ComposableLambda {
    public final ComposableLambda startContent;
    public final ComposableLambda endContent;
    public final long startSize;
    public final long endSize;
    public final long bodySize;
    public final ComposableBlock body;
    public ComposableSlotLayout(ComposableLambda startContent, ComposableLambda endContent, long size, long startSize, long endSize, long bodySize, ComposableBlock body) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.startSize = startSize;
        this.endSize = endSize;
        this.bodySize = bodySize;
        this.body = body;
    }
    /**
     * Emits a column node with optional start and end slots, then a nested box node for the body.
     * Every startGroup and startNode here must stay paired with an endGroup in the same order.
     */
    @Override public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When shouldRecompose declines, the whole group is skipped and the earlier output is
        // kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier columnModifier = Objects2.merge(Modifiers.defaultModifier, ContainerStyles.defaultStyle);
            BoxLayout rememberLayout = Layout2.rememberLayout(Arrangements.defaultSpacing, AppUtil.start, composer, 0);
            int keyHash = AppUiUtils.currentCompositeKeyHash(composer);
            CompositionLocalMap state = composer.currentLocalMap();
            UiModifier modifier = ChannelFactory.materialize(composer, columnModifier);
            // The node is created on first insertion and reused on later passes. The body box
            // follows the same pattern.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = UiNode.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NoopProgress noop = AppUtil.typeEightPv;
            NodeUpdates.updateNodeCompose(composer, rememberLayout, noop);
            NoopProgress noop2 = AppUtil.typeSeven;
            NodeUpdates.updateNodeCompose(composer, state, noop2);
            NoopProgress noop3 = AppUtil.typeNine;
            // The key hash is stored only on insertion or when the stored slot differs, so
            // unchanged passes leave it alone.
            if (composer.inserting || !Objects2.equalsNullSafe(composer.rememberedValue(), keyHash)) {
                HashUtil.reconcileKey(keyHash, composer, keyHash, noop3);
            }
            NoopProgress noop4 = AppUtil.typeSix;
            NodeUpdates.updateNodeCompose(composer, modifier, noop4);
            composer.startGroup(346092326);
            composer.endGroup();
            ComposableLambda start = this.startContent;
            // Absent and present content use distinct group keys, so switching between null and
            // non-null never reuses the other branch's slots. Both branches are closed by the
            // single endGroup below.
            if (start == null) composer.startGroup(346396529);
            else {
                composer.startGroup(346396530);
                StateHolder rememberStart = Remember.rememberState(Objects2.CENTER, composer);
                ContentLambda3 startLambda = new ContentLambda3(start, (byte)0);
                ComposableBlock composable = Arrangements.rememberComposable(71284337, startLambda, composer);
                long l = this.startSize;
                Strings.placeContent(l, rememberStart, composable, composer, 384);
            }
            composer.endGroup();
            ComposableLambda endLambdaContent = this.endContent;
            // Same keyed-branch scheme as the start slot, with its own pair of keys.
            if (endLambdaContent == null) composer.startGroup(347174009);
            else {
                composer.startGroup(347174010);
                StateHolder rememberEnd = Remember.rememberState(Objects2.END, composer);
                ContentLambda3 end = new ContentLambda3(endLambdaContent, (byte)1);
                ComposableBlock endPlaceable = Arrangements.rememberComposable(705583346, end, composer);
                long l2 = this.endSize;
                Strings.placeContent(l2, rememberEnd, endPlaceable, composer, 384);
            }
            composer.endGroup();
            // The body gets its own box node, nested inside the column node.
            ColorPainterElement bodyModifierElement = new ColorPainterElement(AppUtil.end);
            ComposerState bodyBox = IconHost.rememberBox(AppUtil.topStart, false);
            int bodyKeyHash = AppUiUtils.currentCompositeKeyHash(composer);
            CompositionLocalMap bodyState = composer.currentLocalMap();
            UiModifier bodyModifier = ChannelFactory.materialize(composer, bodyModifierElement);
            composer.startNode();
            if (composer.inserting) composer.createNode(nodeFactory);
            else composer.useNode();
            NodeUpdates.updateNodeCompose(composer, bodyBox, noop);
            NodeUpdates.updateNodeCompose(composer, bodyState, noop2);
            if(composer.inserting || !Objects2.equalsNullSafe(composer.rememberedValue(), bodyKeyHash))
                HashUtil.reconcileKey(bodyKeyHash, composer, bodyKeyHash, noop3);
            NodeUpdates.updateNodeCompose(composer, bodyModifier, noop4);
            StateHolder rememberBody = Remember.rememberState(Objects2.BOTTOM, composer);
            Strings.placeContent(this.bodySize, rememberBody, this.body, composer, 0);
            // This closes the body box node, and the next call closes the column node, in that
            // order.
            composer.endNode();
            composer.endNode();
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
