/*
 * One class serves several main-screen actions. Each constructor stores two values as first and
 * second, and getValue casts them back according to kind. The constructor a caller uses must agree
 * with kind, because a mismatch only shows up as a ClassCastException when getValue runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * An action of the main screen on two captured values: kind 7 makes the onboarded state (true
 * once onboarding was finished, or while a connection is active), kind 8 finishes onboarding,
 * kind 11 opens a blank connect form, kind 9 checks the downloaded update again and installs it,
 * kind 10 loads older messages of a chat room.
 */
public final class PrefsAction implements ValueProvider {
    public final Object first;
    public final Object second;
    public final byte kind;

    /** Kind 7 (state: the connection) and kind 8 (state: the onboarded flag). */
    public PrefsAction(SharedPreferences preferences, MutableState state, byte kind) {
        this.first = preferences;
        this.second = state;
        this.kind = kind;
    }

    /** Kind 11: the connect target and the page. */
    public PrefsAction(MutableState connectTarget, MutableState page, byte kind) {
        this.first = connectTarget;
        this.second = page;
        this.kind = kind;
    }

    /** Kind 9: the update manager and the activity that starts the installer. */
    public PrefsAction(UpdateManager updates, Context context, byte kind) {
        this.first = updates;
        this.second = context;
        this.kind = kind;
    }

    /** Kind 10: the cloud sync and the open chat room, whose older messages it loads. */
    public PrefsAction(CloudSyncManager cloudSync, RoomTimeline room, byte kind) {
        this.first = cloudSync;
        this.second = room;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 7: {
                // The stored flag defaults to false when it was never written. An active
                // connection also counts as onboarded, even before the flag is saved.
                boolean onboarded = ((SharedPreferences) first).getBoolean("onboarded", false)
                        || MainScreenKt.uiState((MutableState) second).phase != ConnectionStatus.IDLE;
                // Returns a new state holding the result rather than the boolean itself.
                return StateFactoryKt.mutableStateOf(onboarded);
            }
            case 8:
                ((SharedPreferences) first).edit().putBoolean("onboarded", true).apply();
                ((MutableState) second).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10: {
                CloudSyncManager cloudSync = (CloudSyncManager) first;
                // Only the room id is passed on, not the timeline itself.
                cloudSync.launch(new ChatActionContinuation(cloudSync, ((RoomTimeline) second).roomId, null, (byte) 2), false, false);
                return Unit.INSTANCE;
            }
            case 11:
                ((MutableState) first).setValue(null);
                ((MutableState) second).setValue("CONNECT");
                return Unit.INSTANCE;
            default: {
                // This case is reached for kind 9 and for any kind not listed above.
                UpdateManager updates = (UpdateManager) first;
                UpdateInfo release = ((UpdateState) updates.state.getValue()).release;
                // With no release in the current update state, nothing happens.
                if (release != null) {
                    // second must be an Activity here, although the kind 9 constructor accepts any
                    // Context; anything else makes this cast throw.
                    CertificateCleaner.launch(updates.scope, null, new BackgroundTaskContinuation(updates, release, (Activity) second, null, (byte) 2), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
