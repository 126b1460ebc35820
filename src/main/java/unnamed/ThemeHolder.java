/*
 * Immutable holder of the single ValueMapper that decides the icon contrast for one system bar.
 */
package unnamed;

/**
 * How one system bar is drawn: transparent, with light or dark icons chosen by mapper, which tells
 * from the view's resources whether the content behind the bar is dark (Boolean).
 */
public final class ThemeHolder {
    public final ValueMapper mapper;

    public ThemeHolder(ValueMapper mapper) {
        this.mapper = mapper;
    }
}
