/*
 * Subclass whose only job is fixing the byte argument of AppUtil's constructor to 0.
 */
package unnamed;

/**
 * Another name of the AppUtil holder: alignments and the layout-node setters.
 */
public class LayoutConstants extends AppUtil {
    protected LayoutConstants() {
        super((byte) 0);
    }
}
