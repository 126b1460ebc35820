/*
 * Holds three composable lambdas created once at class load. Each is a TrackedComposable with a
 * fixed key and an ActionDispatcher of kind 28, 25 or 26 as its body, and the private constructor
 * keeps the class from being instantiated.
 */
package unnamed;

/**
 * The fixed titles and texts of the main screen's dialogs: the switch-server question and the
 * sign-out question with its explanation.
 */
public final class MainDialogTexts {
    public static final TrackedComposable switchDialogTitle = new TrackedComposable(-1905482611, false, new ActionDispatcher((byte) 28));
    public static final TrackedComposable infoDialogTitle = new TrackedComposable(-1204467356, false, new ActionDispatcher((byte) 25));
    public static final TrackedComposable infoDialogText = new TrackedComposable(1497716965, false, new ActionDispatcher((byte) 26));

    private MainDialogTexts() {
    }
}
