/*
 * Handles results delivered to MainActivity, with kind choosing among three actions. Kind 0
 * initialises AppState with a boolean result, and kind 1 consumes a one-shot pending action. Any
 * other kind turns an activity result intent into a pending screen capture and starts the
 * connection service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.ConnectionService;
import io.github.syratia.pocketts.MainActivity;

public final class MainActivityCallback implements ResultCallback {
    public final byte kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, byte n) {
        this.kind = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object p2) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                boolean flashlightToggle = (Boolean) p2;
                MainActivity callingActivity = MainActivity.instance;
                AppState appState = AppState.instance;
                // The boolean result is passed with this activity to AppState.init.
                AppState.init(mainActivity, flashlightToggle);
                return;
            }
            case 1: {
                boolean flashlightToggle = (Boolean) p2;
                ValueProvider flashlightActive = mainActivity.appState;
                // The pending provider is cleared before use, so it runs at most once; a true
                // result invokes it, and a false one just discards it.
                if (flashlightActive != null) {
                    mainActivity.appState = null;
                    if (flashlightToggle) {
                        flashlightActive.getValue();
                    }
                }
                return;
            }
            default: {
                IntentParcelable result = (IntentParcelable) p2;
                MainActivity callingActivity = MainActivity.instance;
                Intent data = result.data;
                // -1 is Activity.RESULT_OK; only a successful result with data starts a capture,
                // and anything else is ignored.
                if (result.resultCode == -1 && data != null) {
                    DisplayMetrics dm = mainActivity.getResources().getDisplayMetrics();
                    AppState appState = AppState.instance;
                    int dmWidth = dm.widthPixels;
                    int dmHeight = dm.heightPixels;
                    MutableStateFlow mutableStateFlow = AppState.state;
                    // The capture name is the nickname of this client's own node in the current UI
                    // state, or "Screen" when that node is not found.
                    ClientInfo profile = ((UiState) mutableStateFlow.getValue()).findTreeNode(((UiState) mutableStateFlow.getValue()).ownId);
                    String profileName = profile != null ? profile.nickname : "Screen";

                    boolean screenSound = ((UiState) mutableStateFlow.getValue()).voice.screenSound;
                    IntentDispatchAction previous = ConnectionService.pendingCapture;
                    // The intent, display size in pixels, name and screen-sound flag are stored
                    // for ConnectionService, replacing any earlier pending capture, and the
                    // service is then started with the sharing notification text.
                    ConnectionService.pendingCapture = new IntentDispatchAction(data, dmWidth, dmHeight, profileName, screenSound);

                    Context context = AppState.appContext;
                    // Without an app context, the call ends with the uninitialized error for "app"
                    // instead of starting the service.
                    if (context == null) {
                        EqualsUtil.throwUninitialized("app");
                        throw null;
                    }
                    String notificationText = context.getString(R.string.notification_sharing_screen);
                    EmptyMarker2.startConnectionServiceFromState(context, notificationText, 4);
                }
                return;
            }
        }
    }
}
