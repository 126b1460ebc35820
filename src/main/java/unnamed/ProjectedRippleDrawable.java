/*
 * A ripple drawable whose mask layer exists only when it is projectable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public ColorValue callback;
    public boolean projecting;
    public final boolean projectable;

    public ProjectedRippleDrawable(boolean projectable) {
        super(ColorStateList.valueOf(-16777216), null, projectable ? new ColorDrawable(-1) : null);
        this.projectable = projectable;
    }

    @Override
    public final Rect getDirtyBounds() {
        // A non-projectable ripple reports isProjected() as true only while the superclass
        // computes its dirty bounds. The flag is then reset, so every other isProjected() call
        // returns false.
        if (!this.projectable) {
            this.projecting = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projecting = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projecting;
    }
}
