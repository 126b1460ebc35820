/*
 * Exposes the platform's file name separator as a constant.
 */
package unnamed;

import java.io.File;

public final class Paths {
    /** The separator of the names in a path on this system. */
    public static final String separator = File.separator;
}
