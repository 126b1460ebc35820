/*
 * Callback whose behavior depends on kind. Kinds 0, 1 and 3, and any value other than 2, treat the
 * list as measured results and place each one at offset (0, 0) in the given scope. Kind 2 takes a
 * regex match and builds an ImageLink from a name (group 1) and an ampersand-separated query
 * (group 2). It appends the link to the list and returns an empty string in place of the matched
 * text. If any part of the match is invalid, it returns the matched text unchanged.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeepLinkParser implements ActionCallback2 {
    public final byte kind;
    public final ArrayList items;

    public DeepLinkParser(ArrayList arrayList, byte b) {
        this.kind = b;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.a;
        ArrayList arrayList = this.items;
        int i = 0;
        switch (b) {
            case 0:
                PlacementArea scope = (PlacementArea) obj;
                int size = arrayList.size();
                // Items are placed in list order, each at (0, 0); an empty list places nothing.
                for (int i2 = 0; i2 < size; i2++) {
                    PlacementArea.place(scope, (MeasureResult) arrayList.get(i2), 0, 0);
                }
                return unit;
            case 1:
                PlacementArea scope2 = (PlacementArea) obj;
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    PlacementArea.place(scope2, (MeasureResult) arrayList.get(i3), 0, 0);
                }
                return unit;
            case 2:
                MatchResult matchResult = (MatchResult) obj;
                matchResult.getClass();
                CommandPatterns commandPatterns = ImageLinkUtils.IMAGE_LINK_PATTERN;
                // Group 1 is trimmed before it is decoded, so " a%20b " becomes "a%20b" and then
                // "a b".
                String name = StringUtils.trim((String) ((GroupList) matchResult.getGroups()).get(1)).toString();
                try {
                    // A decode failure keeps the trimmed, undecoded name instead of rejecting the
                    // link.
                    name = URLDecoder.decode(name, "UTF-8");
                } catch (Exception e) {
                }
                Iterable<String> parts = StringUtils.split((CharSequence) ((GroupList) matchResult.getGroups()).get(2), new char[]{'&'}, 0);
                ArrayList arrayList2 = new ArrayList();
                for (String str : parts) {
                    List keyValue = StringUtils.split(str, new char[]{'='}, 2);
                    // A part that does not split into exactly two pieces is dropped rather than
                    // failing the whole match.
                    if (keyValue.size() != 2) {
                        keyValue = null;
                    }
                    Pair pair = null;
                    if (keyValue != null) {
                        Object key = keyValue.get(0);
                        String value = (String) keyValue.get(1);
                        try {
                            // Only the value is URL-decoded; the key is kept as written, and a
                            // failed decode keeps the raw value.
                            value = URLDecoder.decode(value, "UTF-8");
                        } catch (Exception e) {
                        }
                        pair = new Pair(key, value);
                    }
                    if (pair != null) {
                        arrayList2.add(pair);
                    }
                }
                Map params = MapUtils.toMap(arrayList2);
                String str2 = (String) params.get("channel");
                // A missing or non-numeric channel gives null, which rejects the match below.
                Integer num = str2 != null ? IntParser.toIntOrNull(str2) : null;
                String str3 = (String) params.get("path");
                // An absent or empty path defaults to "/".
                if (str3 == null || str3.length() == 0) {
                    str3 = "/";
                }
                // The channel must be a positive integer; for example, "channel=0" or "channel=-3"
                // keeps the original text.
                if (num == null || num.intValue() <= 0) {
                    return matchResult.getValue();
                }
                name.getClass();
                // The name must be 1 to 150 characters long, contain no slash or backslash, and
                // not be "." or "..".
                if (name.length() == 0 || name.length() > 150 || StringUtils.containsChar(name, '/') || StringUtils.containsChar(name, '\\') || name.equals(".") || name.equals("..")) {
                    return matchResult.getValue();
                }
                int length = name.length();
                for (int i4 = 0; i4 < length; i4++) {
                    char charAt = name.charAt(i4);
                    // Any character below space, or DEL (127), in the name rejects the link.
                    if (charAt < ' ' || charAt == 127) {
                        return matchResult.getValue();
                    }
                }
                // The path must be at most 200 characters, start with "/" and contain no
                // backslash.
                if (str3.length() > 200 || !IntParser.startsWith(str3, "/", false) || StringUtils.containsChar(str3, '\\')) {
                    return matchResult.getValue();
                }
                List segments = StringUtils.split(str3, new char[]{'/'}, 0);
                // A "." or ".." segment anywhere rejects the path; for example, "/a/../b" keeps
                // the original text.
                if (!segments.isEmpty()) {
                    Iterator it = segments.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String str4 = (String) it.next();
                        if (EqualsUtil.g(str4, ".") || EqualsUtil.g(str4, "..")) {
                            return matchResult.getValue();
                        }
                    }
                }
                int length2 = str3.length();
                // Applies the same control-character check as the name; i is still 0 from its
                // declaration above.
                while (i < length2) {
                    char charAt2 = str3.charAt(i);
                    if (charAt2 < ' ' || charAt2 == 127) {
                        return matchResult.getValue();
                    }
                    i++;
                }
                // A link is recorded only after every check has passed.
                arrayList.add(new ImageLink(num.intValue(), str3, name));
                return "";
            case 3:
                PlacementArea scope3 = (PlacementArea) obj;
                int size3 = arrayList.size();
                for (int i5 = 0; i5 < size3; i5++) {
                    PlacementArea.place(scope3, (MeasureResult) arrayList.get(i5), 0, 0);
                }
                return unit;
            default:
                // Any kind outside 0 to 3 places items the same way as kinds 0, 1 and 3.
                PlacementArea scope4 = (PlacementArea) obj;
                int size4 = arrayList.size();
                for (int i6 = 0; i6 < size4; i6++) {
                    PlacementArea.place(scope4, (MeasureResult) arrayList.get(i6), 0, 0);
                }
                return unit;
        }
    }
}
