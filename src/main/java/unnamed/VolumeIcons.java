/*
 * Holds two view and icon helpers. findViewTreeParent goes one step up from a view, falling back
 * to a tagged parent. getVolumeUpIcon builds a vector icon on its first call, keeps it in the
 * static field and returns that same instance afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.shengqiao.ts.debug.R;

public abstract class VolumeIcons {
    public static IconSpec volumeUpIcon;

    public static final ViewParent findViewTreeParent(View view) {
        ViewParent parent = view.getParent();
        // The real parent is preferred when present.
        if (parent != null) {
            return parent;
        } else {
            // Without one, the view_tree_disjoint_parent tag is used; a missing tag or one of
            // another type gives null.
            Object tag = view.getTag(R.id.view_tree_disjoint_parent);
            return tag instanceof ViewParent ? (ViewParent)tag : null;
        }
    }

    public static final IconSpec getVolumeUpIcon() {
        IconSpec existing = volumeUpIcon;
        // Once the field is set, no path is built again.
        if (existing != null)
        {
            return existing;
        } else
        {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int defaultFillType = VectorDefaults.fillType;
            SolidColor fill = new SolidColor(ColorValue.black);
            PathBuilder path = new PathBuilder((byte) 2);
            // The path is made of three sub-paths, each begun with a move and ended with close,
            // inside the 24-unit viewport.
            path.moveTo(3.0F, 9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(4.0F);
            path.lineToRelative(5.0F, 5.0F);
            path.lineTo(12.0F, 4.0F);
            path.lineTo(7.0F, 9.0F);
            path.lineTo(3.0F, 9.0F);
            path.close();
            path.moveTo(16.5F, 12.0F);
            path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
            path.verticalLineToRelative(8.05F);
            path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
            path.close();
            path.moveTo(14.0F, 3.23F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
            path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
            path.verticalLineToRelative(2.06F);
            path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
            path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
            path.close();
            // The three sub-paths are added as one path with a solid black fill.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            // Building, storing in the static field and returning happen in one expression.
            IconSpec volumeUp = VolumeIcons.volumeUpIcon = builder.build();
            return volumeUp;
        }
    }
}
