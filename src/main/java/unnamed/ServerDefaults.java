/*
 * Lists the wildcard host spellings, the IPv6 one both bare and in brackets, as a fixed-size list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Host names that stand for no server one can connect to again: the unspecified (wildcard)
 * addresses. See AddressChecks.
 */
public final class ServerDefaults {
    public static final List entries = Arrays.asList("0.0.0.0", "::", "[::]");

    private ServerDefaults() {
    }
}
