/*
 * Returns what VolumeIcons.getVolumeUpIcon gives, the icon for sound on.
 */
package unnamed;

/**
 * The icon of sound on: the speaker with waves.
 */
public final class SoundOnIcon {
    private SoundOnIcon() {
    }

    public static IconSpec get() {
        return VolumeIcons.getVolumeUpIcon();
    }
}
