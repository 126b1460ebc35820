/*
 * Subclass of pj0 that passes its observer and index straight to the parent.
 */
package unnamed;

public final class ur1 extends pj0 {
    public ur1(RememberObserver observer, int index) {
        super(observer, index);
    }
}
