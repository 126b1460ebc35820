/*
 * Chooses where communication audio goes from the devices present, but only while active is true.
 * On API 31 and later it picks the best-ranked headset, else the built-in speaker, and sets it as
 * the communication device. Earlier versions only switch the speakerphone on or off.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.List;

/**
 * The route of voice audio while the phone is in communication mode: a headset when one is
 * connected (wired, then USB, then Bluetooth), else the loudspeaker.
 */
public final class AudioRouting {
    public final AudioManager audioManager;
    public final RoutingCallback deviceCallback;
    /**
     * Gates applyRoute; while false, routing is left untouched.
     */
    public boolean active;

    public AudioRouting(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The callback is built with this routing as its target.
        this.deviceCallback = new RoutingCallback(this);
    }

    /** The rank of a headset type, lower first, or -1 for a device that is not a headset. */
    public static int headsetRank(int type) {
        // Wired types rank 0, USB 1, Bluetooth SCO, BLE headset and hearing aid 2; anything else
        // is -1.
        switch (type) {
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return 0;
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return 1;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
            case AudioDeviceInfo.TYPE_HEARING_AID:
                return 2;
            default:
                return -1;
        }
    }

    /** Does nothing unless the route is active. */
    public void applyRoute() {
        if (!active) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            List<AudioDeviceInfo> devices = audioManager.getAvailableCommunicationDevices();
            AudioDeviceInfo best = null;
            AudioDeviceInfo speaker = null;
            for (AudioDeviceInfo device : devices) {
                int rank = headsetRank(device.getType());
                // Keeps the lowest rank, and the first one seen on a tie. A USB headset (1) found
                // before wired headphones (0) is replaced by the wired ones.
                if (rank >= 0 && (best == null || rank < headsetRank(best.getType()))) {
                    best = device;
                } else if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    speaker = device;
                }
            }
            AudioDeviceInfo chosen = best != null ? best : speaker;
            // With neither a headset nor a speaker present, the communication device is left as it
            // was.
            if (chosen != null) {
                audioManager.setCommunicationDevice(chosen);
            }
        } else {
            boolean headset = false;
            // Any output of a headset type turns the speakerphone off; with none it is turned on.
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                if (headsetRank(device.getType()) >= 0) {
                    headset = true;
                }
            }
            audioManager.setSpeakerphoneOn(!headset);
        }
    }
}
