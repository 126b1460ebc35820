package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterResolver {
    public static final HashMap apiVersionCache = new HashMap();
    public static final HashMap observerListCache = new HashMap();

    /**
     * Never returns normally: a successful call ends in ClassCastException, and reflective
     * failures are wrapped in RuntimeException.
     */
    public static void callAdapterConstructor(Constructor constructor, LifecycleObserverMarker observer) {
        try {
            constructor.newInstance(observer).getClass();
            // Any created instance is rejected as having the wrong type.
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Returns 1 when the class is handled reflectively, 2 when generated adapters were found for it.
    public static int resolveCallbackVersion(Class c) {
        // Each class is resolved once. Later calls return the cached 1 or 2 with no reflection.
        HashMap callbackCache = apiVersionCache;
        Integer cached = (Integer) callbackCache.get(c);
        if (cached != null) {
            return cached;
        }
        String canonicalName = c.getCanonicalName();
        int version = 1;
        // A class with no canonical name, such as an anonymous or local class, stays at version 1.
        if (canonicalName != null) {
            List adapters = null;
            AccessibleObject declaredConstructor;
            try {
                Package p = c.getPackage();
                String className = c.getCanonicalName();
                String packageName;
                if (p != null) {
                    packageName = p.getName();
                } else {
                    packageName = "";
                }
                packageName.getClass();
                // Strips the package and its dot. For example, a.b.Outer.Inner in package a.b
                // becomes Outer.Inner, and the loader then looks for
                // a.b.Outer_Inner_LifecycleAdapter.
                if (packageName.length() != 0) {
                    className.getClass();
                    className = className.substring(packageName.length() + 1);
                }
                className.getClass();
                String adapterName = StringHelpers.replace(className, ".", "_").concat("_LifecycleAdapter");
                // A missing adapter class falls back to reflection, but an adapter without a
                // constructor taking c fails with RuntimeException.
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(c);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap adapterCache = observerListCache;
            if (declaredConstructor != null) {
                adapterCache.put(c, ListHelpers.listOf(declaredConstructor));
                version = 2;
            } else {
                LifecycleMethodCache methodCache = LifecycleMethodCache.INSTANCE;
                HashMap hasLifecycleMethods = methodCache.hasLifecycleMethods;
                Boolean known = (Boolean) hasLifecycleMethods.get(c);
                boolean annotated;
                // Only the negative answer is stored here. A positive one goes through createInfo.
                if (known == null) {
                    Method[] declaredMethods;
                    try {
                        // getDeclaredMethods resolves every signature, so one unavailable type
                        // makes the whole class fail.
                        declaredMethods = c.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            hasLifecycleMethods.put(c, Boolean.FALSE);
                            annotated = false;
                            break;
                        }
                        if (declaredMethods[index].getAnnotation(LifecycleEventAnnotation.class) != null) {
                            methodCache.createInfo(c, declaredMethods);
                            annotated = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    annotated = known;
                }
                // Observer superclasses and interfaces are resolved first. If any of them is
                // version 1, this class is version 1 too.
                if (!annotated) {
                    Class superclass = c.getSuperclass();
                    if (superclass != null && LifecycleObserverMarker.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        if (resolveCallbackVersion(superclass) == 1) {
                            callbackCache.put(c, version);
                            return version;
                        }
                        Object o = adapterCache.get(superclass);
                        // A parent resolved to version 2 always has its list stored in
                        // adapterCache, so the lookup finds one.
                        o.getClass();
                        Collection collection = (Collection) o;
                        adapters = new ArrayList<>(collection);
                    }
                    Class[] interfaces = c.getInterfaces();
                    interfaces.getClass();
                    for (int i = 0; i < interfaces.length; i++) {
                        Class anInterface;
                        try {
                            anInterface = interfaces[i];
                        } catch (ArrayIndexOutOfBoundsException e) {
                            ErrorHelpers.failWithMessage(e.getMessage());
                            return 0;
                        }
                        if (anInterface != null && LifecycleObserverMarker.class.isAssignableFrom(anInterface)) {
                            anInterface.getClass();
                            if (resolveCallbackVersion(anInterface) == 1) {
                                callbackCache.put(c, version);
                                return version;
                            }
                            if (adapters == null) {
                                adapters = new ArrayList<>();
                            }
                            Object o = adapterCache.get(anInterface);
                            o.getClass();
                            adapters.addAll((Collection) o);
                        }
                    }
                    // With no observer parents, adapters stays null and the class remains version
                    // 1.
                    if (adapters != null) {
                        adapterCache.put(c, adapters);
                        version = 2;
                    }
                }
            }
        }
        callbackCache.put(c, version);
        return version;
    }
}
