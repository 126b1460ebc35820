/*
 * Adds nothing to SolidColor; it only passes the packed value up.
 */
package unnamed;

/**
 * Another name of SolidColor.
 */
public class SolidFill extends SolidColor {
    public SolidFill(long value) {
        super(value);
    }
}
