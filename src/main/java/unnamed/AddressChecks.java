/*
 * Holds a static check that parses an address with AddressResolver and compares its host with
 * ServerDefaults.
 */
package unnamed;

/** Checks of the server addresses the app keeps. */
public final class AddressChecks {
    private AddressChecks() {
    }

    /**
     * Whether address is left out of the recent servers: it does not parse as host[:port], or its
     * host is one of ServerDefaults.entries.
     */
    public static boolean isExcluded(String address) {
        HostPort hostPort = AddressResolver.parseHostPort(address);
        // Trailing dots are trimmed first, so a host written as "name." matches an entry "name".
        return hostPort == null || ServerDefaults.entries.contains(StringUtils.trimTrailing(hostPort.host, '.'));
    }
}
