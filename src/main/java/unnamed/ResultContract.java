package unnamed;

import android.content.Intent;

/**
 * What a result launcher asks for and how its answer is read, chosen by kind: 4 asks for one
 * permission (a String) and answers whether it was granted; any other kind starts an activity for
 * an Intent and answers with its result code and data.
 */
public final class ResultContract {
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
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (this.kind == 4) {
            // -1 is Activity.RESULT_OK; 0 in the grant results is PackageManager.PERMISSION_GRANTED.
            if (data == null || resultCode != -1) {
                return Boolean.FALSE;
            }
            int[] grants = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == 0;
        }
        return new IntentParcelable(data, resultCode);
    }
}
