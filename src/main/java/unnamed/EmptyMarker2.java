/*
 * Collects unrelated helpers behind one small class whose byte `mode` picks which behaviour
 * `combineScale`, `mapKeyEvent` and `toString` use. The static helpers post the connection and
 * message notifications, start the connection service, split query strings, percent-decode and
 * percent-encode text, turn hex or UTF-8 text into `Pattern2` byte holders, build
 * `ColorValueRange` instances, and register cipher suites. The notification helpers read shared
 * state from `AppState.state` and `ConnectionService`, and create their channel on first use
 * before posting to it. Cipher suites live in the shared `TlsSuite.registry` map, which
 * `newCipherSuite` and `getCipherSuite` both write. The instance methods answer layout hit-testing
 * and semantics queries, compute packed scale factors, and map hardware key events to
 * `EditCommand` values.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.ConnectionService;
import io.github.syratia.pocketts.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Only `combineScale`, `mapKeyEvent` and `toString` look at `mode`; the hit-testing and
 * node-filter callbacks behave the same for every instance.
 */
public final class EmptyMarker2 implements ScaleRule, HitTarget, NodeFilter {
    /** The shared instance that looks cipher suites up by name, through getCipherSuite. */
    public static final EmptyMarker2 cipherSuites = new EmptyMarker2((byte) 0);

    /**
     * Stores the mode unchecked, so any value not matched by a switch below falls to that switch's
     * default branch.
     */
    public EmptyMarker2(byte mode) {
        this.mode = mode;
    }

    /**
     * Values with their own branches are 8 to 11 in `combineScale`, 23 in `mapKeyEvent`, and 5 and
     * 6 in `toString`.
     */
    public final byte mode;

