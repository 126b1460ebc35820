/*
 * Modifier interface whose defaults hand the value itself to a callback. applyTo calls the action
 * with the incoming value first and this value second, and readBoolean returns the callback's
 * Boolean result.
 */
package unnamed;

public interface VisitableValue extends ComposeModifier {
    @Override 
    default Object applyTo(ComposableLambda action, Object obj) {
        return action.invoke(obj, this);
    }

    @Override 
    default boolean readBoolean(ActionCallback2 callback) {
        return ((Boolean) callback.invoke(this)).booleanValue();
    }
}
