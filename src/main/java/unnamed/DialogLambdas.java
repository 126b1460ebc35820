/*
 * A static composable lambda, kept in iconContent, that draws a drawable resource as an image
 * filling its bounds with Crop scaling.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The about dialog's icon content: the mascot picture, cropped to fill the surface it sits on.
 */
public final class DialogLambdas implements ComposableLambda {
    public static final TrackedComposable iconContent = new TrackedComposable(-1923431380, false, new DialogLambdas());

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When changed & 3 equals 2 and the composer allows skipping, the arguments are unchanged
        // and the group is skipped. Otherwise the image is drawn.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeUnits.image(PainterResources.painterResource(R.drawable.huixiang_mascot, composer), null, SizeModifiers.FILL_MAX_SIZE,
                    null, ContentScales.Crop, 1.0F, composer, 0, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
