/*
 * Holds two fixed sample strings for text measurement.
 */
package unnamed;

/** Sample texts measured for the height of one line and of two lines of text. */
public final class m61 {
    public static final String a = "HHHHHHHHHH";
    /**
     * Two copies of a joined by a newline, so it always lays out as two lines.
     */
    public static final String b = a + "\n" + a;

    private m61() {
    }
}
