/*
 * Builds graphics-layer modifiers and forwards coroutine launching and composable-lambda creation
 * to CertificateCleaner. r picks each layer value or its default by the mask bits and freezes the
 * results in a LayerSetter. The layer block then copies those values onto the layer every time it
 * runs.
 */
package unnamed;

/**
 * Static helpers of modifiers.
 */
public class mj {
    protected mj() {
    }

    /**
     * modifier, then its content drawn through a graphics layer scaled by scaleX, scaleY, with
     * the opacity alpha, moved by translationX px and turned by rotationZ degrees about its
     * centre. Bits 1, 2, 4, 8 and 256 of mask leave these at their defaults (no scale, opaque, no
     * move, no turn); the layer draws no shape, clip or shadow, so those arguments have no use.
     */
    public static ComposeModifier r(ComposeModifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float rotationZ, long transformOrigin, Object shape, boolean clip, long ambientShadowColor, long spotShadowColor, int mask) {
        // E.g. mask 9 (bits 1 and 8) gives scaleX 1 and translationX 0 but keeps the given scaleY,
        // alpha and rotationZ; mask 0 keeps all five.
        return modifier.then(new LayerElement(new LayerSetter(
                (mask & 1) != 0 ? 1.0F : scaleX,
                (mask & 2) != 0 ? 1.0F : scaleY,
                (mask & 4) != 0 ? 1.0F : alpha,
                (mask & 8) != 0 ? 0.0F : translationX,
                (mask & 256) != 0 ? 0.0F : rotationZ)));
    }

    /** CertificateCleaner.launch, under the name the suspend blocks call it by. */
    public static Job v(CoroutineScope scope, CoroutineContext context, SuspendLambda block, int flags) {
        // Forwards all arguments unchanged, flags included.
        return CertificateCleaner.launch(scope, context, block, flags);
    }

    /** The composable lambda remembered here, holding block (see CertificateCleaner). */
    public static TrackedComposable G(int key, Object block, Composer composer) {
        return CertificateCleaner.composableLambda(key, block, composer);
    }

    /** The block of a graphics layer with fixed values. */
    static final class LayerSetter implements ActionCallback2 {
        /**
         * Fixed at construction, so new values need a new LayerSetter and therefore a new
         * modifier.
         */
        private final float scaleX;
        private final float scaleY;
        private final float alpha;
        private final float translationX;
        private final float rotationZ;

        LayerSetter(float scaleX, float scaleY, float alpha, float translationX, float rotationZ) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.alpha = alpha;
            this.translationX = translationX;
            this.rotationZ = rotationZ;
        }

        @Override
        public Object invoke(Object arg) {
            // The block's argument is the layer's properties; all five are overwritten on every
            // run, replacing any earlier values of these properties.
            LayerProperties layer = (LayerProperties) arg;
            layer.scaleX = this.scaleX;
            layer.scaleY = this.scaleY;
            layer.alpha = this.alpha;
            layer.translationX = this.translationX;
            layer.rotationZ = this.rotationZ;
            return Unit.INSTANCE;
        }
    }
}
