/*
 * Builds the single main-thread dispatcher when the class is first loaded. The static block takes
 * the first DispatcherFactory out of a fixed one-element list, passed through a ServiceIterator
 * and OnceSequence. It then wraps a handler for Android's main looper in a MainHandlerDispatcher.
 * If no factory is found or the main looper is null it fails with a message, which makes class
 * initialization fail, so every later access to mainDispatcher also fails.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatchers {

    public static final MainHandlerDispatcher mainDispatcher;

    static {
        int systemPropsValue = SystemProps.value;
        DispatcherFactory dispatcherFactory = null;
        String property = null;
        // System.getProperty can throw SecurityException under a security manager; that case is
        // ignored and the property stays null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // property not readable; keep the default
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator factories;
        try {
            // A failure while building the factory list is reported as a ServiceConfigurationError
            // that keeps the original cause.
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories.getClass();
        ServiceIterator serviceIterator = new ServiceIterator(factories, (byte) 1);
        Iterator iterator = Sequences.toList(new OnceSequence(serviceIterator)).iterator();
        // The first factory wins; any further ones are only null-checked.
        if (iterator.hasNext()) {
            dispatcherFactory = (DispatcherFactory) iterator.next();
            if (iterator.hasNext()) {
                dispatcherFactory.getClass();
                do {
                    ((DispatcherFactory) iterator.next()).getClass();
                } while (iterator.hasNext());
            }
        }
        if (dispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new MainHandlerDispatcher(MainHandlers.forLooper(mainLooper));
            } else {
                Failures.throwWithMessage("The main looper is not available");
                // throw null is reached only if throwWithMessage returns, and then it throws
                // NullPointerException; it keeps the final static field definitely assigned on
                // every path.
                throw null;
            }
        } else {
            String message = "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'";
            Failures.throwWithMessage(message);
            throw null;
        }
    }
}
