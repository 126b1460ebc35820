package unnamed;

public final class DefaultFontFamily extends FontFamily {
    @Override
    public final String toString() {
        // A fixed label that is the same for every instance.
        return "FontFamily.Default";
    }
}
