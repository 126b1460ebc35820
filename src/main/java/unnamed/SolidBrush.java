/*
 * Adds nothing to SolidColor; it only passes the packed value up.
 */
package unnamed;

/**
 * Another name of SolidColor.
 */
public class SolidBrush extends SolidColor {
    public SolidBrush(long value) {
        super(value);
    }
}
