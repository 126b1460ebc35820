package unnamed;

/**
 * Pixels per dp (density) and the user's text scale (fontScale).
 */
public interface Density {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }
}
