package unnamed;

/**
 * Another name of the EqualsUtil holder.
 */
public class Objects2 extends EqualsUtil {
    protected Objects2() {
    }
}
