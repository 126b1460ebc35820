/*
 * Abstract holder for one shared public float constant.
 */
package unnamed;

public abstract class Constants {
    public static final float HALF = 0.5f;
}
