/*
 * Works as a drop-while: once holder.accepted is set, action is never called again. kind is stored
 * but not read.
 */
package unnamed;

/**
 * Passes values on to downstream once action has turned one down: values are dropped while action
 * answers true for them, and from the first false on every value goes through. holder.accepted
 * records that the first value went through.
 */
public final class GuardedCollector implements FlowCollector {
    public final FileListHolder holder;
    public final FlowCollector downstream;
    public final ActionCallback2 action;
    public final byte kind;

    public GuardedCollector(FileListHolder holder, FlowCollector downstream, ActionCallback2 action, byte kind) {
        this.holder = holder;
        this.downstream = downstream;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Checked before action, so after the first value passes, action is skipped.
        if (!holder.accepted) {
            // Only an exact TRUE drops a value; null or any other result lets it through.
            if (Boolean.TRUE.equals(action.invoke(value))) {
                return Unit.INSTANCE;
            }
            // Set before emitting, so it stays set even if downstream fails.
            holder.accepted = true;
        }
        return downstream.emit(value, continuation);
    }
}
