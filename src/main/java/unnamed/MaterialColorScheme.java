/*
 * Holds three colours as packed long values and one mutable slot, segmentedColorsCache, which
 * stays null until a user fills it. The colours are final, so a filled cache cannot fall out of
 * step with them.
 */
package unnamed;

/**
 * The colours of the component colour roles, and the segmented-button colours made from them,
 * kept here once made.
 */
public final class MaterialColorScheme {
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long onSurface;
    public SegmentedButtonColors segmentedColorsCache;

    public MaterialColorScheme(long secondaryContainer, long onSecondaryContainer, long onSurface) {
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.onSurface = onSurface;
    }
}
