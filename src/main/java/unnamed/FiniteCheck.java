package unnamed;

/**
 * Boolean check on a packed pair of 32-bit values read from a BitsSource. Both id branches
 * currently perform the same test.
 */
public final class FiniteCheck implements ValueProvider {
    public final byte id;
    public final BitsSource captured;        // the wrapped BitsSource

    public FiniteCheck(BitsSource captured, byte id) {
        super();

        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object getValue() {
        // Both halves of the packed value, sign bits cleared, compared with the packed NaN pair
        switch (this.id) {
            case 0:
                // Clearing the sign bits makes the negative and positive forms of each half
                // compare equal before the comparison.
                return (0x7fffffff7fffffffL & this.captured.bits()) != 9205357640488583168L;
            default:
                return (0x7fffffff7fffffffL & this.captured.bits()) != 9205357640488583168L;
        }
    }
}
