/*
 * A static-only class; the private constructor stops it from being created.
 */
package unnamed;

import android.os.ext.SdkExtensions;

/**
 * Holds the SDK extension call apart, so that it is only loaded on SDK 30 and up.
 */
public final class SdkExtensionVersions {
    private SdkExtensionVersions() {
    }

    /**
     * Returns the platform's value with no SDK check of its own.
     */
    public static int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
