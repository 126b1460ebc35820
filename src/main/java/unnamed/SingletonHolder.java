/*
 * Keeps one shared instance in a volatile static field, which starts out null.
 */
package unnamed;

public final class SingletonHolder extends ComposerUtils {
    public static volatile SingletonHolder INSTANCE;
}
