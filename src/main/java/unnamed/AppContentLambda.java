/*
 * Runs as a composable body, taking the composer and the change flags as its two arguments.
 */
package unnamed;

/**
 * The body of the activity's content: composes the main screen, or skips when nothing it reads
 * has changed.
 */
public final class AppContentLambda implements ComposableLambda {
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2; when it
        // returns false, the group is skipped and MainScreen is not called.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MainScreenKt.MainScreen(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
