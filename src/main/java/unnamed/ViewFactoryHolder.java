/*
 * Each setter stores its value and passes it on: the modifier and density go to the layout node,
 * and the owners go to view tags. layoutNode must already be set, which ViewInterop.getValue does
 * right after construction. The release block runs with the held view after the holder has left
 * its host view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.shengqiao.ts.debug.R;

/**
 * The holder of an Android view made by an AndroidView composable (see ViewInterop): the
 * composition sets its update block, which runs on the view at once when set, its release block, run when
 * its node leaves the tree, and the modifier, density and owners of its place in the tree. The
 * owners are tagged on the holder, so the view finds them as it would up a plain view tree.
 */
public final class ViewFactoryHolder extends ViewHolder {
    public ActionCallback2 updateBlock;
    public ActionCallback2 releaseBlock;
    public ComposeModifier modifier = ModifierRoot.INSTANCE;
    public Density density;
    public StateOwner lifecycleOwner;
    public SavedStateRegistryOwner savedStateRegistryOwner;

    public ViewFactoryHolder(Context context, View view) {
        super(context, view);
    }

    public void setUpdateBlock(ActionCallback2 block) {
        updateBlock = block;
        if (block != null) {
            // A block runs once, when it is set. Setting null stores null and runs nothing.
            block.invoke(view);
        }
    }

    public void setReleaseBlock(ActionCallback2 block) {
        releaseBlock = block;
    }

    public void setModifier(ComposeModifier modifier) {
        this.modifier = modifier;
        // The node remeasures or draws with the new modifier; layoutNode must not be null here.
        layoutNode.setModifier(modifier);
    }

    public void setDensity(Density density) {
        this.density = density;
        layoutNode.setDensity(density);
    }

    public void setLifecycleOwner(StateOwner owner) {
        lifecycleOwner = owner;
        // The tag is what ViewTreeLifecycleLookup finds when it walks up from the held view.
        setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    public void setSavedStateRegistryOwner(SavedStateRegistryOwner owner) {
        savedStateRegistryOwner = owner;
        setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    @Override
    public void detachFromOwner() {
        // The holder is removed from its host first; then the release block gets the view.
        super.detachFromOwner();
        if (releaseBlock != null) {
            releaseBlock.invoke(view);
        }
    }
}
