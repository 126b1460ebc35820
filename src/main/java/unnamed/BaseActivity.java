/*
 * Bridges the platform activity callbacks to a lifecycle registry, to result launchers and to back
 * callbacks. Each lifecycle callback forwards its event, sending entering events after the
 * platform call and leaving events before it. registerForResult hands out request codes by list
 * index, and startRequest sends each request either as a permission request or as an activity
 * launch. Both kinds of answer come back through dispatchResult, which finds the launcher by its
 * code and lets unknown codes fall through to the platform. onBackPressed walks the back callbacks
 * from the newest.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The activity base: it owns the lifecycle, saved state and view models that views look up
 * through the decor view's tags, and runs the result launchers registered with registerForResult.
 */
public class BaseActivity extends Activity implements StateOwner, ViewModelStoreOwner {
    /** The activity's lifecycle, moved on by its own callbacks. */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();

    /** Request codes of launchers start here, clear of codes passed to startActivityForResult by hand. */
    public static final int FIRST_REQUEST_CODE = 0x4000;

    /** The registered launchers; a launcher's request code is FIRST_REQUEST_CODE plus its index. */
    private final ArrayList launchers = new ArrayList();

    /** The back callbacks (CancellableHandler), in the order added; the last enabled one gets the back gesture. */
    public final ArrayList callbacks = new ArrayList();

    /**
     * Registers a request whose answer, parsed by contract, goes to callback. Registration must
     * happen before the activity starts, so that the request codes are the same in every instance.
     */
    public final ResultLauncher registerForResult(ResultCallback callback, ResultContract contract) {
        // For example, the first registered launcher gets request code 0x4000 and the third gets
        // 0x4002.
        ResultLauncher launcher = new ResultLauncher(this, FIRST_REQUEST_CODE + this.launchers.size(), contract, callback);
        this.launchers.add(launcher);
        return launcher;
    }

    /** Asks for the permissions of a permission-request intent; starts any other intent for a result. */
    public final void startRequest(int requestCode, Intent intent) {
        // The intent's action alone decides the route, so a permission contract must build its
        // intent with ACTION_REQUEST_PERMISSIONS and put the permission list in EXTRA_PERMISSIONS.
        if (ResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            this.requestPermissions(intent.getStringArrayExtra(ResultContract.EXTRA_PERMISSIONS), requestCode);
        } else {
            this.startActivityForResult(intent, requestCode);
        }
    }

    /** Hands the answer to the launcher registered under requestCode; false when there is none. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // A code below FIRST_REQUEST_CODE gives a negative index, and a code past the last
        // launcher gives an index beyond the list; both return false so the caller passes them on.
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= this.launchers.size()) {
            return false;
        }
        ResultLauncher launcher = (ResultLauncher) this.launchers.get(index);
        // The launcher's contract turns the raw result code and intent into the value its callback
        // receives.
        launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events that move the lifecycle forward are sent after the platform callback, so
        // observers see an activity the platform has already created, started or resumed.
        this.lifecycle.handleLifecycleEvent(zz0.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.handleLifecycleEvent(zz0.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycle.handleLifecycleEvent(zz0.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Events that move the lifecycle back are sent before the platform callback, so observers
        // act while the activity is still in its earlier state.
        this.lifecycle.handleLifecycleEvent(zz0.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycle.handleLifecycleEvent(zz0.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycle.handleLifecycleEvent(zz0.ON_DESTROY);
        super.onDestroy();
    }

    /** Hands the back gesture to the last enabled back callback; with none enabled, the activity handles it. */
    @Override
    public void onBackPressed() {
        // Walking from the end gives the most recently added enabled callback first claim, and
        // disabled callbacks are passed over without being started.
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            CancellableHandler callback = (CancellableHandler) this.callbacks.get(i);
            if (callback.enabled) {
                callback.start();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The answer travels as the intent a permission contract reads: the permissions asked for
        // and their grant results.
        Intent data = new Intent()
                .putExtra(ResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        // RESULT_OK is always passed, because a permission answer carries its outcome in the grant
        // results rather than in the result code.
        if (!this.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