    /**
     * Returns the ongoing connection notification without posting it, with three service actions:
     * toggle microphone, toggle sound and disconnect. Each button label shows the opposite of the
     * current mute state, so a muted input shows the unmute label. The labels are fixed when the
     * notification is built, so it must be rebuilt, as `refreshConnectionNotification` does,
     * before a state change shows.
     */
    public static Notification buildConnectionNotification(
            final Context context, final String str) {
        NotificationManager manager = (NotificationManager) context.getSystemService(
                NotificationManager.class);
        // Creates the low-importance channel only when it is missing, so repeated builds reuse the
        // existing channel.
        if (manager.getNotificationChannel("connection") == null) {
            NotificationChannel channel = new NotificationChannel(
                    "connection",
                    context.getString(R.string.notification_channel),
                    NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification opens `MainActivity`. `FLAG_UPDATE_CURRENT` lets a later build
        // with the same request code 0 replace the stored intent rather than keep the old one.
        PendingIntent contentIntent = PendingIntent.getActivity(
            context,
            0,
            new Intent(context, MainActivity.class),
            PendingIntent.FLAG_IMMUTABLE
                    | PendingIntent.FLAG_UPDATE_CURRENT);
        // Snapshot of the UI state, read once and used only for the two toggle labels below.
        UiState state = (UiState) AppState.state.getValue();
        // `setOngoing` stops the user from dismissing it, and `setOnlyAlertOnce` keeps reposts
        // under the same id from alerting again.
        Notification notification = new android.app.Notification.Builder(context, "connection")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(str)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(
                        createNotificationAction(
                            context,
                            2,
                            "mic",
                            state.inputMuted
                                    ? R.string.notification_unmute
                                    : R.string.notification_mute
                        )
                )
                .addAction(
                        createNotificationAction(
                            context,
                            3,
                            "sound",
                            state.outputMuted
                                    ? R.string.notification_sound_on
                                    : R.string.notification_sound_off
                        )
                )
                .addAction(
                        createNotificationAction(
                                context, 1, "disconnect", R.string.disconnect
                        )
                )
                .build();
        // `getClass()` here works as a null check: it throws `NullPointerException` if the builder
        // returned null.
        notification.getClass();
        return notification;
    }

    /**
     * Builds an icon-less button whose `PendingIntent` delivers an intent with the given action
     * string to `ConnectionService`. Callers pass a distinct request code and action per button (2
     * mic, 3 sound, 1 disconnect), so the three intents stay separate.
     */
    public static final Notification.Action createNotificationAction(
            Context context, int requestCode, String action, int labelRes) {
        Notification.Action result = new Notification.Action.Builder(
                null, context.getString(labelRes),
                PendingIntent.getService(
                        context, requestCode,
                        new Intent(context, ConnectionService.class).setAction(action),
                        PendingIntent.FLAG_IMMUTABLE))
                .build();
        result.getClass();
        return result;
    }

    /**
     * Posts a dismissable message on the high-importance "messages" channel, creating that channel
     * on first use. The full text also appears in the expanded big-text style. `context` and
     * `title` are null-checked up front, but `text` is not.
     */
    public static void showMessageNotification(
            Context context, String title, String text) {
        context.getClass();
        title.getClass();
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel("messages") == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(
                            "messages", context.getString(R.string.notification_messages),
                            NotificationManager.IMPORTANCE_HIGH
                    )
            );
        }
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
            | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, "messages")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        notification.getClass();
        try {
            // The post-increment gives each message the counter's current value as its id and then
            // advances it, so messages stack instead of replacing each other. A
            // `SecurityException` here is swallowed, and the message is then simply not shown.
            manager.notify(ConnectionService.notificationCounter++, notification);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Reposts the connection notification under id 1, so it replaces any earlier notification with
     * that id instead of adding one. Nothing is posted while the status text is empty or the phase
     * is `IDLE`.
     */
    public static void refreshConnectionNotification(Context context) {
        context.getClass();
        String text = ConnectionService.statusText;
        if (
                text.length() != 0
                && ((UiState) AppState.state.getValue()).phase
                                != ConnectionStatus.IDLE
                        ) {
            try {
                NotificationManager
                        manager = (NotificationManager) context.getSystemService(NotificationManager.class);
                // The notification and its pending intents are built from the application context,
                // not from the caller's context.
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                // A `SecurityException` from `notify` is caught below and the refresh is skipped
                // silently.
                manager.notify(1, buildConnectionNotification(appContext, text));
            } catch (SecurityException ignored) {
            }
        }
    }


    /**
     * Asks `ConnectionService` to come to the foreground with action "show", carrying the status
     * text and whether camera and screen projection are wanted. Under Android's foreground-service
     * rules, the service must call `startForeground` shortly after this start.
     */
    public static void startConnectionService(
            Context context,
            String text,
            boolean camera,
            boolean projection) {
        context.getClass();
        Intent intent = (new Intent(context, ConnectionService.class))
                .setAction("show")
                .putExtra("text", text)
                .putExtra("camera", camera)
                .putExtra("projection", projection);
        context.startForegroundService(intent);
    }

    /**
     * A clear flag bit means "true"; a set bit means "take it from the current sharing mode". Bit
     * 4 controls `camera` and bit 8 controls `projection`. Example: `flags` 12 while sharing
     * `SCREEN` gives camera false and projection true, and `flags` 0 gives both true.
     */
    public static void startConnectionServiceFromState(
            Context context, String text, int flags) {
        startConnectionService(
                context,
                text,
                (flags & 4) == 0
                        || ((UiState) AppState.state.getValue()).stream.sharing == ShareMode.CAMERA,
                (flags & 8) == 0
                        || ((UiState) AppState.state.getValue()).stream.sharing == ShareMode.SCREEN);
    }

    // Returns alternating names and values; a value is null when the pair has no '='.
    public static ArrayList<String> parseQueryParams(String queryString) {
        ArrayList<String> map = new ArrayList<>();
        int endAmp;

        // The loop runs while `pos <= length`, so an empty string yields one pair `("", null)` and
        // a trailing '&' yields a final empty pair. Example: "a=1&b" gives ["a", "1", "b", null].
        for(int pos = 0;  pos <= queryString.length(); pos = endAmp + 1) {
            endAmp = StringUtils.indexOf(queryString,
                    '&', pos, 4);
            if (endAmp == -1) {
                endAmp = queryString.length();
            }

            int eq = StringUtils.indexOf(queryString,
                    '=', pos, 4);
            // An '=' only belongs to this pair if it comes before the next '&'. For "a&b=2", the
            // first search finds index 3, past `endAmp` 1, so "a" gets a null value. Only the
            // first '=' splits a pair, so "a=b=c" gives "a" and "b=c".
            if (eq != -1 && eq <= endAmp) {
                map.add(queryString.substring(pos, eq));
                map.add(queryString.substring(eq + 1, endAmp));
            } else {
                map.add(queryString.substring(pos, endAmp));
                map.add(null);
            }
        }
        return map;
    }

    /**
     * Decodes %XX escapes, and '+' as a space unless bit 4 of `flags` is set. Bits 1 and 2 replace
     * the given start and end with 0 and the string length. When the range has no '%' (or '+'
     * while plus-as-space is on), the plain substring is returned and no buffer is made.
     */
    public static String percentDecode(String str,
                                       int startIndex, int endIndex, int flags) {
        boolean plusAsSpace = false;
        if ((flags & 1) != 0) {
            startIndex = 0;
        }

        if ((flags & 2) != 0) {
            endIndex = str.length();
        }

        if ((flags & 4) == 0) {
            plusAsSpace = true;
        }

        str.getClass();

        for(int i = startIndex; i < endIndex; ++i) {
            char c = str.charAt(i);
            if (c == '%' || c == '+' && plusAsSpace) {
                // The first escape or plus sign switches to the slow path. The untouched prefix is
                // copied, and everything from here to `endIndex` goes through the buffer.
                Buffer buffer = new Buffer();
                buffer.writeRange(str, startIndex, i);

                while(i < endIndex) {
                    int cp = str.codePointAt(i);
                    int i1;

                    // A '%' is decoded only when two more characters fit before `endIndex` and
                    // both are hex digits. Otherwise it is copied literally, so "%zz" and a
                    // trailing "%4" stay as written.
                    if (cp == '%'
                            && i + 2 < endIndex) {
                        i1 = HexParser.digitValue(str.charAt(i + 1));
                        int i2 = HexParser.digitValue(str.charAt(i + 2));
                        if (i1 != -1 && i2 != -1) {
                            // Example: "%41" gives digit values 4 and 1, which become byte (4 <<
                            // 4) + 1 = 65. The 2 + charCount('%') step then moves `i` past all
                            // three characters.
                            buffer.writeByte((i1 << 4) + i2);
                            i += 2 + Character.charCount(cp);
                            continue;
                        }
                    }

                    if (cp == '+' && plusAsSpace) {
                        buffer.writeByte(' ');
                        ++i;
                    } else {
                        buffer.writeCodePoint(cp);
                        i += Character.charCount(cp);
                    }
                }
                // Escaped bytes are collected first and decoded as UTF-8 only at the end, so a
                // multi-byte character split across several %XX escapes comes out as one
                // character.
                return buffer.readString(buffer.size, Charsets.UTF_8);
            }
        }

        return str.substring(startIndex, endIndex);
    }

    // Bits of flags select the default for an omitted argument or turn an option off.
    public static String percentEncode(
            int start,
            int end,
            int flags,
            String input,
            String encodeSet)
    {
        // Bits 1 and 2 pick the default start and end. Bits 8, 16, 32 and 64 each turn off one
        // option, which is on while its bit is clear.
        if ((flags & 1) != 0) {
            start = 0;
        }

        if ((flags & 2) != 0) {
            end = input.length();
        }

        // With `alreadyEncoded`, valid existing escapes are kept and tab, LF, FF and CR are
        // dropped. `strict` makes a '%' count as an escape only when two hex digits follow.
        // `plusIsSpace` treats '+' specially, and `unicodeAllowed` lets non-ASCII pass unescaped.
        boolean alreadyEncoded = (flags & 8) == 0;
        boolean strict = (flags & 16) == 0;
        boolean plusIsSpace = (flags & 32) == 0;
        boolean unicodeAllowed = (flags & 64) == 0;

        input.getClass();
        int i = start;
        while (i < end) {
            int codePoint = input.codePointAt(i);
            // A code point is kept as-is only if it is printable (at least 32 and not 127), ASCII
            // or allowed Unicode, outside `encodeSet`, and, for '%', acceptable under the rules
            // above. A '+' always leaves this fast path while `plusIsSpace` is on.
            if (
                    codePoint >= 32
                    && codePoint != 127
                    && (codePoint < 128 || unicodeAllowed)
                    && !StringUtils.containsChar(encodeSet, (char) codePoint)
                    && (codePoint != 37
                            || alreadyEncoded && (!strict || isPercentEncoded(input, i, end)))
                    && (codePoint != 43 || !plusIsSpace)
            ) {
                i += Character.charCount(codePoint);
                continue;
            }

            // The first code point that needs work starts the slow path. The prefix before it is
            // copied unchanged, and every later code point is checked again below.
            Buffer out = new Buffer();
            out.writeRange(input, start, i);
            Buffer utf8 = null;
            int cp;
            for (; i < end; i += Character.charCount(cp)) {
                cp = input.codePointAt(i);
                // When `alreadyEncoded` is on, the four control characters tab, LF, FF and CR are
                // skipped entirely. Example: "a\nb" becomes "ab".
                if (!alreadyEncoded || cp != 9 && cp != 10 && cp != 12 && cp != 13) {
                    if (cp == 43 && plusIsSpace) {
                        // A literal '+' is kept as "+" when the input counts as already encoded,
                        // and otherwise becomes "%2B", so it cannot later be read as a space.
                        out.writeString(alreadyEncoded ? "+" : "%2B");
                    } else if (
                            cp >= 32
                            && cp != 127
                            && (cp < 128 || unicodeAllowed)
                            && !StringUtils.containsChar(encodeSet, (char) cp)
                            && (cp != 37
                                    || alreadyEncoded && (!strict || isPercentEncoded(input, i, end)))
                    ) {
                        out.writeCodePoint(cp);
                    } else {
                        // One scratch buffer is created lazily and reused. Each code point written
                        // into it is drained byte by byte as '%' plus two digits from
                        // `HexParser.digits`.
                        if (utf8 == null) {
                            utf8 = new Buffer();
                        }
                        utf8.writeCodePoint(cp);
                        while (!utf8.isExhausted()) {
                            byte b = utf8.readByte();
                            out.writeByte('%');
                            char[] digits = HexParser.digits;
                            // The high nibble comes from `(b & 255) >> 4` and the low nibble from
                            // `b & 15`. For byte 0x2B this picks `digits[2]` then `digits[11]`.
                            out.writeByte(digits[(b & 255) >> 4 & 15]);
                            out.writeByte(digits[b & 15]);
                        }
                    }
                }
            }
            return out.readString(out.size, Charsets.UTF_8);
        }

        // Reached only when no code point needed changing, so the input range is returned as a
        // substring without building a buffer.
        return input.substring(start, end);
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first. Odd-length input goes to
     * `TransferCurve.throwIllegalArgumentMessage` with the string appended, and no bytes are
     * built.
     */
    public static Pattern2 hexToBytes(String hex) {
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; ++index) {
                int charIndex = index * 2;
                int high = HexParser.decodeHexDigit(hex.charAt(charIndex)) << 4;
                // Example: digits 7 and 15 give (7 << 4) + 15 = 127. Digits 15 and 15 give 255,
                // which the byte cast stores as -1.
                bytes[index] = (byte) (HexParser.decodeHexDigit(hex.charAt(charIndex + 1)) + high);
            }
            return new Pattern2(bytes);
        }
        TransferCurve.throwIllegalArgumentMessage("Unexpected hex string: ".concat(hex));
        return null;
    }

