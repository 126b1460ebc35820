/*
 * Handles chat text and image payloads: it extracts image links from markup, builds such links and
 * timestamped file names, hashes bytes to hex, reads JSON file-message payloads, and sniffs image
 * formats from their leading bytes. parseFirstImage and parseLinks rely on IMAGE_LINK_PATTERN, and
 * detectImageType relies on the two byte-matching helpers.
 */
package unnamed;

import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Парсинг ссылок-изображений TeamSpeak формата [img]ts3image://...
 */
public final class ImageLinkUtils {
    /**
     * Group 1 captures the token up to '?' and may not contain brackets or '?'; group 2 captures
     * the query string up to the closing tag. Matching ignores case.
     */
    public static final CommandPatterns IMAGE_LINK_PATTERN = new CommandPatterns(
            "\\[img]\\s*ts3image://([^\\[\\]?]+)\\?([^\\[\\]]*)\\s*\\[/img]",
            PatternFlags.IGNORE_CASE
    );

    public static ImageLink parseFirstImage(String text) {
        // Wrapping the input in img tags lets bare "token?query" text match the pattern; the
        // result is the first collected link, or null when none matched.
        ImageLink link = (ImageLink) Lists.firstOrNull((List) parseLinks("[img]" + text + "[/img]").first);
        return link;
    }

    public static Pair parseLinks(String text) {
        text.getClass();
        ArrayList list = new ArrayList();
        DeepLinkParser matcher = new DeepLinkParser(list, (byte) 2);
        // Returns the list that the matcher callback fills, paired with the trimmed text left
        // after the pattern's replacements.
        return new Pair(list, StringUtils.trim(IMAGE_LINK_PATTERN.replace(text, matcher)).toString());
    }

    public static String buildImageLink(int channelId, String token) {
        // The token becomes group 1 of IMAGE_LINK_PATTERN and the channel and path become group 2,
        // so parseLinks can read the link back.
        return "[img]ts3image://" + token + "?channel=" + channelId + "&path=/PocketTS[/img]";
    }

