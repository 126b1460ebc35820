/*
 * Mutable holder for a launcher, null until one is set.
 */
package unnamed;

/**
 * Holds the launcher once it is registered, so a LauncherHost made before then can reach it.
 */
public final class LauncherState {
    public Launcher launcher;
}
