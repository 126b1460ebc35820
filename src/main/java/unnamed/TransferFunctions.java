/*
 * Converts between linear light and encoded signal with two HDR transfer curves. Each curve has an
 * encode and decode pair that reads its constants from a parameter array.
 */
package unnamed;

/**
 * The HDR transfer functions of BT.2100: the first is HLG (params a, b, c), the second PQ (params
 * m1, m2, c1, c2, c3). Both work on the magnitude of x and give back its sign; linear values are
 * relative, 1 being the reference white of HLG and the peak of PQ.
 */
public abstract class TransferFunctions {
    /**
     * These are HLG's a, b and c. With them the two branches of the encoder meet: a linear 1/12
     * gives 0.5 from either branch.
     */
    public static final double[] FIRST_PARAMS = {0.17883277d, 0.28466892d, 0.55991073d};
    /**
     * These are the PQ constants as exact fractions. c1 + c2 equals c3 + 1 (both are 19.6875), so
     * a linear 1 encodes to exactly 1 and decodes back to 1.
     */
    public static final double[] SECOND_PARAMS = {2610.0d / 16384.0d, 2523.0d / 4096.0d * 128.0d,
            3424.0d / 4096.0d, 2413.0d / 4096.0d * 32.0d, 2392.0d / 4096.0d * 32.0d};

    /** HLG OETF: linear to signal. */
    public static double encodeFirst(double[] params, double x) {
        double value = Math.abs(x);
        double a = params[0], b = params[1], c = params[2];
        // Below 1/12 the encoder uses the square root. Above 1/12, 12 * value exceeds 1 and so
        // exceeds b, which keeps the log argument positive.
        double y = value <= 1.0d / 12.0d ? Math.sqrt(3.0d * value) : a * Math.log(12.0d * value - b) + c;
        return Math.copySign(y, x);
    }

    /** HLG inverse OETF: signal to linear. */
    public static double decodeFirst(double[] params, double x) {
        double value = Math.abs(x);
        double a = params[0], b = params[1], c = params[2];
        // Inverts the encoder: 0.5 squared over 3 is 1/12, the same switch point seen from the
        // signal side.
        double y = value <= 0.5d ? value * value / 3.0d : (Math.exp((value - c) / a) + b) / 12.0d;
        return Math.copySign(y, x);
    }

    /** PQ inverse EOTF: linear to signal. */
    public static double encodeSecond(double[] params, double x) {
        double value = Math.abs(x);
        double m1 = params[0], m2 = params[1], c1 = params[2], c2 = params[3], c3 = params[4];
        double powered = Math.pow(value, m1);
        double y = Math.pow((c1 + c2 * powered) / (1.0d + c3 * powered), m2);
        return Math.copySign(y, x);
    }

    /** PQ EOTF: signal to linear. */
    public static double decodeSecond(double[] params, double x) {
        double value = Math.abs(x);
        double m1 = params[0], m2 = params[1], c1 = params[2], c2 = params[3], c3 = params[4];
        double powered = Math.pow(value, 1.0d / m2);
        // max clamps signals below c1 to 0, so the base of the fractional power never goes
        // negative.
        double y = Math.pow(Math.max(powered - c1, 0.0d) / (c2 - c3 * powered), 1.0d / m1);
        return Math.copySign(y, x);
    }
}