    public static String buildFileName(ImageFormat type, String title) {
        LocalDateTime now = LocalDateTime.now();
        now.getClass();
        type.getClass();
        String timestamp = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"));
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Only letters and digits from the title are kept, then lowercased: "My Pic 2!" becomes
        // "mypic2", and an empty title gives "timestamp_.extension".
        while (i < title.length()) {
            char c = title.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
            i++;
        }
        String safeTitle = sb.toString().toLowerCase(Locale.ROOT);
        safeTitle.getClass();
        return timestamp + "_" + safeTitle + "." + type.extension;
    }

    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            digest.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int i = 0;
            for (byte b : digest) {
                if (++i > 1) {
                    sb.append((CharSequence) "");
                }
                // Each digest byte becomes two lowercase hex digits, so the result is always 32
                // characters long.
                sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable e) {
            // Any failure is thrown unchanged through rethrow rather than wrapped.
            throw rethrow(e);
        }
    }

    // Encodes every nibble as a letter from 'a' to 'p'.
    public static String toLetterHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Example: byte 0x3C gives 3 + 97 = 'd' and 12 + 97 = 'm'. Masking with 0xff stops
            // negative bytes from sign-extending.
            sb.append((char) (((b & 0xff) >> 4) + 97));
            sb.append((char) ((b & 0xf) + 97));
        }
        return sb.toString();
    }

    public static FileItem parseFileMessage(String text) {
        text.getClass();
        String trimmed = StringUtils.trim(text).toString();
        boolean isFileMessage = false;

        // The cheap prefix and substring test avoids a JSON parse for ordinary chat text.
        if (StringPrefixUtils.startsWith(trimmed, "{", false) && StringUtils.contains(trimmed, "\"ts.file", false)) {
            Map map = null;
            try {
                JsonParser jsonParser = new JsonParser(trimmed);
                Object parsed = jsonParser.parseValue();
                jsonParser.skipWhitespace();
                // Input with anything after the JSON value counts as invalid; this and any parse
                // exception leave map null, so the method returns null.
                if (jsonParser.position != trimmed.length()) {
                    throw new IllegalArgumentException("Trailing data in JSON");
                }
                if (parsed instanceof Map) {
                    map = (Map) parsed;
                }
            } catch (Exception e) {
                // ignore
            }
            if (map != null) {
                Object msgType = map.get("msg_type");
                String mt = (String) ((!(msgType instanceof String)) ? null : msgType);
                if (mt != null && StringPrefixUtils.startsWith(mt, "ts.file", false)) {
                    isFileMessage = true;
                }
                if (isFileMessage) {
                    String name = null;

                    // The name is the first non-blank trimmed string from file_name, then body; if
                    // neither has one, the name is "".
                    Iterator it = Button.listOf(map.get("file_name"), map.get("body")).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String v = (String) ((!(next instanceof String)) ? null : next);
                        v = v == null ? null : StringUtils.trim(v).toString();
                        if (v == null || v.length() == 0) {
                            v = null;
                        }
                        if (v != null) {
                            name = v;
                            break;
                        }
                    }
                    if (name == null) {
                        name = "";
                    }
                    // Flag 2 is Pattern.CASE_INSENSITIVE, so "photo.JPEG" counts as an image,
                    // while "a.jpg.txt" does not because of the end anchor.
                    Pattern compile = Pattern.compile("\\." + "(jpe?g|png|gif|webp|bmp|heic|avif)" + "$", StateFactoryKt.ensureUnicodeCase(2));
                    compile.getClass();
                    return new FileItem(name, compile.matcher(name).find());
                }
            }
        }
        return null;
    }

    public static ImageFormat detectImageType(byte[] data, boolean checkSvg) {
        data.getClass();
        if (matchesBytesAt(data, 0, 0xFF, 0xD8, 0xFF)) {
            return ImageFormat.JPG;
        }
        if (matchesBytesAt(data, 0, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)) {
            return ImageFormat.PNG;
        }
        if (matchesAsciiAt("GIF87a", 0, data) || matchesAsciiAt("GIF89a", 0, data)) {
            return ImageFormat.GIF;
        }
        // WebP needs "RIFF" at offset 0 and "WEBP" at offset 8, which skips the 4-byte size field.
        if (matchesAsciiAt("RIFF", 0, data) && matchesAsciiAt("WEBP", 8, data)) {
            return ImageFormat.WEBP;
        }
        if (!checkSvg) {
            return null;
        }
        // SVG detection decodes at most the first 4096 bytes as UTF-8, so an svg tag that appears
        // later is not found.
        String text = new String(data, 0, Math.min(data.length, 4096), Charsets.UTF_8);
        // Skip leading byte order marks.
        int start = 0;
        while (start < text.length() && text.charAt(start) == '\ufeff') {
            start++;
        }
        String stripped = StringUtils.trimStart(text.substring(start)).toString();
        // The text must start with an XML declaration, svg tag, comment or SVG doctype and must
        // also contain "<svg" followed by whitespace or '>'. For example, "<!-- x --><svg>"
        // returns SVG, but "<svgx" alone returns null.
        Pattern xmlPattern = Pattern.compile("^(<\\?xml|<svg|<!--|<!DOCTYPE svg)", StateFactoryKt.ensureUnicodeCase(2));
        xmlPattern.getClass();
        stripped.getClass();
        boolean hasXmlHeader = xmlPattern.matcher(stripped).find();
        boolean hasSvgTag = false;
        if (hasXmlHeader) {
            Pattern svgTagPattern = Pattern.compile("<svg[\\s>]", StateFactoryKt.ensureUnicodeCase(2));
            svgTagPattern.getClass();
            hasSvgTag = svgTagPattern.matcher(stripped).find();
        }
        if (hasXmlHeader && hasSvgTag) {
            return ImageFormat.SVG;
        }
        return null;
    }

    public static final boolean matchesAsciiAt(String text, int offset, byte[] data) {
        char[] chars = text.toCharArray();
        int[] bytes = new int[chars.length];
        int i = 0;
        int i2 = 0;
        while (i2 < chars.length) {
            // Each char is widened to its code, so the comparison only fits characters below 256.
            bytes[i2] = chars[i2];
            i2 = i + 1;
            i = i2;
        }
        return matchesBytesAt(data, offset, Arrays.copyOf(bytes, bytes.length));
    }

    public static final boolean matchesBytesAt(byte[] array, int offset, int... values) {
        // Returns false when the array is too short for offset plus pattern length. Bytes are
        // compared unsigned, so 0xFF matches byte -1. An empty pattern matches whenever offset is
        // at most the array length.
        if (array.length >= values.length + offset) {
            NumberProgression indices = (NumberProgression) new NumberRange(0, values.length - 1, 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int i = ((NumberProgressionIterator) iterator).nextInt();
                    int n = values[i];
                    if ((array[offset + i] & 0xFF) != n) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, which lets checked exceptions
     * escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
