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
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        long color = (defaults & 8) != 0 ? ThemeColors.textPrimary : tint;
        boolean drawChanged = composer.changed(icon) | composer.changed(color);
        Object drawer = composer.rememberedValue();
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
        int count = scope.canvas.save();
        if (icon.autoMirror && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            scope.canvas.scale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
        }
        scope.canvas.scale(width / icon.viewportWidth, height / icon.viewportHeight);
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(tint));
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
                Path path = toPath(vectorPath.nodes);
                path.setFillType(vectorPath.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                scope.canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * The Android path of the commands a PathBuilder records. A smooth curve mirrors the second
     * control point of the curve before it, or starts at the current point after anything else.
     */
    static Path toPath(List nodes) {
        Path path = new Path();
        float x = 0.0F;
        float y = 0.0F;
        float startX = 0.0F;
        float startY = 0.0F;
        float controlX = 0.0F;
        float controlY = 0.0F;
        boolean afterCurve = false;
        for (int i = 0; i < nodes.size(); i++) {
            Object node = nodes.get(i);
            float x1;
            float y1;
            float x2;
            float y2;
            if (node instanceof RelativeCurveTo) {
                RelativeCurveTo curve = (RelativeCurveTo) node;
                path.cubicTo(x + curve.dx1, y + curve.dy1, x + curve.dx2, y + curve.dy2, x + curve.dx3, y + curve.dy3);
                controlX = x + curve.dx2;
                controlY = y + curve.dy2;
                x += curve.dx3;
                y += curve.dy3;
                afterCurve = true;
                continue;
            }
            if (node instanceof ReflectiveCurveTo) {
                ReflectiveCurveTo curve = (ReflectiveCurveTo) node;
                x1 = afterCurve ? 2.0F * x - controlX : x;
                y1 = afterCurve ? 2.0F * y - controlY : y;
                path.cubicTo(x1, y1, curve.x1, curve.y1, curve.x2, curve.y2);
                controlX = curve.x1;
                controlY = curve.y1;
                x = curve.x2;
                y = curve.y2;
                afterCurve = true;
                continue;
            }
            PathCommand command = (PathCommand) node;
            float[] a = command.args;
            boolean curve = false;
            switch (command.command) {
                case 'M':
                    x = startX = a[0];
                    y = startY = a[1];
                    path.moveTo(x, y);
                    break;
                case 'L':
                    x = a[0];
                    y = a[1];
                    path.lineTo(x, y);
                    break;
                case 'l':
                    x += a[0];
                    y += a[1];
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = a[0];
                    path.lineTo(x, y);
                    break;
                case 'h':
                    x += a[0];
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = a[0];
                    path.lineTo(x, y);
                    break;
                case 'v':
                    y += a[0];
                    path.lineTo(x, y);
                    break;
                case 'C':
                    path.cubicTo(a[0], a[1], a[2], a[3], a[4], a[5]);
                    controlX = a[2];
                    controlY = a[3];
                    x = a[4];
                    y = a[5];
                    curve = true;
                    break;
                case 's':
                    x1 = afterCurve ? 2.0F * x - controlX : x;
                    y1 = afterCurve ? 2.0F * y - controlY : y;
                    x2 = x + a[0];
                    y2 = y + a[1];
                    path.cubicTo(x1, y1, x2, y2, x + a[2], y + a[3]);
                    controlX = x2;
                    controlY = y2;
                    x += a[2];
                    y += a[3];
                    curve = true;
                    break;
                default:
                    path.close();
                    x = startX;
                    y = startY;
                    break;
            }
            afterCurve = curve;
        }
        return path;
    }
}
