/*
 * A ViewGroup with the held view as its single child, linking Android measure and layout to a
 * LayoutNode. It measures the child with the specs it is given and lays the child out over its
 * whole area. attachToOwner and detachFromOwner add it to, and remove it from, the ownerView of
 * its node's root. requestLayout is also passed to the node.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Android view group that holds an Android view shown inside the layout tree: layoutNode is
 * the node that measures and places it. The held view is its only child and fills it.
 */
public class ViewHolder extends ViewGroup {
    public final View view;
    public LayoutNode layoutNode;

    public ViewHolder(Context context, View view) {
        super(context);
        this.view = view;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the view has been taken out of this holder, the spec sizes are reported without
        // measuring it.
        if (view.getParent() != this) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
            return;
        }
        // A GONE view takes no space.
        if (view.getVisibility() == View.GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The specs are passed on unchanged, so the holder's size is the view's measured size.
        view.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The child fills the holder, at its own origin.
        view.layout(0, 0, right - left, bottom - top);
    }

    /** Adds this holder to the view that hosts its layout node's tree, once the tree has one. */
    public void attachToOwner() {
        LayoutNode root = layoutNode;
        // Walks up to the root; layoutNode must be set before this is called.
        while (root.parent != null) {
            root = root.parent;
        }
        // The parent check stops a second add, and an owner view that is not a ViewGroup leaves
        // the holder unattached.
        if (getParent() == null && root.ownerView instanceof ViewGroup) {
            ((ViewGroup) root.ownerView).addView(this);
        }
    }

    /** Takes this holder out of the host view when its layout node leaves the tree. */
    public void detachFromOwner() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Layout asks the layout node to measure again rather than the Android parent. */
    @Override
    public void requestLayout() {
        // Android layout is still requested, and the layout node is also asked to measure again,
        // so changes in the view reach the layout tree.
        super.requestLayout();
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }
}
