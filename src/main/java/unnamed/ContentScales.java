package unnamed;

/**
 * The content scales of images: how a picture of one size is fitted into bounds of another.
 */
public class ContentScales {
    /** Scales the picture evenly until it covers the bounds; what falls outside is cut off. */
    public static final ScaleRule Crop = new EmptyMarker2((byte) 8);

    protected ContentScales() {
    }
}
