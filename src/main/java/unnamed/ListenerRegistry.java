/*
 * Both fields are static, so a single lock and a single listener list are shared across the
 * program.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners (ActionCallback2) that each value broadcast to the registry is handed to, in the
 * order they were added. Reads and changes of listeners hold lock.
 */
public class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new ArrayList();
}
