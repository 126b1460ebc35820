/*
 * Shared ScaleRule constants for fitting images into their bounds.
 */
package unnamed;

/**
 * The content scales of images: how a picture of one size is fitted into bounds of another.
 */
public class ContentScales {
    /** Scales the picture evenly until it covers the bounds; what falls outside is cut off. */
    public static final ScaleRule Crop = new EmptyMarker2((byte) 8);
    /** Avatars fill their circle: Crop. */
    public static final ScaleRule forAvatar = Crop;
    /** Icons are shown whole inside their bounds, scaled evenly (as ComposeUnits.fit). */
    public static final ScaleRule forIcon = new EmptyMarker2((byte) 11);

    /**
     * Protected, so the class is never made directly and only subclasses can call it.
     */
    protected ContentScales() {
    }
}
