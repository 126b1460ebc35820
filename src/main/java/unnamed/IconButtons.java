/*
 * icon is a composable that remembers an IconButtons drawer, keyed on the icon and the resolved
 * colour, and draws it behind a spacer sized to the icon's default size. invoke is that draw step.
 * It saves the canvas, mirrors about the centre for auto-mirrored icons in right-to-left layouts,
 * and scales viewport units to the area. It then fills every path in the icon's tree with one
 * paint and restores the canvas.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * The icon composable, and, as an instance, its drawing: the paths of a vector icon filled with
 * one tint colour, scaled from the icon's viewport to the area, mirrored in right-to-left layouts
 * when the icon asks for it.
 */
public final class IconButtons implements ActionCallback2 {
    public final IconSpec icon;
    public final long tint;

    public IconButtons(IconSpec icon, long tint) {
        this.icon = icon;
        this.tint = tint;
    }

    /**
     * Shows icon in tint, at its default size unless modifier sizes it. The description is not
     * used. Bit 2 of defaults leaves out modifier, bit 3 takes the theme's text colour as tint.
     */
    public static void icon(IconSpec icon, String description, ComposeModifier modifier, long tint, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults and a null modifier both fall back to the root modifier.
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        long color = (defaults & 8) != 0 ? ThemeColors.textPrimary : tint;
        // The non-short-circuit | calls composer.changed for both values on every pass, even when
        // the first has already changed.
        boolean drawChanged = composer.changed(icon) | composer.changed(color);
        Object drawer = composer.rememberedValue();
        // A new drawer is made when the icon or colour changed, or when nothing has been
        // remembered yet; otherwise the remembered drawer is reused.
        if (drawChanged || drawer == SharedHolder.defaultStyle) {
            drawer = new IconButtons(icon, color);
            composer.updateRememberedValue(drawer);
        }
        ComposeModifier sized = SizeModifiers.height(SizeModifiers.width(base, icon.defaultWidth), icon.defaultHeight);
        Spacers.spacer(composer, sized.then(new DrawBehindElement((ActionCallback2) drawer)));
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        // Restoring to this count before returning undoes both the mirroring and the viewport
        // scaling, so later drawing on the canvas is unaffected.
        int count = scope.canvas.save();
        if (icon.autoMirror && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            // Mirrors around the vertical centre line before the viewport scale, so the whole area
            // is flipped.
            scope.canvas.scale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
        }
        // For example, a 24 by 24 viewport drawn into 48 by 48 is scaled by 2, so path coordinates
        // stay in viewport units.
        scope.canvas.scale(width / icon.viewportWidth, height / icon.viewportHeight);
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(tint));
        // Starts from the children of icon.tint and walks nested IconGroup children depth first.
        drawGroup(scope, icon.tint.children, paint);
        scope.canvas.restoreToCount(count);
        return Unit.INSTANCE;
    }

    private static void drawGroup(DrawScope scope, List children, Paint paint) {
        for (int i = 0; i < children.size(); i++) {
            Object child = children.get(i);
            if (child instanceof IconGroup) {
                drawGroup(scope, ((IconGroup) child).children, paint);
            } else {
                VectorPath vectorPath = (VectorPath) child;
                // A new Path is built for every vector path on every draw.
                Path path = toPath(vectorPath.nodes);
                // A fillType of 1 selects even-odd filling; any other value uses winding.
                path.setFillType(vectorPath.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                scope.canvas.drawPath(path, paint);
            }
        }
    }

    /** The Android path of the segments (PathSegment) a PathBuilder records. */
    static Path toPath(List nodes) {
        // applyVectorPathData fills the handle's path from the segment list, and that path is
        // returned.
        PathHandle handle = new PathHandle();
        ComposeUpdaterKt.applyVectorPathData(nodes, handle);
        return handle.path;
    }
}
