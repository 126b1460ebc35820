package unnamed;

public abstract class FadingEdges {

    public static final ComposeModifier fadingEdgeTop;

    public static final ComposeModifier fadingEdgeBottom;

    static {
        ComposeModifier topModifier = Semantics.semantics(ModifierChains.chain(ModifierRoot.INSTANCE, new LambdaFactoryA((byte) 0)), true, new PlaceholderTagType((byte) 1));
        // Both modifiers use the same edge of 10. The top one passes it as the first inset, the
        // bottom one as the second.
        float edgeSize = 10;
        fadingEdgeTop = EqualsUtil.withInsets(topModifier, edgeSize, 0.0f, 2);
        fadingEdgeBottom = EqualsUtil.withInsets(Semantics.semantics(ModifierChains.chain(ModifierRoot.INSTANCE, new LambdaFactoryA((byte) 1)), true, new PlaceholderTagType((byte) 2)), 0.0f, edgeSize, 1);
    }
}
