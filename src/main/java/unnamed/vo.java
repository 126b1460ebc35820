/*
 * Binds a function to its argument now and runs the call later. Each getValue makes a fresh call,
 * and kind is only stored: it does not change what getValue does.
 */
package unnamed;

/**
 * A deferred call of a one-argument function: getValue passes the argument to the function and
 * returns its result. The channel list uses kind 1 to select a channel when its title is tapped.
 */
public final class vo implements ValueProvider {
    public final oi0 function;
    public final Object argument;
    public final byte kind;

    public vo(oi0 function, Object argument, byte kind) {
        this.function = function;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return function.h(argument);
    }
}
