package unnamed;

/** A family of fonts a text style names; DefaultFontFamily is the platform's own. */
public abstract class FontFamily {
}