    /**
     * Wraps the string's UTF-8 bytes and also keeps the source string in the result's `text`
     * field.
     */
    public static Pattern2 encodeUtf8(String text) {
        text.getClass();
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        Pattern2 result = new Pattern2(bytes);
        result.text = text;
        return result;
    }

    /**
     * Builds a range from (stop, color) pairs, taking colors from each pair's `second` and stops
     * from each pair's `first`. Bit 2 of `flags` replaces `start` with 0, and bit 4 replaces `end`
     * with positive infinity. A pair whose `second` is not a `ColorValue`, or whose `first` is not
     * a `Number`, fails with `ClassCastException`.
     */
    public static ColorValueRange createFloatRangeFromArrays(
            Pair[] pairs,
            float start,
            float end,
            int flags
    )
    {
        float startValue = (flags & 2) != 0 ? 0.0F : start;
        float endValue = (flags & 4) != 0 ? Float.POSITIVE_INFINITY : end;

        Pair[] copy = Arrays.copyOf(pairs, pairs.length);
        // Each bound is packed with its float bits in the high 32 bits and the bits of 0.0 (all
        // zero) in the low half. Example: an end of 10f packs as 0x41200000L << 32.
        long packedStart = (long) Float.floatToRawIntBits(startValue) << 32
                | Float.floatToRawIntBits(0.0F) & 4294967295L;
        long packedEnd = (long) Float.floatToRawIntBits(endValue) << 32
                | Float.floatToRawIntBits(0.0F) & 4294967295L;

        int count = copy.length;
        // The color list and the stop list are filled in the same array order, so index i of each
        // comes from the same pair. An empty array gives two empty lists.
        ArrayList colors = new ArrayList(count);
        int index = 0;
        for (int i = 0; i < count; ++i) {
            ColorValue color = (ColorValue) copy[i].second;
            long value = color.value;
            colors.add(color);
        }

        int count2 = copy.length;
        ArrayList stops = new ArrayList(count2);
        for (; index < count2; ++index) {
            stops.add(Float.valueOf(((Number) copy[index].first).floatValue()));
        }
        return new ColorValueRange(colors, stops, packedStart, packedEnd);
    }

