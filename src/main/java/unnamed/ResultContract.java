/*
 * Builds the Intent for a result request and turns the activity's answer back into a value,
 * switching on kind in both steps. createIntent runs when the launcher starts, and parseResult
 * maps the result code and data when the answer returns. Both must be used with the input and
 * answer types of the same kind.
 */
package unnamed;

import android.content.Intent;

/**
 * What a result launcher asks for and how its answer is read, chosen by kind: 4 asks for one
 * permission (a String) and answers whether it was granted; 2 takes a photo into a Uri and answers
 * whether one was taken; 1 opens a document and answers with its Uri; any other kind starts an
 * activity for an Intent and answers with its result code and data.
 */
public final class ResultContract {
    /**
     * A permission request is an Intent with this action, carrying the requested permissions under
     * EXTRA_PERMISSIONS; its answer carries the grant results under
     * EXTRA_PERMISSION_GRANT_RESULTS.
     */
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final byte kind;

    public ResultContract(byte b) {
        this.kind = b;
    }

    public Intent createIntent(Object input) {
        if (this.kind == 4) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) input});
        }
        if (this.kind == 2) {
            // Kind 2 takes a photo into the Uri given; flags 3 let the camera read and write it.
            return new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", (android.net.Uri) input).addFlags(3);
        }
        // Kind 1 and all other kinds pass the input through unchanged, so their input must already
        // be an Intent or the cast fails.
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (this.kind == 4) {
            // -1 is Activity.RESULT_OK; 0 in the grant results is PackageManager.PERMISSION_GRANTED.
            if (data == null || resultCode != -1) {
                return Boolean.FALSE;
            }
            int[] grants = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            // Only the first grant result counts, since just one permission is asked for; a
            // missing or empty array means not granted.
            return grants != null && grants.length > 0 && grants[0] == 0;
        }
        if (this.kind == 2) {
            return resultCode == -1;
        }
        if (this.kind == 1) {
            // Kind 1 opens a document: the answer is its Uri, or null when none was picked.
            return resultCode == -1 && data != null ? data.getData() : null;
        }
        // Other kinds answer with the data and the result code wrapped together, and data may be
        // null.
        return new IntentParcelable(data, resultCode);
    }
}
