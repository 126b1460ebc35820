package unnamed;

/**
 * The scope a pointerInput handler runs in: the node that receives the pointer events for it,
 * with the density of its layout node.
 */
public interface PointerInputReceiver extends Density {
}
