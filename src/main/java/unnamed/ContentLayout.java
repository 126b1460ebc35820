package unnamed;

/**
 * Surface-like containers: content in a box drawn on a shaped, shadowed background.
 */
public class ContentLayout {

    protected ContentLayout() {
    }

    /**
     * content in a top-start box clipped to shape and filled with color, with a shadow of
     * elevation dp under it and contentColor as the content colour; the interactions of source
     * reach the surface.
     */
    public static final void Content(TransitionState source, ComposeModifier modifier, float elevation, Shape shape, long color, long contentColor,
            TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1131243150);
        ComposeModifier shadowed = Shadows.shadow(modifier == null ? ModifierRoot.INSTANCE : modifier, elevation, shape, 0L, 0L, 24);
        ComposeModifier surface = AnimationDefaults.optionalModifier(FloatMath.clip(BackgroundModifiers.background(shadowed, color, shape), shape), true, source);
        composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(contentColor)));
        ConfirmDialogs.startNode(composer, BoxUtil.emptyBox, surface);
        content.invoke(composer, 6);
        composer.endNode();
        composer.endProvider();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ContentRenderer(source, modifier, elevation, shape, color, contentColor, content, changed);
        }
    }
}
