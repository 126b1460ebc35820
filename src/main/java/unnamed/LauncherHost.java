/*
 * Forwards a value to the launcher held in a LauncherState, reading it at dispatch time. If no
 * launcher has been set yet, dispatchResult fails through throwIllegalState.
 */
package unnamed;

public final class LauncherHost extends EqualsUtil {
    public final LauncherState launcherHolder;

    public LauncherHost(LauncherState launcherHolder) {
        this.launcherHolder = launcherHolder;
    }

    public final void dispatchResult(Object obj) {
        Launcher launcher = this.launcherHolder.launcher;
        if (launcher != null) {
            launcher.launch(obj);
        }
        else {
            TransferCurve.throwIllegalState("Launcher has not been initialized");
        }
    }
}
