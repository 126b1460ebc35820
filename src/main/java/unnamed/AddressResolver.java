/*
 * Turns typed server text into a host and port. parseHostPort splits the text into host and
 * optional port. resolve then tries these steps in order: an explicit port, an IP literal, a
 * nickname lookup for single-label names, an SRV query, and a TCP query (through queryServer) to
 * servers named by SRV records for the name and its parent domains. If all of these fail, it falls
 * back to the name itself on port 9987. Each result carries a short text saying how it was found,
 * and lookup failures go as messages to the ValueMapper instead of stopping resolution.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public abstract class AddressResolver {

    /**
     * Comparator shared by pickSrvRecord and the per-suffix loop in resolve to order SRV records;
     * after sorting, the first record is the one tried first.
     */
    public static final OrderedComparator dnsResolver = new OrderedComparator(new OrderComparator((byte) 15), (byte) 2);
    public static final CommandPatterns emptyText = new CommandPatterns("");


    /**
     * Any text containing a colon counts as an address; otherwise the whole string must match the
     * pattern.
     */
    public static boolean isIpAddress(String str) {
        if (!StringUtils.containsChar(str, ':')) {
            Pattern pattern = Pattern.compile("");
            if (!pattern.matcher(str).matches()) {
                return false;
            }
        }
        return true;
    }


    public static HostPort parseHostPort(String str) {
        String input = StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.trim(str).toString(), ""), "");
        // Everything from the first '?' on is query text, and trailing slashes are stripped after
        // that, so "host:9000/?a=b" leaves "host:9000".
        String cleanedStr = StringUtils.substringBefore(input, '?');
        String afterParen = StringUtils.trimTrailing(cleanedStr, new char[]{'/'});

        // Empty host text, or text with any whitespace in it, is rejected with null.
        if (afterParen.length() == 0) {
            return null;
        }

        for (int i = 0; i < afterParen.length(); i++) {
            if (CharValidator.isWhitespace(afterParen.charAt(i))) {
                return null;
            }
        }

        // A "port=" query parameter overrides a missing port on the host part.
        String portEntry = null;
        for (Object entry : StringUtils.split(StringUtils.substringAfter(input, '?', ""), new char[]{}, 0, 6)) {
            if (IntParser.startsWith((String) entry, "port=", false)) {
                portEntry = (String) entry;
                break;
            }
        }
        String port = portEntry != null ? StringUtils.removePrefix(portEntry, "port=") : null;

        // A query port applies only when the host part has none: "h?port=9000" parses "h" again
        // and yields port 9000, while "h:80?port=9000" keeps 80; a query port that is not a number
        // in 1..65535 makes the whole result null.
        if (port != null && !afterParen.equals(input)) {
            HostPort pos = parseHostPort(afterParen);
            if (pos == null) {
                return null;
            }
            if (pos.port != null) {
                return pos;
            }
            Integer second = IntParser.toIntOrNull(port);
            if (second != null) {
                int value = second.intValue();
                if (1 > value || value >= 65536) {
                    second = null;
                }
                if (second != null) {
                    return new HostPort(pos.host, second);
                }
            }
            return null;
        }

        HostPort result;
        // Bracketed form: "[::1]:80" gives host "::1" and port 80, and "[::1]" gives no port; text
        // after ']' that is not ':' followed by a number returns null.
        if (IntParser.startsWith(afterParen, "[", false)) {
            if (!StringUtils.containsChar(afterParen, ']')) {
                return null;
            }
            String portText = StringUtils.removePrefix(StringUtils.substringAfter(afterParen, ']', afterParen), ":");
            if (portText.length() <= 0) {
                portText = null;
            }
            String hostFromBrackets = StringUtils.substringBefore(StringUtils.substringAfter(afterParen, '[', afterParen), ']');
            Integer parsedPort;
            if (portText != null) {
                parsedPort = IntParser.toIntOrNull(portText);
                if (parsedPort == null) {
                    return null;
                }
            } else {
                parsedPort = null;
            }
            result = new HostPort(hostFromBrackets, parsedPort);
        } else {
            int colonCount = 0;
            for (int i = 0; i < afterParen.length(); i++) {
                if (afterParen.charAt(i) == ':') {
                    colonCount++;
                }
            }

            // Exactly one colon means host:port, as in "a.b:9000"; no colon or several colons, as
            // in a bare "::1", keeps the whole text as the host with no port.
            if (colonCount == 1) {
                String hostPart = StringUtils.substringBefore(afterParen, ':');
                Integer parsedPort = IntParser.toIntOrNull(StringUtils.substringAfter(afterParen, ':', afterParen));
                if (parsedPort == null) {
                    return null;
                }
                result = new HostPort(hostPart, parsedPort);
            } else {
                result = new HostPort(afterParen, null);
            }
        }

        // Checks shared by both forms: an empty host such as ":80" is rejected, and an explicit
        // port must lie in 1..65535.
        if (result.host.length() == 0) {
            return null;
        }

        Integer parsedPort = result.port;
        if (parsedPort != null) {
            int value = parsedPort;
            if (1 > value || value >= 65536) {
                return null;
            }
        }

        return result;
    }


    // Drops unusable records and returns the first one in dnsResolver order.
    public static SrvRecord pickSrvRecord(List<SrvRecord> dnsRecords) {
        ArrayList usable = new ArrayList<>();
        for (SrvRecord record : dnsRecords) {
            // Skips records with an empty target, the root target "." (which in DNS means the
            // service is not offered there), or a non-positive port.
            if (record.target.length() > 0 && !record.target.equals(".") && record.port > 0) {
                usable.add(record);
            }
        }
        return (SrvRecord) Lists.firstOrNull(Lists.sortedWith(usable, dnsResolver));
    }


    /**
     * Returns at the first stage that succeeds; the final fallback cannot fail, so the result is
     * never null.
     */
    public static ResolvedAddress resolve(HostPort hostPort, TaggedPolicy taggedPolicy, ValueMapper valueMapper) {
        ExecutorService executor = DnsClient.executor;
        Integer port = hostPort.port;
        String name = hostPort.host;

        // An explicit port means no lookup at all; an IP literal without a port gets the default
        // 9987.
        if (port != null) {
            return new ResolvedAddress(name, port.intValue(), "as typed");
        }

        if (isIpAddress(name)) {
            return new ResolvedAddress(name, 9987, "as typed");
        }

        // Later stages use the lowercased name without its trailing dot, so "Example.ORG." becomes
        // "example.org".
        String lowerName = StringUtils.trimTrailing(name, '.').toLowerCase(Locale.ROOT);

        // Nickname lookup is tried only for a single label such as "myserver" that is neither an
        // IP literal nor localhost.
        if (taggedPolicy != null && !StringUtils.containsChar(lowerName, '.') && !isIpAddress(lowerName)
                && !lowerName.equalsIgnoreCase("localhost")) {
            try {
                String nicknameAnswer = TaggedPolicy.lookupName(StringUtils.trimTrailing(name, '.'));

                HostPort nicknameAddress = null;
                if (nicknameAnswer != null) {
                    nicknameAddress = parseHostPort(nicknameAnswer);
                    if (nicknameAddress != null) {
                        String answerHost = nicknameAddress.host;
                        // The answer is kept only if its host is an IP literal or matches
                        // emptyText; otherwise it is logged below as not an address.
                        if (!isIpAddress(answerHost) && !emptyText.matches(answerHost)) {
                            nicknameAddress = null;
                        }
                    }
                }

                if (nicknameAddress != null) {
                    String dnsQuery = nicknameAddress.host;
                    Integer dnsLookupResult = nicknameAddress.port;
                    // A hostname answer without a port is resolved again with a null policy, which
                    // skips the nickname stage so it cannot loop; its how text gets the prefix
                    // "nickname, then ".
                    if (dnsLookupResult == null && !isIpAddress(dnsQuery)) {
                        ResolvedAddress resolved = resolve(nicknameAddress, null, valueMapper);
                        String source = "nickname, then " + resolved.how;
                        return new ResolvedAddress(resolved.host, resolved.port, source);
                    }

                    return new ResolvedAddress(dnsQuery, dnsLookupResult != null ? dnsLookupResult.intValue() : 9987, "nickname");
                }

                if (nicknameAnswer != null) {
                    valueMapper.invoke("Nickname " + lowerName + ": an answer that isn't an address");
                }
            } catch (Exception it) {
                valueMapper.invoke("Nickname lookup for " + lowerName + " failed: " + it.getMessage());
            }
        }

        try {
            // SRV query for "_ts3._udp." plus the name; the winning record is returned with the
            // trailing dot removed from its target.
            SrvRecord srvWinner = pickSrvRecord(DnsClient.query("_ts3._udp." + lowerName));
            if (srvWinner != null) {
                return new ResolvedAddress(
                        StringUtils.trimTrailing(srvWinner.target, '.'),
                        srvWinner.port,
                        "DNS entry"
                );
            }
        } catch (Exception e) {
            valueMapper.invoke(("DNS lookup for " + lowerName + " failed: " + e.getMessage()));
        }

        // The name itself and each of its parent domains, longest first.
        List parts = StringUtils.split(lowerName, new char[]{}, 0, 6);
        List suffixes;
        // For "a.b.c" the range 0..1 drops 0 and then 1 leading labels, giving "a.b.c" then "b.c";
        // the top-level label alone is never queried, and a single-label name is queried as it is.
        if (parts.size() >= 2) {
            NumberProgression range = new NumberRange(0, parts.size() - 2, 1);
            ArrayList names = new ArrayList<>(Button.sizeOrDefault(range));
            NumberProgressionIterator iterator = (NumberProgressionIterator) range.iterator();
            while (iterator.hasNext()) {
                names.add(Lists.join(Lists.drop(iterator.nextInt(), parts), ".", null, null, null, 62));
            }
            suffixes = names;
        } else {
            suffixes = Button.listOf(lowerName);
        }

        for (String suffix : (List<String>) suffixes) {
            List records;
            try {
                // A failed query for one suffix counts as no records, so the remaining suffixes
                // are still tried.
                records = DnsClient.query("" + suffix);
            } catch (Exception it) {
                records = EmptyList.INSTANCE;
            }

            for (SrvRecord record : (List<SrvRecord>) Lists.sortedWith(records, dnsResolver)) {
                try {
                    String target = record.target;
                    // Each record's server is asked about the full name; the first non-null answer
                    // wins, and a failing server is logged before the next one is tried.
                    ResolvedAddress found = queryServer(record.port, target, lowerName);
                    if (found != null) {
                        return found;
                    }
                } catch (Exception err) {
                    valueMapper.invoke("" + record.target + ":" + record.port + " failed: " + err.getMessage());
                }
            }
        }
        // Nothing answered, so the cleaned name is used on the default port.
        return new ResolvedAddress(lowerName, 9987, "name");
    }


    /**
     * Sends the name as raw UTF-8 bytes with no terminator and parses the text reply as
     * host[:port]. Returns null for a reply starting with "404", a reply containing "No Match", or
     * a reply that parseHostPort rejects.
     */
    public static ResolvedAddress queryServer(int port, String host, String name) throws IOException {
        Socket socket = new Socket();
        ResolvedAddress result;
        try {
            // The connect and each read both time out after 3000 ms.
            socket.connect(new InetSocketAddress(StringUtils.trimTrailing(host, '.'), port), 3000);
            socket.setSoTimeout(3000);
            OutputStream outputStream = socket.getOutputStream();
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            outputStream.write(bytes);
            outputStream.flush();

            // Reads the answer until the peer stops or about 1 KiB has arrived.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            // The size is checked before each read, so the reply can pass 1024 bytes by up to 255.
            // A read error, including a timeout, is treated as end of stream, so whatever has
            // arrived is still parsed.
            while (stream.size() < 1024) {
                int read;
                try {
                    read = socket.getInputStream().read(buffer);
                } catch (Exception e) {
                    read = -1;
                }
                if (read <= 0) {
                    break;
                }
                stream.write(buffer, 0, read);
            }

            String answer = StringUtils.trim(stream.toString("US-ASCII")).toString();
            if (IntParser.startsWith(answer, "404", false) || StringUtils.contains(answer, "No Match", true)) {
                result = null;
            } else {
                HostPort hostPort = parseHostPort(answer);
                if (hostPort == null) {
                    result = null;
                } else {
                    Integer answerPort = hostPort.port;
                    // A reply without a port gets the default 9987; the how text stays empty.
                    result = new ResolvedAddress(hostPort.host, answerPort != null ? answerPort.intValue() : 9987, "");
                }
            }
        } catch (Throwable e) {
            // On any failure the socket is closed and the error rethrown to the caller; on success
            // it is closed just before returning.
            Closeables.closeFinally(socket, e);
            throw e;
        }
        socket.close();
        return result;
    }

    public AddressResolver() {
    }
}
