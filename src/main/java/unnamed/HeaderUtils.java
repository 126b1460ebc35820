/*
 * Compares a header name, ignoring case, against four fixed names. A null name throws, because
 * equalsIgnoreCase is called on it.
 */
package unnamed;

public final class HeaderUtils {
    /** Whether the header carries credentials or cookies, whose values must not be logged. */
    public static boolean isSensitive(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
