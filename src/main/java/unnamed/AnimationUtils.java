/*
 * Static helpers used across the app. They build a vertical offset modifier, keep a per-transition
 * animated value that is registered while composed, and build image locations and split their
 * paths. They also parse server connect links into a ServerLink, and turn a text field value into
 * the input method's extracted text. parseLink finds the scheme with linkPrefix, decodes the query
 * values and path with decodeLinkPart, and takes every field of its result from that one query
 * map.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers, among them those of image locations.
 */
public class AnimationUtils {
    /**
     * Protected, so the class itself is only created through subclasses; every helper here is
     * static.
     */
    protected AnimationUtils() {
    }

    /** modifier, then the content moved y dp down (up when y is negative). */
    public static ComposeModifier offset(ComposeModifier modifier, float y) {
        // The x offset is always 0, so only the vertical position changes.
        return modifier.then(new OffsetElement(0.0F, y));
    }

    /**
     * The animation of one value of transition, remembered here and one of the transition's
     * animations while it is in the composition: it stands at targetValue, the value for the
     * transition's target state, and when that state changes the transition's frames move it there
     * along spec from where it stood. The values are floats, which animate as they are, so
     * converter (their vector converter) is not needed.
     */
    public static AnimatedValues animateValue(SwitchTransition transition, Object initialValue, Object targetValue, AnimatedState spec,
            ValueConverter converter, Composer composer, int changed) {
        // A different transition than last time, or a slot that still holds
        // SharedHolder.defaultStyle, replaces the remembered animation with a new AnimatedValues
        // that starts at initialValue and is stored back.
        boolean transitionChanged = composer.changed(transition);
        Object remembered = composer.rememberedValue();
        if (transitionChanged || remembered == SharedHolder.defaultStyle) {
            remembered = new AnimatedValues(initialValue, spec);
            composer.updateRememberedValue(remembered);
        }
        AnimatedValues animation = (AnimatedValues) remembered;
        // The spec is set on every composition, so a new spec takes effect without rebuilding the
        // animation.
        animation.spec = spec;
        // Only a changed target is handled here; an equal target leaves from and valueState as
        // they are, for the transition to move.
        if (!EqualsUtil.areEqual(animation.target, targetValue)) {
            animation.target = targetValue;
            // A settled transition runs no change that would move it, so it shows the value at once.
            if (transition.startTimeNanos == Long.MIN_VALUE && EqualsUtil.areEqual(transition.getCurrentState(), transition.targetState.getValue())) {
                animation.from = targetValue;
                animation.valueState.setValue(targetValue);
            }
        }
        // disposableEffect gets the animation as its key and an AnimationRegistration, which adds
        // it to transition.animations and returns the action that undoes that.
        EffectsUtil.disposableEffect(animation, new AnimationRegistration(transition, animation), composer);
        return animation;
    }

    /** Adds an animation to its transition; it leaves the transition with the composition. */
    static final class AnimationRegistration implements ActionCallback2 {
        private final SwitchTransition transition;
        private final AnimatedValues animation;

        AnimationRegistration(SwitchTransition transition, AnimatedValues animation) {
            this.transition = transition;
            this.animation = animation;
        }

        @Override
        public Object invoke(Object scope) {
            transition.animations.add(animation);
            // The returned DisposeAction holds the same transition and animation, so it can
            // reverse the add above.
            return new DisposeAction(transition, animation, (byte) 7);
        }
    }

    /** Runs the task a subclass stands for; the bare holder has nothing to run. */
    public void execute() {
    }

    /**
     * Parsing, and whatever happens on text it cannot read, is left to ImageLocation.parse.
     */
    public static ImageLocation fromUri(String text) {
        return ImageLocation.parse(text);
    }

    /** The location of a file by its path: scheme file, the path as given. */
    public static ImageLocation toFileUri(String path) {
        return new ImageLocation("file://" + path, "file", "", path, null, null);
    }

