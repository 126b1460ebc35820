/*
 * A single static helper that uses reflection to describe a lambda's type.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ToStringHelper {
    private ToStringHelper() {
    }

    /**
     * Renders a lambda as its function type, "(parameter types) -> return type", read from its
     * invoke method with the most parameters; the class name where it has none.
     */
    public static String describe(Object lambda) {
        Method invoke = null;
        for (Method method : lambda.getClass().getMethods()) {
            // Bridge methods are skipped so their erased signatures are not chosen; among methods
            // with equal parameter counts, the first one found is kept.
            if (method.getName().equals("invoke") && !method.isBridge()
                    && (invoke == null || method.getParameterCount() > invoke.getParameterCount())) {
                invoke = method;
            }
        }
        if (invoke == null) {
            return lambda.getClass().getName();
        }
        StringBuilder text = new StringBuilder("(");
        Class[] types = invoke.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(types[i].getName());
        }
        return text.append(") -> ").append(invoke.getReturnType().getName()).toString();
    }
}
