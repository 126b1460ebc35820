package unnamed;

/**
 * Static helpers. A colour model is packed in a long: its component count in the high 32 bits and
 * its id (0 RGB, 1 XYZ, 2 Lab, 3 CMYK) in the low ones.
 */
public class qe1 {
    protected qe1() {
    }

    /** Whether two packed colour models are the same. */
    public static boolean w(long model, long other) {
        return model == other;
    }

    /** The name of a packed colour model. */
    public static String Q(long model) {
        if (model == 12884901888L) {
            return "Rgb";
        }
        if (model == 12884901889L) {
            return "Xyz";
        }
        if (model == 12884901890L) {
            return "Lab";
        }
        return model == 17179869187L ? "Cmyk" : "Unknown";
    }
}
