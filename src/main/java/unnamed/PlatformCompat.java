/*
 * Static helpers that each make one Android framework call on the object passed as the first
 * parameter.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class PlatformCompat {

    /**
     * Returns the translated value stored under the "android:text" key of the response.
     */
    public static TranslationResponseValue getTextValue(ViewTranslationResponse self) {
        return self.getValue("android:text");
    }

    /**
     * Turns seamless resizing off on the builder; the caller still builds the params.
     */
    public static void disableSeamlessResize(PictureInPictureParams.Builder self) {
        self.setSeamlessResizeEnabled(false);
    }

    public static void setCommunicationDeviceCompat(AudioManager self, AudioDeviceInfo device) {
        self.setCommunicationDevice(device);
    }

    /**
     * Sets the flag to true on the builder, which still needs to be built by the caller.
     */
    public static void includeOtherUidNetworks(NetworkRequest.Builder self) {
        self.setIncludeOtherUidNetworks(true);
    }

    public static void includeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
