/*
 * Device callback that asks the controller to route voice again whenever audio devices are added
 * or removed. The arrays of changed devices are not looked at.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Routes voice again through the controller when an audio device comes or goes. */
public final class AudioRouteCallback extends AudioDeviceCallback {
    public final AudioRouteController controller;

    public AudioRouteCallback(AudioRouteController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        controller.routeVoiceToDevice();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        controller.routeVoiceToDevice();
    }
}
