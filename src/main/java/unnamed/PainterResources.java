/*
 * Builds image painters from resource ids and remembers them across composition.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/** Painters of the app's resources. */
public final class PainterResources {
    private PainterResources() {
    }

    /**
     * A painter of the bitmap drawable id, decoded for the screen density and remembered while id
     * stays the same.
     */
    public static kh1 painterResource(int id, Composer composer) {
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        boolean changed = composer.changed(id);
        Object remembered = composer.rememberedValue();
        // A painter is decoded when id changed or when nothing has been remembered yet (the
        // default marker), and otherwise the remembered painter is returned without decoding
        // again.
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = new ImagePainter(new BitmapImage(BitmapFactory.decodeResource(context.getResources(), id)));
            composer.updateRememberedValue(remembered);
        }
        return (kh1) remembered;
    }
}
