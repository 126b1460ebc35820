/*
 * Builds a slider's value label by filling in defaults and wrapping the content in a Surface.
 * render resolves the shape and the colors, builds the padding, and passes a LabelBox as the
 * Surface's content; LabelBox lays the content out in a box with that padding.
 */
package unnamed;

/**
 * The value label of a slider: a small bubble holding content.
 */
public final class SliderValue {
    /**
     * The constructor is private because only the static render is meant to be used.
     */
    private SliderValue() {
    }

    /**
     * Shows content in a bubble of shape (4 dp rounded corners when null), filled with
     * containerColor (the surface colour when 0), its content in contentColor (the primary text
     * colour when 0), 8 dp in from the sides and 4 dp from top and bottom. modifier may be null.
     */
    public static void render(SliderLabelScope scope, ComposeModifier modifier, float tonalElevation, Shape shape, long contentColor, long containerColor,
            TrackedComposable content, Composer composer, int changed) {
        ComposeModifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        Shape usedShape = shape == null ? Shapes.rounded(4.0F) : shape;
        // 0L always means "use the default" here, so that packed value can never be passed through
        // as a real color.
        long container = containerColor == 0L ? ThemeColors.surface : containerColor;
        long text = contentColor == 0L ? ThemeColors.textPrimary : contentColor;
        // The padding goes on the inner box and not on the caller's modifier. The caller's
        // modifier therefore shapes the bubble, and the padding sits inside it.
        ComposeModifier padded = PaddingModifiers.paddingXY(ModifierRoot.INSTANCE, 8.0F, 4.0F);
        SurfaceKt.Surface(base, usedShape, container, text, tonalElevation, 0.0F, null,
                CertificateCleaner.composableLambda(-1140217560, new LabelBox(padded, content), composer), composer, 0, 64);
    }

    /** The label's content, padded inside its bubble. */
    static final class LabelBox implements ComposableLambda {
        private final ComposeModifier modifier;
        private final TrackedComposable content;

        LabelBox(ComposeModifier modifier, TrackedComposable content) {
            this.modifier = modifier;
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            BoxUtil.box(modifier, content, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
    }
}
