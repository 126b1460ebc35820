package unnamed;

public final class LayoutFlags {
    public final ComposeFlags layout;
    public final boolean ellipsized;
    public final boolean softWrap;

    public LayoutFlags(ComposeFlags layout, boolean ellipsized, boolean softWrap) {
        this.layout = layout;
        this.ellipsized = ellipsized;
        this.softWrap = softWrap;
    }
}
