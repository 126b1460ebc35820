package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/** Link helpers of the account service. */
public final class UrlCodec {

    /**
     * The web address in url, trimmed, with its scheme and host in lower case; null when url is
     * blank, malformed, or not an http or https address with a host, so no other scheme (file,
     * content, javascript) is ever kept as a picture link.
     */
    public static String normalizeUrl(String url) {
        String text = url.trim();
        if (text.isEmpty()) {
            return null;
        }
        URI uri;
        try {
            // URI also accepts relative references; those have no scheme and are refused below.
            uri = new URI(text);
        } catch (URISyntaxException e) {
            return null;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // A missing host also ends here, as with "http:/path", which has no authority.
        if (scheme == null || host == null) {
            return null;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("https") && !scheme.equals("http")) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder(scheme).append("://");
            if (uri.getRawUserInfo() != null) {
                sb.append(uri.getRawUserInfo()).append('@');
            }
            sb.append(host.toLowerCase(Locale.ROOT));
            if (uri.getPort() != -1) {
                sb.append(':').append(uri.getPort());
            }
            // The raw getters keep escapes such as %20 as given; the decoded ones would turn them
            // back into characters that may not parse.
            sb.append(uri.getRawPath() == null ? "" : uri.getRawPath());
            if (uri.getRawQuery() != null) {
                sb.append('?').append(uri.getRawQuery());
            }
            if (uri.getRawFragment() != null) {
                sb.append('#').append(uri.getRawFragment());
            }
            // The rebuilt text is parsed again, which can still throw, and toASCIIString escapes
            // any non-ASCII character, so a ü in the path becomes %C3%BC.
            return new URI(sb.toString()).toASCIIString();
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
