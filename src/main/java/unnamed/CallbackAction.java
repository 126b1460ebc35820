/*
 * Runs one click action chosen by a kind byte and always returns Unit; kinds 20 and 3 cast target
 * and extra to the types their branch needs.
 */
package unnamed;

/**
 * A click action chosen by kind: 3 passes extra to the callback target (a segment's mode to its
 * select callback); 20 deletes the channel passwords saved in the secure settings of the
 * ContextHolder target and then sets the MutableState extra to true; 4 is unbound and does
 * nothing.
 */
public final class CallbackAction implements ValueProvider {
    public final Object target;
    public final Object extra;
    public final byte kind;

    public CallbackAction(Object target, Object extra, byte kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    /** An action with nothing bound to it: kind 4, which does nothing when called. */
    public CallbackAction(byte kind) {
        this(null, null, kind);
    }

    @Override
    public Object getValue() {
        // Kind 4 returns before any cast, so its null target and extra are never touched.
        if (kind == 4) {
            return Unit.INSTANCE;
        }
        if (kind == 20) {
            ContextHolder holder = (ContextHolder) target;
            // Only the one key that holds the saved passwords is removed; the other secure
            // settings stay.
            RegexUtil.openSecure(holder.context).edit().remove("channels/passwords").apply();
            ((MutableState) extra).setValue(Boolean.TRUE);
        } else {
            ((ActionCallback2) target).invoke(extra);
        }
        return Unit.INSTANCE;
    }
}
