package unnamed;

/**
 * Another name of the AnimationDefaults holder.
 */
public abstract class AppScreens extends AnimationDefaults {
}
