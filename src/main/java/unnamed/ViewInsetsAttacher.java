/*
 * Modifier node that links an insets provider to the view it is attached to. On attach it gets the
 * InsetsHolder for the view, attaches it, asks the mapper for the insets derived from it, and
 * keeps the holder for detach. mapper must be set before attach, because onAttach calls it without
 * a null check.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewInsetsAttacher extends InsetsModifierNode {
    public InsetsHolder insetsHolder;
    public ActionCallback2 mapper;

    public ViewInsetsAttacher(InsetsProvider insets) {
        super(insets);
    }

    @Override
    public final void onAttach() {
        View view = NodeViews.requireView(this);
        WeakHashMap cache = InsetsHolder.viewMap;
        InsetsHolder holder = InsetsHolder.forView(view);
        holder.attach(view);
        InsetsProvider mapped = (InsetsProvider)this.mapper.invoke(holder);
        // Insets are replaced and invalidated only when the mapped provider differs, so
        // re-attaching with the same result does no extra work.
        if(!EqualsUtil.areEqual(mapped, this.insets)) {
            this.insets = mapped;
            this.invalidateInsets();
        }

        this.insetsHolder = holder;
        // The parent's attach runs only after the insets and the holder are in place.
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        View view = NodeViews.requireView(this);
        InsetsHolder holder = this.insetsHolder;
        // The last user of the holder removes the listeners it installed on the view.
        if(holder != null && --holder.accessCount == 0) {
            int flags = ViewSupport.flags;
            AnimationCallbacks.setCallback(view, null);
            InsetsListeners.setListener(view, null);
            view.removeOnAttachStateChangeListener(holder.attachListener);
        }

        super.onDetach();
    }
}
