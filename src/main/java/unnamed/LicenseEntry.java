/*
 * A plain holder. Both arrays are stored as passed, without a copy, so later changes to them show
 * here.
 */
package unnamed;

/**
 * One license block: its 32-byte encoded public key and the scalar taken from the block's hash.
 */
public final class LicenseEntry {
    public final byte[] point;
    public final byte[] scalar;

    public LicenseEntry(byte[] point, byte[] scalar) {
        this.point = point;
        this.scalar = scalar;
    }
}
