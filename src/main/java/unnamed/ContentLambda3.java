/*
 * Emits one box layout node whose modifier depends on variant, then composes next inside it.
 * Variant 0 fills the whole size and paints AppUtil.start behind it. Variant 1 fills the width at
 * fraction 1.0 with the same colour. Any other value pads root with Dimens.spacing and adds no
 * colour. All three branches run the same sequence: decide whether to run, open a reusable node,
 * write policy, locals, key hash and modifier, compose next, close the node.
 */
package unnamed;

// 三种变体共用的 Box 布局：按 variant 选择修饰符，再在其中渲染 next。
public final class ContentLambda3 implements ComposableLambda {
    /**
     * Only 0 and 1 are distinguished; every other byte value takes the padded default branch.
     */
    public final byte variant;
    public final ComposableLambda next;

    public ContentLambda3(ComposableLambda next, byte variant) {
        this.variant = variant;
        this.next = next;
    }

    @Override
    public final Object invoke(Object t, Object r) {
        byte variant = this.variant;
        ModifierRoot root = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = LayoutNode.nodeFactory;
        ComposableLambda next = this.next;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) t;
                int changed = ((Number) r).intValue();
                // The low bits of changed feed the decision: changed 0 passes 0 and true, changed
                // 2 passes 0 and false, changed 3 passes 1 and true. When shouldExecute answers
                // false, the group is skipped with skipToGroupEnd and next is never invoked.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposeModifier modifier = root.then(SizeModifiers.fillMaxSize);
                    Color color = AppUtil.start;
                    ComposeModifier colored = modifier.then(new ColorPainterElement(color));
                    LayoutPolicy policy = BoxUtil.boxPolicy(AppUtil.topStart, false);
                    int hash = AppUiUtils.currentCompositeKeyHash(composer);
                    CompositionLocalMap locals = composer.currentLocalMap();
                    // The modifier is materialized against the composer before the node is opened;
                    // the result is written to the node last.
                    ComposeModifier materialized = FloatMath.materialize(composer, colored);
                    composer.startReusableNode();
                    // While inserting, a fresh node is built with the layout node factory;
                    // otherwise useNode takes the existing one, so the setters below update it in
                    // place.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters write the box policy, the composition locals, the key hash and
                    // finally the modifier onto the node opened above, so they must stay between
                    // startReusableNode and endNode.
                    NodeUpdater.set(AppUtil.typeEightPv, composer, policy);
                    NodeUpdater.set(AppUtil.typeSeven, composer, locals);
                    LayoutNodeSetter update = AppUtil.typeNine;
                    // The hash is applied only on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged key is not re-applied on
                    // recomposition.
                    if (composer.inserting || !EqualsUtil.areEqual(composer.rememberedValue(), hash)) {
                        ConcatFormatter.applyHash(hash, composer, hash, update);
                    }
                    NodeUpdater.set(AppUtil.typeSix, composer, materialized);
                    // next runs with changed 0 while the node is still open, so whatever it emits
                    // becomes a child of this box; endNode closes it afterwards.
                    next.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) t;
                int changed = ((Number) r).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Starts from a FloatBooleanElement(1.0F, false) widened by fillMaxWidth at
                    // 1.0 instead of root with fillMaxSize; every later step matches variant 0.
                    ComposeModifier modifier = SizeModifiers.fillMaxWidth(new FloatBooleanElement(1.0F, false), 1.0F);
                    Color color = AppUtil.start;
                    ComposeModifier colored = modifier.then(new ColorPainterElement(color));
                    LayoutPolicy policy = BoxUtil.boxPolicy(AppUtil.topStart, false);
                    int hash = AppUiUtils.currentCompositeKeyHash(composer);
                    CompositionLocalMap locals = composer.currentLocalMap();
                    ComposeModifier materialized = FloatMath.materialize(composer, colored);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(AppUtil.typeEightPv, composer, policy);
                    NodeUpdater.set(AppUtil.typeSeven, composer, locals);
                    LayoutNodeSetter update = AppUtil.typeNine;
                    if (composer.inserting || !EqualsUtil.areEqual(composer.rememberedValue(), hash)) {
                        ConcatFormatter.applyHash(hash, composer, hash, update);
                    }
                    NodeUpdater.set(AppUtil.typeSix, composer, materialized);
                    next.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) t;
                int changed = ((Number) r).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The padded variant passes 0.0F and mask 2 on to paddingWithDefaults and
                    // skips the background colour, materializing the padded modifier directly.
                    ComposeModifier modifier = UiTokens.paddingWithDefaults(root, Dimens.spacing, 0.0F, 2);
                    LayoutPolicy policy = BoxUtil.boxPolicy(AppUtil.topStart, false);
                    int hash = AppUiUtils.currentCompositeKeyHash(composer);
                    CompositionLocalMap locals = composer.currentLocalMap();
                    ComposeModifier materialized = FloatMath.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(AppUtil.typeEightPv, composer, policy);
                    NodeUpdater.set(AppUtil.typeSeven, composer, locals);
                    LayoutNodeSetter update = AppUtil.typeNine;
                    if (composer.inserting || !EqualsUtil.areEqual(composer.rememberedValue(), hash)) {
                        ConcatFormatter.applyHash(hash, composer, hash, update);
                    }
                    NodeUpdater.set(AppUtil.typeSix, composer, materialized);
                    next.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
