/*
 * Thin static calls to PainterResources and ComposeUpdaterKt, with no caching of their own.
 */
package unnamed;

/**
 * Painters of drawable resources, and the microphone-off icon.
 */
public final class ResourceIcons {
    private ResourceIcons() {
    }

    /** The painter of the bitmap drawable id. */
    public static kh1 painter(int id, Composer composer) {
        return PainterResources.painterResource(id, composer);
    }

    public static IconSpec micOffIcon() {
        return ComposeUpdaterKt.getFilledMicOffIcon();
    }
}
