/*
 * Couples an activity, a request code, a contract and a callback. launch builds the Intent through
 * the contract and starts it under requestCode; the answer that comes back under that code is for
 * callback.
 */
package unnamed;

/**
 * A request registered with an activity: launch starts it, and the activity hands the parsed
 * answer to callback when it comes back under requestCode.
 */
public final class ResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final ResultCallback callback;

    public ResultLauncher(BaseActivity activity, int requestCode, ResultContract contract, ResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        // The contract's kind decides what input must be: a permission contract takes the
        // permission name as a String.
        this.activity.startRequest(this.requestCode, this.contract.createIntent(input));
    }
}
