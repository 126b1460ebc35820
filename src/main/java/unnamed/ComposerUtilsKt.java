/*
 * Adds nothing to NodeUpdater; its static helpers are reached under this class name as well.
 */
package unnamed;

/**
 * Another name of the NodeUpdater helpers.
 */
public class ComposerUtilsKt extends NodeUpdater {
    protected ComposerUtilsKt() {
    }
}
