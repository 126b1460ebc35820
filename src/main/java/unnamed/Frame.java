/*
 * One pointer event: the per-pointer changes and the MotionEvent they came from, both fixed at
 * construction.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * One pointer event: the changes of all pointers down at that moment, and the motion event it
 * came from (null for a synthetic one).
 */
public final class Frame {
    public final List changes;
    public final MotionEvent motionEvent;

    public Frame(List changes, MotionEvent motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }
}
