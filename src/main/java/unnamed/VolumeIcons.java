package unnamed;

import android.view.View;
import android.view.ViewParent;

import app.shengqiao.ts.debug.R;

public abstract class VolumeIcons {
    public static qp0 volumeUpIcon;

    /**
     * When a view is detached, the parent stored under the view-tree tag is used instead. It
     * returns null when the tag is missing or is not a ViewParent.
     */
    public static final ViewParent findViewTreeParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        } else {
            Object tag = view.getTag(R.id.view_tree_disjoint_parent);
            return tag instanceof ViewParent ? (ViewParent)tag : null;
        }
    }

    public static final qp0 getVolumeUpIcon() {
        // Built lazily and cached in a static field without locking, so two threads may each build
        // it once.
        qp0 existing = volumeUpIcon;
        if (existing != null)
        {
            return existing;
        } else
        {
            // The true flag lets the icon mirror in right-to-left layouts.
            pp0 builder = new pp0("AutoMirrored.Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int defaultFillType = gn2.a;
            SolidColor fill = new SolidColor(dt.b);
            hm path = new hm((byte) 2);
            path.l(3.0F, 9.0F);
            path.q(6.0F);
            path.i(4.0F);
            path.k(5.0F, 5.0F);
            path.j(12.0F, 4.0F);
            path.j(7.0F, 9.0F);
            path.j(3.0F, 9.0F);
            path.e();
            path.l(16.5F, 12.0F);
            path.g(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
            path.q(8.05F);
            path.g(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
            path.e();
            path.l(14.0F, 3.23F);
            path.q(2.06F);
            path.g(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
            path.n(-2.11F, 5.85F, -5.0F, 6.71F);
            path.q(2.06F);
            path.g(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
            path.n(-2.99F, -7.86F, -7.0F, -8.77F);
            path.e();
            pp0.a(builder, path.b, 0, fill);
            qp0 volumeUp = VolumeIcons.volumeUpIcon = builder.b();
            return volumeUp;
        }
    }
}
