/*
 * Forwards both the device-added and the device-removed notifications to AudioRouting.applyRoute,
 * so every change leads to a fresh applyRoute call whichever devices changed.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** Routes the call audio again when a headset or other device comes or goes. */
public final class RoutingCallback extends AudioDeviceCallback {
    public final AudioRouting routing;

    public RoutingCallback(AudioRouting routing) {
        this.routing = routing;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        routing.applyRoute();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        routing.applyRoute();
    }
}
