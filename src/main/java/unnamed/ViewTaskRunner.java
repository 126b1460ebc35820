/*
 * Runs one of five view tasks for a ComposeView, chosen by mode. Mode 0 lays out again any child
 * view groups that requested layout, and mode 1 registers an attached view in a shared list,
 * installing a system-property watcher the first time. Mode 2 returns the view's flag as a
 * Boolean, and mode 3 builds a snapshot of the configuration locales. Other modes record a
 * buttonless hover event and flush the tap handler. Only modes 2 and 3 return data; the others
 * return Unit.
 */
package unnamed;

import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

final
public class ViewTaskRunner implements ValueProvider {

    public final byte mode;
    public final ComposeView view;

    @Override
    public Object getValue() {
        byte mode = this.mode;
        boolean z = true;
        ComposeView customView = this.view;

        switch (mode) {
            case 0:
                // The view itself is the parent, and only its direct children that are ViewGroups
                // are checked. Each one with a pending layout request is laid out again at its
                // current left, top, right and bottom, so it keeps its place.
                ViewGroup rootGroup = customView;
                if (rootGroup != null) {
                    int childCount = rootGroup.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = rootGroup.getChildAt(i2);
                        ViewGroup sessionLayout = (childAt instanceof ViewGroup ? (ViewGroup) childAt : null);
                        if (sessionLayout != null && sessionLayout.isLayoutRequested()) {
                            sessionLayout.layout(
                                sessionLayout.getLeft(),
                                sessionLayout.getTop(),
                                sessionLayout.getRight(),
                                sessionLayout.getBottom()
                            );
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Views not attached to a window are neither watched nor registered.
                if (customView.isAttachedToWindow()) {
                    // The watcher is created and installed only once, tracked by the static
                    // systemPropertyWatcher field; it is stored before installation, so a failed
                    // install is not attempted again.
                    if (ComposeView.systemPropertyWatcher == null) {
                        AppTaskRunner propertyWatcher = new AppTaskRunner((byte) 0);
                        ComposeView.systemPropertyWatcher = propertyWatcher;
                        // The current VM policy is saved because the lookup below switches to LAX;
                        // it is restored after the catch, whether or not the lookup succeeded.
                        StrictMode.VmPolicy savedPolicy = StrictMode.getVmPolicy();
                        try {
                            // The SystemProperties class and its addChangeCallback(Runnable)
                            // method are looked up by name and cached in static fields, so later
                            // calls reuse them.
                            if (ComposeView.systemPropertiesClass == null) {
                                ComposeView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                            }
                            Method method = ComposeView.addChangeCallbackMethod;
                            if (method == null) {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class setMethod = ComposeView.systemPropertiesClass;
                                Method declaredMethod = setMethod != null ? setMethod.getDeclaredMethod("addChangeCallback", Runnable.class) : null;
                                ComposeView.addChangeCallbackMethod = declaredMethod;
                                method = declaredMethod;
                            }
                            if (method != null) {
                                // The method is static, so the receiver is null, and the watcher
                                // is passed as its Runnable argument.
                                method.invoke(null, propertyWatcher);
                            }
                        } catch (Throwable unused) {
                        }
                        // Any failure in lookup or invocation is swallowed above, so the policy is
                        // still restored and registration below still runs.
                        StrictMode.setVmPolicy(savedPolicy);
                    }
                    // The list is static and shared across views, so registration is synchronized
                    // on it.
                    ObserverList syncLock = ComposeView.pendingViews;
                    synchronized (syncLock) {
                        syncLock.register(customView);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Object value = customView.flag.getValue();
                // getClass throws NullPointerException if the flag holds null, so a null value
                // never reaches the Boolean cast.
                value.getClass();
                return (Boolean) value;
            case 3:
                LocaleList localeList = customView.getConfiguration().getLocales();
                LocaleListWrapper wrapper = new LocaleListWrapper(new Locales(localeList));
                // When the configuration has no locales, the default LocaleList is wrapped
                // instead, so the snapshot holds the device defaults rather than being empty.
                if (localeList.isEmpty()) {
                    LocaleList defaultList = LocaleList.getDefault();
                    wrapper = new LocaleListWrapper(new Locales(defaultList));
                }
                LocaleList wrappedList = wrapper.wrapped.localeList;
                int size = wrappedList.size();
                List list = new ArrayList(size);
                // Each locale becomes a LocaleEntry in list order; requireNonNull guards the value
                // returned by get.
                for (int j = 0; j < size; j++) {
                    Locale locale = Objects.requireNonNull(wrappedList.get(j));
                    list.add(new LocaleEntry(locale));
                }
                return new LocaleSnapshot(list);
            default:
                MotionEvent lastEvent = customView.lastMotionEvent;
                if (lastEvent != null) {
                    // Action codes 9, 7 and 8 are MotionEvent ACTION_HOVER_ENTER,
                    // ACTION_HOVER_MOVE and ACTION_HOVER_EXIT.
                    boolean isHoverEvent = Button.setOf(new Integer[]{9, 7, 8}).contains(lastEvent.getActionMasked());
                    MotionEvent lastEvent2 = customView.lastMotionEvent;
                    // z stays true only if a last event exists and it has no buttons pressed; for
                    // example, a hover move with button state 0 records the uptime and posts
                    // tapRunnable.
                    if (!(lastEvent2 != null && lastEvent2.getButtonState() == 0)) {
                        z = false;
                    }
                    if (isHoverEvent && z) {
                        customView.lastTapTime = SystemClock.uptimeMillis();
                        customView.post(customView.tapRunnable);
                    }
                }
                // The tap handler is flushed on every call in this mode, even when no last event
                // is stored.
                customView.tapHandler.flush();
                return Unit.INSTANCE;
        }
    }

    public ViewTaskRunner(ComposeView appView, byte b) {
        this.mode = b;
        this.view = appView;
    }
}