    /** The non-empty parts of the location's path, in order. */
    public static List pathSegments(ImageLocation location) {
        ArrayList segments = new ArrayList();
        if (location.path != null) {
            // Leading, doubled and trailing slashes give empty pieces, which are dropped, so
            // "/a//b/" yields [a, b]; a null path yields an empty list.
            for (String segment : location.path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    /**
     * May be null, which pathSegments allows for.
     */
    public static String path(ImageLocation location) {
        return location.path;
    }

    /** Whether the trimmed text starts with one of the server link prefixes, ignoring case. */
    public static boolean isLink(String text) {
        // text must not be null; surrounding white space is ignored, so this accepts exactly the
        // strings that parseLink finds a scheme in.
        return linkPrefix(text.trim()) != null;
    }

    private static String linkPrefix(String url) {
        // The first matching prefix wins, so where one prefix begins another, the longer one must
        // come first or it is never returned.
        for (Object prefix : ServerLink.prefixes) {
            String candidate = (String) prefix;
            // Compares only the prefix's length at the start, ignoring case, and is false when url
            // is shorter than the prefix.
            if (url.regionMatches(true, 0, candidate, 0, candidate.length())) {
                return candidate;
            }
        }
        return null;
    }

    /** A URL-decoded value; a '+' stays a plus, and a malformed escape keeps the raw value. */
    private static String decodeLinkPart(String value) {
        try {
            // Escaping '+' first keeps URLDecoder from making it a space, so "a+b" stays "a+b"
            // while "a%20b" becomes "a b"; an incomplete escape such as "%4" throws and the raw
            // value comes back.
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * The server a link names, or null when it is not a server link or names no usable address.
     * The address is the link's path, or for an empty or "connect" path the address, addr or
     * server query value; a port in the address wins over a valid ?port=, and an invalid ?port=
     * rejects the link. Query keys are matched lower-cased, and a repeated key keeps its last value.
     */
    public static ServerLink parseLink(String link) {
        String url = link.trim();
        String scheme = linkPrefix(url);
        if (scheme == null) {
            return null;
        }
        String remainder = url.substring(scheme.length());
        int query = remainder.indexOf('?');
        Map<String, String> params = new HashMap<>();
        if (query >= 0) {
            // Pieces without '=' are dropped. Keys are lower-cased but not decoded, values are
            // decoded, and a later duplicate replaces an earlier one, so "?Port=1&port=2" leaves
            // port "2".
            for (String piece : remainder.substring(query + 1).split("&")) {
                int equals = piece.indexOf('=');
                if (equals >= 0) {
                    params.put(piece.substring(0, equals).toLowerCase(Locale.ROOT), decodeLinkPart(piece.substring(equals + 1)));
                }
            }
        }
        // The query is cut off before the fragment, so a '#' after the '?' stays part of the last
        // query value.
        String path = query >= 0 ? remainder.substring(0, query) : remainder;
        int fragment = path.indexOf('#');
        if (fragment >= 0) {
            path = path.substring(0, fragment);
        }
        int end = path.length();
        // Trailing slashes are removed, so "connect/" and "host/" are handled like "connect" and
        // "host".
        while (end > 0 && path.charAt(end - 1) == '/') {
            end--;
        }
        String connectPath = decodeLinkPart(path.substring(0, end));
        String target;
        // Example: "connect?addr=host" has no address key, so addr supplies "host"; if none of the
        // three keys is present, the link is rejected.
        if (connectPath.isEmpty() || connectPath.equals("connect")) {
            target = params.get("address");
            if (target == null) {
                target = params.get("addr");
            }
            if (target == null) {
                target = params.get("server");
            }
            if (target == null) {
                return null;
            }
        } else {
            target = connectPath;
        }
        // Anything from the first '/' on is ignored, so "host:9987/x" is parsed as "host:9987".
        int slash = target.indexOf('/');
        HostPort hostPort = AddressResolver.parseHostPort(slash >= 0 ? target.substring(0, slash) : target);
        if (hostPort == null) {
            return null;
        }
        Integer port = hostPort.port;
        // The query port is used only when the address has none, and it must be an integer from 1
        // to 65535, so "?port=0" or "?port=abc" rejects the whole link.
        if (port == null && params.get("port") != null) {
            Integer queryPort = IntParser.toIntOrNull(params.get("port"));
            if (queryPort == null || queryPort < 1 || queryPort > 65535) {
                return null;
            }
            port = queryPort;
        }
        String address;
        // With no port in either place, the address is the host alone.
        if (port == null) {
            address = hostPort.host;
        } else if (hostPort.host.indexOf(':') >= 0) {
            // An IPv6 host gets brackets, so "::1" with port 9987 gives "[::1]:9987".
            address = "[" + hostPort.host + "]:" + port;
        } else {
            address = hostPort.host + ":" + port;
        }
        // Trimmed first and then cut, so at most 30 chars remain, without the surrounding spaces.
        String nickname = params.containsKey("nickname") ? params.get("nickname").trim() : "";
        if (nickname.length() > 30) {
            nickname = nickname.substring(0, 30);
        }
        // A missing password becomes an empty string, as does a missing channelpassword below.
        String password = params.containsKey("password") ? params.get("password") : "";
        String channel = params.get("channel");
        if (channel != null) {
            channel = trimChannel(channel);
        }
        // An empty or missing channel falls back to cid: "?cid=42" gives "/42", while a zero,
        // negative or non-numeric cid gives an empty channel.
        if (channel == null || channel.isEmpty()) {
            Integer cid = params.containsKey("cid") ? IntParser.toIntOrNull(params.get("cid")) : null;
            channel = cid != null && cid > 0 ? "/" + cid : "";
        }
        String channelPassword = params.containsKey("channelpassword") ? params.get("channelpassword") : "";
        // token wins over privilegekey when both are given; the chosen value is trimmed, and if
        // neither is present the key is empty.
        String privilegeKey = params.get("token");
        if (privilegeKey == null) {
            privilegeKey = params.get("privilegekey");
        }
        return new ServerLink(address, nickname, password, channel, channelPassword, privilegeKey != null ? privilegeKey.trim() : "");
    }

    /** The channel path without surrounding spaces and slashes. */
    private static String trimChannel(String channel) {
        String trimmed = channel.trim();
        int start = 0;
        int end = trimmed.length();
        // Slashes are stripped after the spaces, so " /a/b/ " becomes "a/b"; inner slashes stay.
        while (start < end && trimmed.charAt(start) == '/') {
            start++;
        }
        while (end > start && trimmed.charAt(end - 1) == '/') {
            end--;
        }
        return trimmed.substring(start, end);
    }

    /**
     * The whole value as the input method's extracted text: all of the text, no partial change,
     * the selection, and the single-line flag when it has no line break.
     */
    public static android.view.inputmethod.ExtractedText toExtractedText(TextFieldValue value) {
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        String text = value.getText();
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        extracted.selectionStart = TextRange.start(value.selection);
        extracted.selectionEnd = TextRange.end(value.selection);
        // Only '\n' counts as a line break, so text containing only '\r' is still flagged single
        // line.
        extracted.flags = text.indexOf('\n') < 0 ? android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE : 0;
        return extracted;
    }
}
