/*
 * A FocusNode that, on attach and on each registerCallback, stores a new object under instanceTag1
 * through NodeUtils. registerCallback then requires pending to be non-null and throws
 * NullPointerException otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ListenerHost extends FocusNode implements ComposableOwner {

    public CallbackAction pending;

    /** The callbacks registered with this host, in the order they were added. */
    public final ArrayList listeners = new ArrayList();

    @Override
    public final void onAttach() {
        NodeUtils.setTag(this, TaggedPolicy.instanceTag1, new CallbackAction((byte) 4));
    }

    @Override
    public final void registerCallback(SemanticsReceiver listener) {
        // Each registration replaces the tag with a binding for this listener, overwriting
        // whatever onAttach or an earlier call stored.
        NodeUtils.setTag(this, TaggedPolicy.instanceTag1, new CallbackBinding(listener, (byte) 0));
        Objects.requireNonNull(pending);
    }
}
