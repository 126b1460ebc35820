/*
 * Parses and converts SVG lengths. parse splits trailing letters and percent signs off as the unit
 * and reads the rest as a float. toPixels converts by unit, and the caller supplies the reference
 * that percentages scale against.
 */
package unnamed;

/** An SVG length: a number and its unit, "" for user units and "%" for a share of the viewport. */
public final class SvgLength {
    public final float value;
    public final String unit;

    public SvgLength(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    /** Reads "12", "12px", "50%", "2em" and the like; null when text holds no number. */
    public static SvgLength parse(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        int end = trimmed.length();
        // Walks back over trailing letters and '%'. For example, "2.5em" stops at index 3, giving
        // the number "2.5" and the unit "em".
        while (end > 0 && Character.isLetter(trimmed.charAt(end - 1)) || end > 0 && trimmed.charAt(end - 1) == '%') {
            end--;
        }
        try {
            return new SvgLength(Float.parseFloat(trimmed.substring(0, end)), trimmed.substring(end));
        } catch (NumberFormatException e) {
            // Also reached when no number is left, as with "px" alone, since parsing an empty
            // string throws.
            return null;
        }
    }

    /** The length in pixels; a percentage is a share of reference. */
    public float toPixels(float reference) {
        // Uses a fixed 96 pixels per inch: 12pt is 16, 1in is 96 and 2.54cm is 96. em counts as 16
        // pixels, and any other unit counts as plain pixels.
        switch (unit) {
            case "%":
                // For example, 50% of a reference of 200 is 100.
                return value * reference / 100.0F;
            case "pt":
                return value * 4.0F / 3.0F;
            case "in":
                return value * 96.0F;
            case "cm":
                return value * 96.0F / 2.54F;
            case "mm":
                return value * 96.0F / 25.4F;
            case "em":
                return value * 16.0F;
            default:
                return value;
        }
    }

    public boolean isPercent() {
        return "%".equals(unit);
    }
}
