/*
 * Provides two icon composables that remember an ItemHelper built from a painter and a tint and
 * attach it as a draw-behind on a spacer; its invoke draws the painter into an offscreen layer
 * whose SRC_IN colour filter recolours the drawn pixels when the layer is composited.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * The icon composable for a drawable resource, and, as an instance, its drawing: the drawable's
 * painter drawn into a layer whose pixels take the tint colour (source-in), keeping their alpha.
 */
public final class ItemHelper implements ActionCallback2 {
    public final kh1 painter;
    public final long tint;

    public ItemHelper(kh1 painter, long tint) {
        this.painter = painter;
        this.tint = tint;
    }

    /** Shows the drawable id, 24 dp square, in tint. */
    public static void render(int id, long tint, Composer composer, int changed) {
        kh1 painter = PainterResources.painterResource(id, composer);
        // The non-short-circuit | makes both changed calls run every time; the drawer is rebuilt
        // when either value differs or nothing is remembered yet.
        boolean drawChanged = composer.changed(painter) | composer.changed(tint);
        Object drawer = composer.rememberedValue();
        if (drawChanged || drawer == SharedHolder.defaultStyle) {
            drawer = new ItemHelper(painter, tint);
            composer.updateRememberedValue(drawer);
        }
        // The icon area is always 24 by 24 dp, whatever the painter's intrinsic size.
        ComposeModifier sized = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0F);
        Spacers.spacer(composer, sized.then(new DrawBehindElement((ActionCallback2) drawer)));
    }

    /**
     * Shows painter in tint, at the painter's own size unless modifier sizes it. The description
     * is not used.
     */
    public static void iconWithPainter(kh1 painter, String description, ComposeModifier modifier, long tint, Composer composer, int changed) {
        boolean drawChanged = composer.changed(painter) | composer.changed(tint);
        Object drawer = composer.rememberedValue();
        if (drawChanged || drawer == SharedHolder.defaultStyle) {
            drawer = new ItemHelper(painter, tint);
            composer.updateRememberedValue(drawer);
        }
        // unpackX and unpackY give the intrinsic pixel width and height; each is converted to dp
        // with the current density, so 48 px at density 2 gives a 24 dp side.
        long size = painter.getIntrinsicSize();
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        Density density = (Density) composer.consume(ModifierKeys.localDensity);
        ComposeModifier sized = SizeModifiers.height(SizeModifiers.width(base, density.toDp(DrawScope.unpackX(size))), density.toDp(DrawScope.unpackY(size)));
        Spacers.spacer(composer, sized.then(new DrawBehindElement((ActionCallback2) drawer)));
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        Paint layerPaint = new Paint();
        layerPaint.setColorFilter(new PorterDuffColorFilter(ColorValue.toArgb(this.tint), PorterDuff.Mode.SRC_IN));
        // The layer covers the whole draw size, so the painter draws into it and the filter acts
        // on its pixels as a group rather than on the canvas beneath.
        int saved = scope.canvas.saveLayer(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size), layerPaint);
        this.painter.draw(scope, size, 1.0F);
        // Restoring composites the layer through layerPaint, which applies the tint; it also pops
        // any saves the painter left above saved.
        scope.canvas.restoreToCount(saved);
        return Unit.INSTANCE;
    }
}
