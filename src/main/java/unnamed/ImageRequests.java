/*
 * Holds the composable helpers of image requests: a size resolver remembered in the composition, a
 * check that rejects data no request loads, and the lookup of the composition's preview handler.
 */
package unnamed;

/** The composable helpers of image requests. */
public final class ImageRequests {
    /** The composition's stability marker of the request types: 0, stable. */
    public static final int marker = 0;
    /** The PreviewHandler of the composition, null outside preview hosts. */
    public static final CompositionLocal localPreviewHandler = new CompositionLocal(new LocalDefault("LocalAsyncImagePreviewHandler", false));

    private ImageRequests() {
    }

    /**
     * A resolver that takes its size from the image's layout constraints, remembered so the same
     * resolver serves every recomposition while the scaling stays.
     */
    public static SizeResolver rememberSizeResolver(ScaleRule scaling, Composer composer) {
        // changed is called on every composition, before rememberedValue, so the composer reads
        // its slots in the same order each time; a new scaling makes a fresh
        // ConstraintsSizeResolver, even though that resolver does not take the scaling.
        boolean changed = composer.changed(scaling);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = new ConstraintsSizeResolver();
            composer.updateRememberedValue(remembered);
        }
        return (SizeResolver) remembered;
    }

    /** Rejects data that is already a painter or a vector icon; such data needs no request. */
    public static void validate(ProcessorSession request) {
        Object data = request.data;
        // Any other data, null included, passes without a check.
        if (data instanceof kh1 || data instanceof IconSpec) {
            throw new IllegalArgumentException("Unsupported type: " + data.getClass().getSimpleName()
                    + ". Draw it with an image composable instead.");
        }
    }

    public static PreviewHandler rememberPreviewHandler(Composer composer) {
        return (PreviewHandler) composer.consume(localPreviewHandler);
    }
}
