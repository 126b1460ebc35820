/*
 * Does one of three things for the main activity, picked by kind. Kinds 6 and 7 return a new
 * object, and every other kind refreshes the picture-in-picture parameters and returns Unit.
 */
package unnamed;

import io.github.syratia.pocketts.MainActivity;

/**
 * Work done for the main activity, chosen by kind. 5: the watched stream's size changed, so the
 * picture-in-picture parameters are set again. 6: makes the activity's update provider. 7: the
 * activity's saved-state handles store.
 */
public final class ActivityTask implements ValueProvider {
    public final MainActivity activity;
    public final byte kind;

    public ActivityTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        if (this.kind == 6) {
            return new UpdateProvider(this.activity.getApplication());
        }
        if (this.kind == 7) {
            return SavedStateHandlesStore.of(this.activity);
        }
        // Every kind besides 6 and 7 lands here, not only 5.
        this.activity.updatePictureInPictureParams();
        return Unit.INSTANCE;
    }
}
