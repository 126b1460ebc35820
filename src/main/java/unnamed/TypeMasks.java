/*
 * Translates this code's own inset type bits into the platform's WindowInsets.Type mask, one bit
 * at a time.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The inset types as bits: 1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 16 system
 * gestures, 32 mandatory system gestures, 64 tappable elements, 128 display cutout, 256 system
 * overlays.
 */
public class TypeMasks {
    public static final int STATUS_BARS = 1;
    public static final int NAVIGATION_BARS = 2;
    public static final int CAPTION_BAR = 4;
    public static final int IME = 8;
    public static final int SYSTEM_GESTURES = 16;
    public static final int MANDATORY_SYSTEM_GESTURES = 32;
    public static final int TAPPABLE_ELEMENT = 64;
    public static final int DISPLAY_CUTOUT = 128;
    public static final int SYSTEM_OVERLAYS = 256;

    /**
     * Protected, so the class is used through its statics while subclasses are still allowed.
     */
    protected TypeMasks() {
    }

    /** The platform WindowInsets.Type mask of the types in type. */
    public static int toMask(int type) {
        int mask = 0;
        // Visits the nine bits 1, 2, 4 and so on up to 256; any bit above 256 is ignored.
        for (int bit = 1; bit <= SYSTEM_OVERLAYS; bit <<= 1) {
            // A bit that is not set in type adds nothing.
            if ((type & bit) == 0) {
                continue;
            }
            switch (bit) {
                case STATUS_BARS:
                    mask |= WindowInsets.Type.statusBars();
                    break;
                case NAVIGATION_BARS:
                    mask |= WindowInsets.Type.navigationBars();
                    break;
                case CAPTION_BAR:
                    mask |= WindowInsets.Type.captionBar();
                    break;
                case IME:
                    mask |= WindowInsets.Type.ime();
                    break;
                case SYSTEM_GESTURES:
                    mask |= WindowInsets.Type.systemGestures();
                    break;
                case MANDATORY_SYSTEM_GESTURES:
                    mask |= WindowInsets.Type.mandatorySystemGestures();
                    break;
                case TAPPABLE_ELEMENT:
                    mask |= WindowInsets.Type.tappableElement();
                    break;
                case DISPLAY_CUTOUT:
                    mask |= WindowInsets.Type.displayCutout();
                    break;
                // Only bit 256 can reach this branch, since the loop stops at 256 and every lower
                // bit has its own case.
                default:
                    mask |= WindowInsets.Type.systemOverlays();
                    break;
            }
        }
        // For example, type 9 (status bars and IME) gives statusBars() | ime(), and type 0 gives
        // 0.
        return mask;
    }
}
