package unnamed;

/**
 * Holder of static helpers; classes of their own may extend it.
 */
public class CommonBase {
    protected CommonBase() {
    }
}