    /**
     * Builds a range with no stops. The start packs to 0, and the end has 0.0 in the high half and
     * the bits of positive infinity (0x7F800000) in the low half, the reverse of the layout the
     * array overload uses.
     */
    public static ColorValueRange createFloatRangeFromList(List colors) {
        float zero = 0.0F;
        long startHigh = (long)Float.floatToRawIntBits(zero) << 32;
        long startLow = (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
        long endHigh = (long)Float.floatToRawIntBits(zero) << 32;
        long endLowBits = (long)Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
        long packedEnd = endHigh | endLowBits & 4294967295L;
        return new ColorValueRange(colors, (List)null, startHigh | startLow, packedEnd);
    }

    /**
     * Creates a suite and stores it under its exact name. `LinkedHashMap.put` replaces any suite
     * already registered under that key.
     */
    public static TlsSuite newCipherSuite(String name) {
        TlsSuite suite = new TlsSuite(name);
        TlsSuite.registry.put(name, suite);
        return suite;
    }

    /**
     * True only when the character at `pos` is '%' and the two after it are hex digits, all before
     * `limit`. Example: "%2F" with `pos` 0 is true for `limit` 3 and false for `limit` 2.
     */
    public static boolean isPercentEncoded(
            String text, int pos, int limit) {
        boolean result;
        check: {
            int last = pos + 2;
            if (last < limit && text.charAt(pos) == 37) {
                if (HexParser.digitValue(
                        text.charAt(pos + 1))
                        != -1 && HexParser.digitValue(
                                text.charAt(last)) != -1
                ) {
                    result = true;
                    break check;
                }
            }

            result = false;
        }

        return result;
    }
    
    // Looks the name up as given, then with the TLS_/SSL_ prefix swapped.
    public TlsSuite getCipherSuite(String name) {
        // Locks the instance, normally the shared `cipherSuites` one, while reading and then
        // writing the registry, so concurrent lookups of a new name through it create only one
        // suite.
        synchronized (this) {
            name.getClass();
            LinkedHashMap registry = TlsSuite.registry;
            TlsSuite suite;
            if ((suite = (TlsSuite) registry.get(name)) == null) {
                String alias;
                if (IntParser.startsWith(name, "TLS_", false)) {
                    alias = (new StringBuilder("SSL_"))
                            .append(name.substring(4)).toString();
                } else if (IntParser.startsWith(name, "SSL_", false)) {
                    alias = (new StringBuilder("TLS_"))
                            .append(name.substring(4)).toString();
                } else {
                    alias = name;
                }

                // If the swapped-prefix alias is registered, its suite is reused, so "SSL_X" and
                // "TLS_X" resolve to the same object. Otherwise a new suite is made under the
                // requested name.
                if ((suite = (TlsSuite) registry.get(alias)) == null) {
                    suite = new TlsSuite(name);
                }

                // The result is cached under the requested name whether it was found through the
                // alias or newly made, so the next call with this name hits the first lookup.
                registry.put(name, suite);
            }

            return suite;
        }

    }
    
    /**
     * Hit tests using this source never intercept pointers outside their bounds.
     */
    @Override
    public boolean interceptsOutOfBounds(FocusNode node) {
        return false;
    }

    /**
     * No hit-test result is ever skipped by this source.
     */
    @Override
    public boolean shouldSkip(HitResults results, LayoutNode node) {
        return false;
    }

    /**
     * A node is restricted only when it has a semantics configuration with `skipChildren` set. A
     * node with no configuration counts as unrestricted.
     */
    @Override
    public boolean isUnrestricted(LayoutNode node) {
        SemanticsConfig config = node.getConfig();
        boolean result;
        if (config != null && config.skipChildren) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
    
    @Override
    public int getType() {
        return 8;
    }

    /**
     * Checks the node chain of the node's layout node, built with a false second argument, against
     * `NodeChecks.matches`.
     */
    @Override
    public boolean isSupported(FocusNode node) {
        return NodeChecks.matches(
                NodeChainFactory.create(
                        NodeUtils.requireLayoutNode(node), false));
    }

    @Override
    public void writeFrame(
            LayoutNode node, long position, HitResults results, int pointerType, boolean inLayer) {
        Coordinator outer = node.outerCoordinator;
        // The position is given in the parent's space and is converted to the outer coordinator's
        // local space before its children are hit-tested with the semantics source.
        long local = outer.fromParentPosition(position);
        // This instance is passed as the hit-test source. The incoming `pointerType` is not
        // forwarded; a fixed 1 is passed in its place.
        outer.hitTestChild(this, local, results, 1, inLayer);
    }

    /**
     * Both sizes pack two floats, the first component in the high 32 bits and the second in the
     * low 32 bits, and the result packs two scale factors the same way. Divisions are float
     * divisions, so a zero source component gives infinity or NaN instead of throwing.
     */
    @Override
    public long combineScale(long srcSize, long dstSize) {
    
        switch (this.mode) {
            case 8: {
                // Mode 8 uses the larger of the two axis ratios on both axes. Example: source
                // (100, 50) and target (200, 200) give ratios 2 and 4, so both halves hold 4.
                float scale = Math.max(
                        Float.intBitsToFloat((int) (dstSize >> 32))
                                / Float.intBitsToFloat((int) (srcSize >> 32)),
                        Float.intBitsToFloat((int) (dstSize & 4294967295L))
                                / Float.intBitsToFloat((int) (srcSize & 4294967295L)));
                long packed = (long) Float.floatToRawIntBits(scale) << 32
                        | (long) Float.floatToRawIntBits(scale) & 4294967295L;
                int token = ScaleFactor.token;
                return packed;
            }
            case 9: {
                // Mode 9 scales each axis on its own. With the same sizes the result is (2, 4),
                // which can distort the aspect ratio.
                float scaleX = Float.intBitsToFloat((int)(dstSize >> 32)) /
                                Float.intBitsToFloat((int)(srcSize >> 32));
                float scaleY = (
                            Float.intBitsToFloat((int)
                                    (dstSize & 4294967295L)))
                            / Float.intBitsToFloat((int)
                                (srcSize & 4294967295L)
                        );
                long packed = (long) Float.floatToRawIntBits(scaleX) << 32 |
                                (long) Float.floatToRawIntBits(scaleY) & 4294967295L;
                int token = ScaleFactor.token;
                return packed;
            }
            case 10: {
                // Mode 10 uses only the first-component ratio on both axes. With the same sizes
                // both halves hold 2.
                float scale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
                long packed =
                        (long) Float.floatToRawIntBits(scale) << 32 | (long) Float.floatToRawIntBits(scale) & 4294967295L;
                int token = ScaleFactor.token;
                return packed;
            }
            case 11: {
                float scale = SVG0.fitScale(srcSize, dstSize);
                long packed =
                        (long) Float.floatToRawIntBits(scale) << 32 | (long) Float.floatToRawIntBits(scale) & 4294967295L;
                int token = ScaleFactor.token;
                return packed;
            }
            default: {
                long high;
                // The default mode never scales up. When the source fits within the target on both
                // axes it returns (1, 1); otherwise it uses `SVG0.fitScale` on both axes, as mode
                // 11 always does. Example: (100, 50) into (200, 200) gives 1.
                if (
                        Float.intBitsToFloat((int) (srcSize >> 32))
                                <= Float.intBitsToFloat((int) (dstSize >> 32))
                                && Float.intBitsToFloat((int) (srcSize & 4294967295L))
                                <= Float.intBitsToFloat((int) (dstSize & 4294967295L))) {
                    high = (long) Float.floatToRawIntBits(1.0f) << 32;
                    long low = (long) Float.floatToRawIntBits(1.0F);
                    int token = ScaleFactor.token;

                    return high | low & 4294967295L;
                }

                float scale = SVG0.fitScale(srcSize, dstSize);
                high = (long) Float.floatToRawIntBits(scale) << 32;
                long low = (long) Float.floatToRawIntBits(scale);
                int token = ScaleFactor.token;

                return high | low & 4294967295L;
            }
        }
    }

    /**
     * Returns the edit command for a key event, or null when none applies. Mode 23 uses one flat
     * table keyed on the modifier mask. Every other mode tries several extended tables in turn and
     * then hands the event to the mapper held in `AppUiUtils.sentinelSlot`.
     */
    public EditCommand mapKeyEvent(KeyEvent event) {
        EditCommand selectLineStart = EditCommand.SELECT_LINE_START;
        EditCommand selectLineEnd = EditCommand.SELECT_LINE_END;
        EditCommand newLine = EditCommand.NEW_LINE;
        EditCommand deletePrevChar = EditCommand.DELETE_PREV_CHAR;

        switch (this.mode) {
            case 23: {
                int modifiers = ComposerUtils.modifierMask(event);
                // Mask 10 maps only Z, to `REDO`. Mask 2 handles the copy, cut, paste, select-all,
                // undo and redo letters, and mask 8 handles selection movement. Mask 0 handles
                // plain navigation and editing, and any other mask gives null.
                if (modifiers == 10) {
                    if (!KeyCodes.matches(KeyCodes.fromKeyCode(event.getKeyCode()), KeyCodes.keyZ)) {
                        return null;
                    }
                    return EditCommand.REDO;
                }
                if (modifiers == 2) {
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.keyC)
                            || KeyCodes.matches(key, KeyCodes.insert)
                            || KeyCodes.matches(key, KeyCodes.numPadInsert)) {
                        return EditCommand.COPY;
                    }
                    // V skips this block and reaches the shared `PASTE` return at the end of the
                    // case.
                    if (!KeyCodes.matches(key, KeyCodes.keyV)) {
                        if (KeyCodes.matches(key, KeyCodes.keyX)) {
                            return EditCommand.CUT;
                        }
                        if (KeyCodes.matches(key, KeyCodes.keyA)) {
                            return EditCommand.SELECT_ALL;
                        }
                        if (KeyCodes.matches(key, KeyCodes.keyY)) {
                            return EditCommand.REDO;
                        }
                        if (KeyCodes.matches(key, KeyCodes.keyZ)) {
                            return EditCommand.UNDO;
                        }
                        return null;
                    }
                } else if (modifiers == 8) {
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.directionLeft)
                            || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                        return EditCommand.SELECT_LEFT_CHAR;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionRight)
                            || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                        return EditCommand.SELECT_RIGHT_CHAR;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionUp)
                            || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                        return EditCommand.SELECT_UP;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionDown)
                            || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                        return EditCommand.SELECT_DOWN;
                    }
                    if (KeyCodes.matches(key, KeyCodes.pageUp)
                            || KeyCodes.matches(key, KeyCodes.numPadPageUp)) {
                        return EditCommand.SELECT_PAGE_UP;
                    }
                    if (KeyCodes.matches(key, KeyCodes.pageDown)
                            || KeyCodes.matches(key, KeyCodes.numPadPageDown)) {
                        return EditCommand.SELECT_PAGE_DOWN;
                    }
                    if (KeyCodes.matches(key, KeyCodes.moveHome)
                            || KeyCodes.matches(key, KeyCodes.numPadHome)) {
                        return selectLineStart;
                    }
                    if (KeyCodes.matches(key, KeyCodes.moveEnd)
                            || KeyCodes.matches(key, KeyCodes.numPadEnd)) {
                        return selectLineEnd;
                    }
                    // Insert or numpad Insert with mask 8 also falls through to `PASTE`; any other
                    // key here gives null.
                    if (!KeyCodes.matches(key, KeyCodes.insert)
                            && !KeyCodes.matches(key, KeyCodes.numPadInsert)) {
                        return null;
                    }
                } else {
                    if (modifiers != 0) {
                        return null;
                    }
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.directionLeft)
                            || KeyCodes.matches(key, KeyCodes.numPadLeft)) {
                        return EditCommand.LEFT_CHAR;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionRight)
                            || KeyCodes.matches(key, KeyCodes.numPadRight)) {
                        return EditCommand.RIGHT_CHAR;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionUp)
                            || KeyCodes.matches(key, KeyCodes.numPadUp)) {
                        return EditCommand.UP;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionDown)
                            || KeyCodes.matches(key, KeyCodes.numPadDown)) {
                        return EditCommand.DOWN;
                    }
                    if (KeyCodes.matches(key, KeyCodes.directionCenter)) {
                        return EditCommand.CENTER;
                    }
                    if (KeyCodes.matches(key, KeyCodes.pageUp)
                            || KeyCodes.matches(key, KeyCodes.numPadPageUp)) {
                        return EditCommand.PAGE_UP;
                    }
                    if (KeyCodes.matches(key, KeyCodes.pageDown)
                            || KeyCodes.matches(key, KeyCodes.numPadPageDown)) {
                        return EditCommand.PAGE_DOWN;
                    }
                    if (KeyCodes.matches(key, KeyCodes.moveHome)
                            || KeyCodes.matches(key, KeyCodes.numPadHome)) {
                        return EditCommand.LINE_START;
                    }
                    if (KeyCodes.matches(key, KeyCodes.moveEnd)
                            || KeyCodes.matches(key, KeyCodes.numPadEnd)) {
                        return EditCommand.LINE_END;
                    }
                    if (KeyCodes.matches(key, KeyCodes.enter)
                            || KeyCodes.matches(key, KeyCodes.numPadEnter)) {
                        return newLine;
                    }
                    if (KeyCodes.matches(key, KeyCodes.backspace)) {
                        return deletePrevChar;
                    }
                    if (KeyCodes.matches(key, KeyCodes.delete)) {
                        return EditCommand.DELETE_NEXT_CHAR;
                    }
                    // The dedicated paste key falls through to the shared `PASTE` return, while
                    // cut, copy and tab map directly.
                    if (!KeyCodes.matches(key, KeyCodes.paste)) {
                        if (KeyCodes.matches(key, KeyCodes.cut)) {
                            return EditCommand.CUT;
                        }
                        if (KeyCodes.matches(key, KeyCodes.copy)) {
                            return EditCommand.COPY;
                        }
                        if (KeyCodes.matches(key, KeyCodes.tab)) {
                            return EditCommand.TAB;
                        }
                        return null;
                    }
                }
                return EditCommand.PASTE;
            }
            default: {
                int modifiers = ComposerUtils.modifierMask(event);
                EditCommand command;
                // First table: mask 9 with arrows selects to line edges or the document ends. Mask
                // 1 with arrows moves there, and mask 1 with Backspace deletes to line start. Any
                // other mask leaves `command` null for the next tables.
                if (modifiers == 9) {
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.directionLeft)) {
                        command = EditCommand.SELECT_LINE_LEFT;
                    } else if (KeyCodes.matches(key, KeyCodes.directionRight)) {
                        command = EditCommand.SELECT_LINE_RIGHT;
                    } else if (KeyCodes.matches(key, KeyCodes.directionUp)) {
                        command = EditCommand.SELECT_HOME;
                    } else if (KeyCodes.matches(key, KeyCodes.directionDown)) {
                        command = EditCommand.SELECT_END;
                    } else {
                        command = null;
                    }
                } else if (modifiers == 1) {
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.directionLeft)) {
                        command = EditCommand.LINE_LEFT;
                    } else if (KeyCodes.matches(key, KeyCodes.directionRight)) {
                        command = EditCommand.LINE_RIGHT;
                    } else if (KeyCodes.matches(key, KeyCodes.directionUp)) {
                        command = EditCommand.HOME;
                    } else if (KeyCodes.matches(key, KeyCodes.directionDown)) {
                        command = EditCommand.END;
                    } else if (KeyCodes.matches(key, KeyCodes.backspace)) {
                        command = EditCommand.DELETE_FROM_LINE_START;
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }

                if (command == null) {
                    // The fallback mapper is read now but used only when every later table also
                    // gives null.
                    SlotHolder fallback = AppUiUtils.sentinelSlot;
                    int editModifiers = ComposerUtils.modifierMask(event);
                    long key = KeyCodes.fromKeyCode(event.getKeyCode());
                    // `editCommand` starts as `NEW_LINE` and stays that way only for Enter or
                    // numpad Enter with mask 0, 8, 2 or 10.
                    EditCommand editCommand = newLine;
                    if (KeyCodes.matches(key, KeyCodes.backspace)) {
                        // Backspace deletes one character with mask 0, 8 or 12 and the previous
                        // word with mask 2 or 10. Any other mask gives null.
                        if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                            editCommand = deletePrevChar;
                        } else if (editModifiers == 2 || editModifiers == 10) {
                            editCommand = EditCommand.DELETE_PREV_WORD;
                        } else {
                            editCommand = null;
                        }
                    } else if ((!KeyCodes.matches(key, KeyCodes.enter) && !KeyCodes.matches(key, KeyCodes.numPadEnter))
                            || (editModifiers != 0 && editModifiers != 8 && editModifiers != 2 && editModifiers != 10)) {
                        editCommand = null;
                    }

                    if (editCommand != null) {
                        command = editCommand;
                    } else {
                        int wordModifiers = ComposerUtils.modifierMask(event);
                        // `wordCommand` starts as `SELECT_LINE_START`, and the mask-8 branch keeps
                        // that value when the key is Home or numpad Home.
                        EditCommand wordCommand = selectLineStart;
                        // Mask 10 with arrows selects by word or paragraph, and mask 2 moves the
                        // same way. Mask 2 also maps H to delete the previous character, Delete to
                        // delete the next word, and backslash to deselect.
                        if (wordModifiers == 10) {
                            long wordKey = KeyCodes.fromKeyCode(event.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.directionLeft)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadLeft)) {
                                wordCommand = EditCommand.SELECT_LEFT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionRight)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadRight)) {
                                wordCommand = EditCommand.SELECT_RIGHT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionUp)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadUp)) {
                                wordCommand = EditCommand.SELECT_PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionDown)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadDown)) {
                                wordCommand = EditCommand.SELECT_NEXT_PARAGRAPH;
                            } else {
                                wordCommand = null;
                            }
                        } else if (wordModifiers == 2) {
                            long wordKey = KeyCodes.fromKeyCode(event.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.directionLeft)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadLeft)) {
                                wordCommand = EditCommand.LEFT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionRight)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadRight)) {
                                wordCommand = EditCommand.RIGHT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionUp)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadUp)) {
                                wordCommand = EditCommand.PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.directionDown)
                                    || KeyCodes.matches(wordKey, KeyCodes.numPadDown)) {
                                wordCommand = EditCommand.NEXT_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.keyH)) {
                                wordCommand = deletePrevChar;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.delete)) {
                                wordCommand = EditCommand.DELETE_NEXT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.backslash)) {
                                wordCommand = EditCommand.DESELECT;
                            } else {
                                wordCommand = null;
                            }
                        } else if (wordModifiers == 8) {
                            long wordKey = KeyCodes.fromKeyCode(event.getKeyCode());
                            if (!KeyCodes.matches(wordKey, KeyCodes.moveHome)
                                    && !KeyCodes.matches(wordKey, KeyCodes.numPadHome)) {
                                if (KeyCodes.matches(wordKey, KeyCodes.moveEnd)
                                        || KeyCodes.matches(wordKey, KeyCodes.numPadEnd)) {
                                    wordCommand = selectLineEnd;
                                } else {
                                    wordCommand = null;
                                }
                            }
                        } else if (wordModifiers == 1
                                && KeyCodes.matches(KeyCodes.fromKeyCode(event.getKeyCode()), KeyCodes.delete)) {
                            wordCommand = EditCommand.DELETE_TO_LINE_END;
                        } else {
                            wordCommand = null;
                        }

                        if (wordCommand == null) {
                            // The event goes to the fallback's own `mapKeyEvent`, so the slot must
                            // hold an `EmptyMarker2`; otherwise the cast throws
                            // `ClassCastException`.
                            command = ((EmptyMarker2) fallback.value).mapKeyEvent(event);
                        } else {
                            command = wordCommand;
                        }
                    }
                }
                return command;
            }
        }
    }

    @Override
    public String toString() {
        // Modes 5 and 6 give fixed names; every other mode uses `Object.toString`.
        switch (this.mode) {
            case 5:
                return "Empty";
            case 6:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
