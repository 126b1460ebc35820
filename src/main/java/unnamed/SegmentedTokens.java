/*
 * Constants behind a private constructor; within each state the icon and label share a role, and
 * only the selected fill has a role of its own.
 */
package unnamed;

/**
 * The colour roles of a segmented button's parts: the selected segment's icon, label and fill,
 * and the icon and label of the others.
 */
public final class SegmentedTokens {
    public static final ColorToken activeIcon = ColorToken.ON_SECONDARY_CONTAINER;
    public static final ColorToken activeLabel = ColorToken.ON_SECONDARY_CONTAINER;
    public static final ColorToken activeIndicator = ColorToken.SECONDARY_CONTAINER;
    public static final ColorToken inactiveIcon = ColorToken.ON_SURFACE;
    public static final ColorToken inactiveLabel = ColorToken.ON_SURFACE;

    private SegmentedTokens() {
    }
}
