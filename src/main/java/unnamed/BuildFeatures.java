/*
 * Sets NONE to 0 when the class initializes and, on API level 30 or higher, queries the SDK
 * extension version for four extension identifiers.
 */
package unnamed;

import android.os.Build;

public abstract class BuildFeatures {
    public static final int NONE;

    static {
        NONE = 0;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            SdkExtensionVersions.getExtensionVersion(30);
        }
        if (sdk >= 30) {
            SdkExtensionVersions.getExtensionVersion(31);
        }
        if (sdk >= 30) {
            SdkExtensionVersions.getExtensionVersion(33);
        }
        if (sdk >= 30) {
            SdkExtensionVersions.getExtensionVersion(1000000);
        }
    }
}
