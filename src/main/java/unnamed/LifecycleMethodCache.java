/*
 * Builds each class's handler map by merging the maps it inherits and checking its own marked
 * methods, then caches the map in callbackMap. getInfo recurses up the superclass chain, so each
 * ancestor is built and cached first. A handler is keyed by a MethodKey of call type and method,
 * and the call type is the parameter count: 0, 1 or 2.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Per observer class, the methods marked with LifecycleEventAnnotation and the events they are
 * called on, found by reflection once and kept.
 */
public final class LifecycleMethodCache {
    public static final LifecycleMethodCache INSTANCE = new LifecycleMethodCache();

    public final HashMap callbackMap = new HashMap();
    public final HashMap hasLifecycleMethods = new HashMap();

    private ObserverRegistry getInfo(Class klass) {
        // A cached entry is returned as it is; only a class that is not yet cached gets built.
        ObserverRegistry existing = (ObserverRegistry) this.callbackMap.get(klass);
        if (existing != null) {
            return existing;
        }
        return createInfo(klass, null);
    }

    private static void verifyAndPutHandler(Map handlers, MethodKey newKey, zz0 newEvent, Class klass) {
        zz0 event = (zz0) handlers.get(newKey);
        // The same key under two different events throws. The same event again is ignored, so the
        // first entry stays.
        if (event != null && newEvent != event) {
            throw new IllegalArgumentException("Method " + newKey.method.getName() + " in " + klass.getName() + " already declared with different @OnLifecycleEvent value: previous value " + event + ", new value " + newEvent);
        }
        if (event == null) {
            handlers.put(newKey, newEvent);
        }
    }

    /**
     * Collects the marked methods of klass, of its superclass and of its interfaces; a null
     * declaredMethods reads them from klass. A method takes no argument, the source, or the
     * source and the event (ON_ANY only); any other parameter list throws
     * IllegalArgumentException.
     */
    public final ObserverRegistry createInfo(Class klass, Method[] declaredMethods) {
        Class superclass = klass.getSuperclass();
        HashMap handlers = new HashMap();
        if (superclass != null) {
            ObserverRegistry superInfo = getInfo(superclass);
            // Superclass handlers are copied without the conflict check; interface handlers below
            // go through it.
            handlers.putAll(superInfo.observersByKey);
        }
        for (Class anInterface : klass.getInterfaces()) {
            for (Map.Entry entry : (Iterable<Map.Entry>) getInfo(anInterface).observersByKey.entrySet()) {
                verifyAndPutHandler(handlers, (MethodKey) entry.getKey(), (zz0) entry.getValue(), klass);
            }
        }
        // A caller may pass its own method list instead of the one reflected from klass.
        Method[] methods = declaredMethods != null ? declaredMethods : klass.getDeclaredMethods();
        boolean hasMethods = false;
        for (Method method : methods) {
            LifecycleEventAnnotation annotation = method.getAnnotation(LifecycleEventAnnotation.class);
            if (annotation == null) {
                continue;
            }
            hasMethods = true;
            Class[] params = method.getParameterTypes();
            int callType = 0;
            // For example, a method taking one LifecycleHost gets call type 1. A method taking a
            // LifecycleHost and a zz0 gets 2 under ON_ANY, and under ON_START it throws.
            if (params.length > 0) {
                callType = 1;
                if (!LifecycleHost.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
                }
            }
            zz0 event = annotation.value();
            if (params.length > 1) {
                callType = 2;
                if (!zz0.class.isAssignableFrom(params[1])) {
                    throw new IllegalArgumentException("invalid parameter type. second arg must be an event");
                }
                if (event != zz0.ON_ANY) {
                    throw new IllegalArgumentException("Second arg is supported only for ON_ANY value");
                }
            }
            // This check comes last, so a three-parameter method first fails on a bad first or
            // second type or on an event other than ON_ANY.
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
            verifyAndPutHandler(handlers, new MethodKey(callType, method), event, klass);
        }
        ObserverRegistry info = new ObserverRegistry(handlers);
        this.callbackMap.put(klass, info);
        // hasMethods counts only the methods declared on klass itself, not inherited ones.
        this.hasLifecycleMethods.put(klass, hasMethods);
        return info;
    }
}
