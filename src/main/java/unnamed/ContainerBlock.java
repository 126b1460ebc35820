/*
 * One class serves as three nested composable lambdas, told apart by kind. Kind 0 wraps a kind 1
 * copy, which in turn wraps a kind 2 copy. Each copy carries every captured value, so the
 * innermost one can still reach leadingContent and contentBuilder. invoke first lets the Composer
 * skip the whole group when the changed bits allow it, then draws the part for its kind. The
 * public constructor always makes kind 0; other kinds come only from withKind.
 */
package unnamed;

/**
 * The pieces of one ContainerStyles.ContainerItem, by kind. kind 0: the item's panel, a
 * ContainerBox with the title (trailingContent) and text (overlayContent) above its buttons. kind 1:
 * the buttons, in one row packed at the end (ContainerStyles.StackLayout). kind 2: the buttons
 * themselves, leadingContent (when given) before contentBuilder.
 */
public final class ContainerBlock implements ComposableLambda {
    public final byte kind;
    public final ComposableLambda trailingContent;
    public final ComposableLambda overlayContent;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long shadowColor;
    public final long overlayColor;
    public final ComposableLambda leadingContent;
    public final TrackedComposable contentBuilder;

    public ContainerBlock(ComposableLambda trailingContent, ComposableLambda overlayContent, Shape shape, long backgroundColor, long contentColor,
            long shadowColor, long overlayColor, ComposableLambda leadingContent, TrackedComposable contentBuilder) {
        this((byte) 0, trailingContent, overlayContent, shape, backgroundColor, contentColor, shadowColor, overlayColor, leadingContent, contentBuilder);
    }

    private ContainerBlock(byte kind, ComposableLambda trailingContent, ComposableLambda overlayContent, Shape shape, long backgroundColor, long contentColor,
            long shadowColor, long overlayColor, ComposableLambda leadingContent, TrackedComposable contentBuilder) {
        this.kind = kind;
        this.trailingContent = trailingContent;
        this.overlayContent = overlayContent;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shadowColor = shadowColor;
        this.overlayColor = overlayColor;
        this.leadingContent = leadingContent;
        this.contentBuilder = contentBuilder;
    }

    /**
     * Copies every captured value into a new instance, so the nested lambdas are separate objects
     * that differ only in kind.
     */
    private ContainerBlock withKind(byte kind) {
        return new ContainerBlock(kind, trailingContent, overlayContent, shape, backgroundColor, contentColor, shadowColor, overlayColor, leadingContent, contentBuilder);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        // When the low two bits of changed equal 2, the inputs count as unchanged. The composer
        // may then skip to the group end instead of drawing again.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                // The buttons' text takes the accent color, the other parts the colors given.
                TrackedComposable buttons = CertificateCleaner.composableLambda(1807640447, withKind((byte) 1), composer);
                ContainerStyles.ContainerBox(buttons, ModifierRoot.INSTANCE, trailingContent, overlayContent, shape, backgroundColor, ThemeColors.accentColor,
                        contentColor, shadowColor, overlayColor, composer, 6);
                break;
            case 1:
                ContainerStyles.StackLayout(CertificateCleaner.composableLambda(-1470374627, withKind((byte) 2), composer), composer, 6);
                break;
            default:
                // leadingContent is optional, but contentBuilder is called unconditionally and so
                // must not be null.
                if (leadingContent != null) {
                    leadingContent.invoke(composer, 0);
                }
                contentBuilder.invoke(composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
