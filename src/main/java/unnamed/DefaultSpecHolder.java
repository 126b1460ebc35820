/*
 * Holds one shared default AnimationSpec: a TweenSpec built from 15 and DefaultEasing.
 */
package unnamed;

public abstract class DefaultSpecHolder {
   public static final AnimationSpec DEFAULT_SPEC = new TweenSpec(15, DefaultEasing.INSTANCE);
}
