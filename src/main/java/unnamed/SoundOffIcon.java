/*
 * Returns what Icons.getVolumeOff gives, the icon for sound off.
 */
package unnamed;

/**
 * The icon of sound off: the crossed-out speaker.
 */
public final class SoundOffIcon {
    private SoundOffIcon() {
    }

    public static IconSpec get() {
        return Icons.getVolumeOff();
    }
}
