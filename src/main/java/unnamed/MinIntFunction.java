/*
 * Callable wrapper around Math.min for two ints; MIN is the shared instance, described with arity
 * 2.
 */
package unnamed;

public final class MinIntFunction extends MethodReference implements ComposableLambda {
    public static final MinIntFunction MIN = new MinIntFunction(2, Math.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Both arguments must be Numbers, and each is narrowed with intValue, so (3L, 7.9) returns
        // 3 boxed as an Integer.
        return Integer.valueOf(Math.min(((Number) a).intValue(), ((Number) b).intValue()));
    }
}
