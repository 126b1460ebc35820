/*
 * AndroidView reads the context and lifecycle owner from the composition and starts a node. When
 * inserting, it creates the node through a ViewInterop; otherwise it reuses the node. It then
 * passes the modifier, density, owners, layout direction and update block to the node through the
 * dispatchers. getValue builds the node: it calls the factory for the view, wraps it in a
 * ViewFactoryHolder and links the holder and node both ways.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Android views inside the layout tree. AndroidView composes a layout node that shows the view
 * factory makes from the context, measured and placed by the layout and kept in the host view
 * while the node is attached; an instance is the node factory of one such view. Also keeps the
 * server list's add icon once built.
 */
public final class ViewInterop implements ValueProvider {
    /** The rounded add icon, built by its first user. */
    public static IconSpec addIcon;
    /**
     * One dispatcher per property of the holder, each told apart by its kind byte.
     */
    private static final ActionDispatcher setUpdate = new ActionDispatcher((byte) 1);
    private static final ActionDispatcher setModifier = new ActionDispatcher((byte) 3);
    private static final ActionDispatcher setDensity = new ActionDispatcher((byte) 4);
    private static final ActionDispatcher setLifecycleOwner = new ActionDispatcher((byte) 5);
    private static final ActionDispatcher setSavedStateOwner = new ActionDispatcher((byte) 6);
    private static final ActionDispatcher setLayoutDirection = new ActionDispatcher((byte) 7);

    public final Context context;
    public final ActionCallback2 factory;

    public ViewInterop(Context context, ActionCallback2 factory) {
        this.context = context;
        this.factory = factory;
    }

    /** A layout node holding a new view of factory, measured by the view itself. */
    @Override
    public Object getValue() {
        // The factory runs once per created node, with the same context the node was created with.
        ViewFactoryHolder holder = new ViewFactoryHolder(context, (View) factory.invoke(context));
        LayoutNode node = new LayoutNode();
        holder.layoutNode = node;
        // The two-way link is what requireViewFactoryHolder reads back, and what setModifier and
        // setDensity use.
        node.interopView = holder;
        node.setMeasurePolicy(new AndroidViewMeasurePolicy(holder, node));
        return node;
    }

    public static ViewFactoryHolder requireViewFactoryHolder(LayoutNode node) {
        // Any node without a ViewFactoryHolder as its interop view throws.
        if (!(node.interopView instanceof ViewFactoryHolder)) {
            throw new IllegalStateException("Required value was null.");
        }
        return (ViewFactoryHolder) node.interopView;
    }

    /**
     * Shows the view factory makes, once per place in the composition; update runs on it now and
     * whenever it is a new block.
     */
    public static void AndroidView(ActionCallback2 factory, ComposeModifier modifier, ActionCallback2 update, Composer composer) {
        Context context = (Context) composer.consume(ModifierKeys.localContext);
        Object owner = composer.consume(ModifierKeys.localLifecycleOwner);
        composer.startNode();
        // Only an inserted node calls the factory. On recomposition the existing node, and so its
        // view, is kept.
        if (composer.inserting) {
            composer.createNode(new ViewInterop(context, factory));
        } else {
            composer.useNode();
        }
        NodeUpdater.set(setModifier, composer, FloatMath.materialize(composer, modifier));
        NodeUpdater.set(setDensity, composer, composer.consume(ModifierKeys.localDensity));
        // The same owner object is used both as the lifecycle owner and as the saved-state
        // registry owner.
        NodeUpdater.set(setLifecycleOwner, composer, owner);
        NodeUpdater.set(setSavedStateOwner, composer, owner);
        NodeUpdater.set(setLayoutDirection, composer, composer.consume(ModifierKeys.localLayoutDirection));
        // The update block is passed last, after the other values for this node.
        NodeUpdater.set(setUpdate, composer, update);
        // Closes the node started above.
        composer.end(true);
    }
}
