/*
 * Gathers unrelated helpers in one object: color darkness and code point tests, little-endian
 * reads and a QuickLZ level 1 decompressor, parsing of server links and URIs with percent
 * decoding, Compose-style remember helpers for transitions, animated values, a lazy layout body
 * and a popup host, and text layout hit tests. Many values travel as one Long with two 32-bit
 * halves: float bits of x above y, or start above end. packRange, coerceRange and the selection
 * helpers rely on that order. The composer helpers share one pattern: read a slot with composer.O,
 * treat SharedHolder.defaultStyle as empty, store with j0, and finally hand the restart scope a
 * lambda (u32, j71, xd) that calls the same helper again. getFilledImageIcon keeps its built icon
 * in cachedFilledImage, so later calls return that instance.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.graphics.PointF
import android.os.Build
import android.text.Layout
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.coroutineContext
import unnamed.DispatchLambda as xl1
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.collectLatest
import unnamed.AnimationHolderNames.t6
import unnamed.AnimationHolderNames.yw
import unnamed.AnimationHolderNames.sx
import unnamed.AnimationHolderNames.ha0
import unnamed.AnimationHolderNames.hb0
import unnamed.AnimationHolderNames.s6

object AnimationHelpers {

    /**
     * Filled by the first getFilledImageIcon call and returned by later calls; null means the icon
     * has not been built yet.
     */
    @JvmField
    var cachedFilledImage: IconSpec? = null

    @JvmField
    var secondIconCache: IconSpec? = null

    @JvmField
    var thirdIconCache: IconSpec? = null

    @JvmField
    var fourthIconCache: IconSpec? = null

    const val defaultRatio = 0.38f

    /**
     * Checks if a color is dark based on its luminance.
     */
    fun isDarkColor(color: Long): Boolean {
        // A color equal to dt.f skips the whole test and is reported as not dark.
        if (!ColorValue.equal(color, dt.f)) {
            val colorSpace = dt.e(color)
            // Only RGB color spaces are accepted; for any other, PreconditionUtils.require
            // receives a message naming the space as rendered by qe1.Q.
            if (!qe1.w(colorSpace.b, 12884901888L)) {
                PreconditionUtils.require(
                    "The specified color must be encoded in an RGB color " +
                            "space. The supplied color space is " +
                            qe1.Q(colorSpace.b)
                )
            }
            // Each of the three channels goes through transfer.c before weighting, and the cast
            // relies on the RGB check above.
            val transfer = (colorSpace as bs1).p
            val red = transfer.c(dt.g(color).toDouble())
            val green = transfer.c(dt.f(color).toDouble())
            // 0.2126, 0.7152 and 0.0722 are the Rec. 709 luminance weights and sum to 1, so a gray
            // whose channels all map to 0.5 gives exactly 0.5 and counts as dark.
            var luminance = (transfer.c(dt.d(color).toDouble()) * 0.0722 + (green * 0.7152 + (red * 0.2126))).toFloat()
            // Clamping keeps any value the transfer step produced outside 0..1 in range before the
            // 0.5 cut.
            if (luminance < 0.0f) {
                luminance = 0.0f
            }
            if (luminance > 1.0f) {
                luminance = 1.0f
            }
            if (luminance <= 0.5) {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the trimmed [text] starts with one of the known server link prefixes.
     */
    fun startsWithKnownPrefix(text: String): Boolean {
        // Each prefix is compared against the trimmed text ignoring case, so leading spaces and
        // letter case do not matter; an empty prefix list gives false.
        val prefixes: List<String> = ServerLink.prefixes
        if (!prefixes.isEmpty()) {
            val iterator: Iterator<String> = prefixes.iterator()
            while (iterator.hasNext()) {
                if (text.trim().startsWith(iterator.next(), true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks if a specific Unicode codepoint is a punctuation character.
     */
    fun isPunctuation(codePoint: Int): Boolean {
        // getType values 20 to 24, 29 and 30 are Character's dash, start, end, connector and other
        // punctuation plus initial and final quote punctuation; symbols and every other category
        // give false.
        val type = Character.getType(codePoint)
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    /**
     * Checks if a character is a whitespace character or a non-breaking space.
     */
    fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
        // 160 is U+00A0, which Character.isWhitespace does not count, so it is added here.
        return Character.isWhitespace(codePoint) || codePoint == 160
    }

    /**
     * Checks if a character is whitespace that is not a line or paragraph break.
     */
    fun isSpaceExceptBreaks(codePoint: Int): Boolean {
        if (isWhitespaceOrNbsp(codePoint)) {
            val type = Character.getType(codePoint)
            // Types 13 and 14 are Character.LINE_SEPARATOR and PARAGRAPH_SEPARATOR, and 10 is the
            // line feed; other whitespace, including tab, carriage return and U+00A0, gives true.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true
            }
        }
        return false
    }

    /**
     * Reads a 32-bit integer in little-endian byte order.
     */
    fun readIntLE(offset: Int, bytes: ByteArray): Int {
        // Each byte is masked with 255 so negative bytes do not sign-extend; bytes 01 02 03 04
        // give 0x04030201. offset + 3 must be inside the array, otherwise indexing throws.
        val byte0 = bytes[offset].toInt() and 255
        val byte1 = (bytes[offset + 1].toInt() and 255) shl 8
        val byte2 = (bytes[offset + 2].toInt() and 255) shl 16
        return ((bytes[offset + 3].toInt() and 255) shl 24) or byte0 or byte1 or byte2
    }

    /**
     * Linearly interpolates color, offset and blur radius between two shadows at [fraction].
     */
    fun lerp(start: z32, end: z32, fraction: Float): z32 {

        // The color goes through f51.y, while the offset halves and the blur radius go through
        // oc0.u.
        val colorResult = f51.y(start.a, end.a, fraction)

        val startOffset = start.b
        val endOffset = end.b

        // The offset packs two floats into one Long as raw IEEE bits, x in the high 32 bits and y
        // in the low 32.
        val startOffsetX = java.lang.Float.intBitsToFloat((startOffset shr 32).toInt())
        val endOffsetX = java.lang.Float.intBitsToFloat((endOffset shr 32).toInt())
        val resultX = oc0.u(startOffsetX, endOffsetX, fraction)

        val startOffsetY = java.lang.Float.intBitsToFloat((startOffset and 0xFFFFFFFFL).toInt())
        val endOffsetY = java.lang.Float.intBitsToFloat((endOffset and 0xFFFFFFFFL).toInt())
        val resultY = oc0.u(startOffsetY, endOffsetY, fraction)

        // Masking y's bits with 0xFFFFFFFF stops a negative y, whose sign bit is set, from filling
        // the high half and overwriting x once widened to Long.
        val packedOffset = (java.lang.Float.floatToRawIntBits(resultX)
            .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(resultY).toLong() and 0xFFFFFFFFL)

        val blurResult = oc0.u(start.c, end.c, fraction)

        return z32(colorResult, packedOffset, blurResult)
    }

    /**
     * Casts this value to a [List], returning an empty list if this value is not a [List].
     */
    fun toListOrEmpty(value: Any?): List<*> {
        val list = value as? List<*>
        return list ?: emptyList<Any?>()
    }

    /**
     * Casts this value to a [Map], returning an empty map if this value is not a [Map].
     */
    fun toMapOrEmpty(value: Any?): Map<*, *> {
        val map = value as? Map<*, *>
        return map ?: emptyMap<Any?, Any?>()
    }

    /**
     * Parses a server link that starts with one of [UrlCodec.prefixes] into a [UrlCodec].
     * Returns null if no prefix matches or no valid address can be found.
     */
    fun parseServerUrl(link: String): ServerLink? {
        // Surrounding whitespace is dropped first, so prefix matching and every later substring
        // work on the trimmed text.
        val url = link.trim()

        // Check known scheme prefixes (case insensitive)
        val scheme = ServerLink.prefixes.firstOrNull { url.startsWith(prefix = it, ignoreCase = true) } ?: return null
        val remainder = url.substring(scheme.length)

        // Query parameters follow the first '?'
        val queryString = remainder.substringAfter('?', "")
        // Pieces without '=' are dropped, and keys are lowercased so Nickname and nickname match.
        // A repeated key keeps its last value, and the value is everything after the first '=', so
        // password=a=b gives a=b.
        val queryParams: Map<String, String> = queryString.split('&').filter { it.contains('=') }.associate {
            val key = it.substringBefore('=').lowercase(Locale.ROOT)
            val value = it.substringAfter('=', it)
            // Decode the value
            val decodedValue = try {
                // '+' becomes %2B before decoding so URLDecoder keeps a literal plus instead of
                // turning it into a space; a malformed escape such as %zz throws, and the raw
                // value is kept.
                URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
            } catch (e: Exception) {
                value
            }
            key to decodedValue
        }

        // The connect target is the part before any query or fragment
        val cleanPath = xa2.D0(remainder.substringBefore('?').substringBefore('#'), '/')

        // Decode the connect path component before checking for the "connect" keyword or address
        val connectPath = try {
            // Same plus handling and raw fallback as the query values, so an escaped target is
            // compared and parsed in decoded form.
            URLDecoder.decode(cleanPath.replace("+", "%2B"), "UTF-8")
        } catch (e: Exception) {
            cleanPath
        }

        // An empty path or the connect keyword takes the address from address, then addr, then
        // server; if none of them is present, the link is rejected.
        val connectTarget = when {
            // "connect" or an empty path takes the address from the query
            eb2.X(connectPath, "connect") || connectPath.isEmpty() -> {
                queryParams["address"] ?: queryParams["addr"] ?: queryParams["server"] ?: return null
            }
            else -> connectPath
        }

        // Parse host and port from the part before any '/'
        val parsedHost = AddressResolver.parseHostPort(connectTarget.substringBefore('/')) ?: return null

        // Resolve port: explicit port from addr string > ?port= query param
        var port: Int? = parsedHost.port
        // A port inside the address wins, and the port query value is read only when the address
        // has none. A port value that is not a number in 1..65535, such as 0 or 70000, rejects the
        // whole link instead of being ignored.
        if (port == null) {
            port = queryParams["port"]?.toIntOrNull()?.takeIf { it in 1..65535 }
            if (port == null && queryParams["port"] != null) return null
        }

        // A host containing ':' is written in brackets, so ::1 with port 9987 becomes [::1]:9987
        // while myhost becomes myhost:9987; without a port the bare host is kept.
        val finalAddr = if (port != null) {
            if (parsedHost.host.contains(':')) "[${parsedHost.host}]:$port" else "${parsedHost.host}:$port"
        } else {
            parsedHost.host
        }

        // cid counts only as a positive integer and serves solely as the channel fallback.
        val cid = queryParams["cid"]?.toIntOrNull()?.takeIf { it > 0 }
        // The nickname is trimmed and cut to its first 30 characters; a missing one becomes empty.
        val nickname = (queryParams["nickname"] ?: "").trim().take(30)
        val password = queryParams["password"] ?: ""
        // A channel value is trimmed of spaces and then of slashes, so /Lobby/ becomes Lobby. When
        // it ends up empty or absent, cid 5 gives /5, and with neither the channel is empty.
        val channel = queryParams["channel"]?.trim()?.trim('/')?.takeIf { it.isNotEmpty() }
            ?: cid?.let { "/$it" } ?: ""
        val channelPassword = queryParams["channelpassword"] ?: ""
        // token is preferred over privilegekey and the key is trimmed, while both passwords are
        // kept exactly as decoded.
        val privilegeKey = (queryParams["token"] ?: queryParams["privilegekey"] ?: "").trim()

        return ServerLink(finalAddr, nickname, password, channel, channelPassword, privilegeKey)
    }

    /**
     * Decodes %HH sequences in [value] using [buffer] as scratch space.
     * All other characters are copied as-is; returns [value] itself if nothing was decoded.
     */
    fun percentDecode(value: String, buffer: ByteArray): String {
        // The escape loop stops two characters before the end, since a '%' there cannot have two
        // hex digits after it; those last characters are copied only when some escape was decoded.
        val charCount = value.length
        val len = Math.max(0, charCount - 2)
        var si = 0
        var ti = 0
        var decoded = false
        while (si < len) {
            if (value[si] == '%') {
                try {
                    // Decode two hex characters directly into the byte buffer
                    buffer[ti] = value.substring(si + 1, si + 3).toInt(16).toByte()
                    ti++
                    si += 3
                    decoded = true
                    continue
                } catch (e: NumberFormatException) {
                    // Not a valid escape; the '%' is copied as-is below
                }
            }
            // Each character is stored as its UTF-8 bytes.
            ti = putCodePoint(value, si, buffer, ti)
            // Advancing by Character.charCount copies a surrogate pair as one code point instead
            // of splitting it.
            si += Character.charCount(value.codePointAt(si))
        }
        // Add trailing characters
        if (decoded) {
            while (si < charCount) {
                ti = putCodePoint(value, si, buffer, ti)
                si += Character.charCount(value.codePointAt(si))
            }
            return String(buffer, 0, ti, Charsets.UTF_8)
        } else {
            // When nothing was decoded, the original string is returned and the bytes written to
            // the buffer are ignored.
            return value
        }
    }

    /**
     * Writes the UTF-8 bytes of the code point at si into buffer from ti and returns the next
     * write index; the buffer needs room for up to four more bytes.
     */
    private fun putCodePoint(value: String, si: Int, buffer: ByteArray, ti: Int): Int {
        val bytes = String(Character.toChars(value.codePointAt(si))).toByteArray(Charsets.UTF_8)
        System.arraycopy(bytes, 0, buffer, ti, bytes.size)
        return ti + bytes.size
    }

    /**
     * Reads a 24-bit integer in little-endian byte order.
     */
    fun readInt24LE(offset: Int, bytes: ByteArray): Int {
        // Three masked bytes give a result in 0..0xFFFFFF that is never negative; bytes 01 02 03
        // give 0x030201.
        val byte0 = bytes[offset].toInt() and 0xFF
        val byte1 = (bytes[offset + 1].toInt() and 0xFF) shl 8
        val byte2 = (bytes[offset + 2].toInt() and 0xFF) shl 16
        return byte0 or byte1 or byte2
    }

    fun withAlpha(modifier: n71, value: Float): n71 {
        // A value of 0 returns the modifier untouched instead of adding a layer through mj.r.
        if (value == 0f) return modifier
        return mj.r(modifier, 0f, 0f, 0f, 0f, value, 0L, null, false, 0L, 0L, 1048319)
    }

    fun sendPendingIntent(intent: PendingIntent) {
        // From API 34 the send carries ActivityOptions with a background activity start mode,
        // using the constant 3 from API 36. Only this branch catches CanceledException and logs
        // it; the plain send below lets it reach the caller.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                val options = ActivityOptions.makeBasic()
                if (Build.VERSION.SDK_INT >= 36) {
                    options.setPendingIntentBackgroundActivityStartMode(3)
                } else {
                    options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                }
                intent.send(options.toBundle())
            } catch (e: PendingIntent.CanceledException) {
                Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
            }
        } else {
            intent.send()
        }
    }

    fun toExtractedText(value: rg2): ExtractedText {
        // The whole text is reported: startOffset 0, partialStartOffset -1 so the content counts
        // as the full text rather than a changed slice, and partialEndOffset at its full length.
        val text = ExtractedText()
        val content = value.a.f
        text.text = content
        text.startOffset = 0
        text.partialEndOffset = content.length
        text.partialStartOffset = -1
        val selection = value.b
        text.selectionStart = qh2.f(selection)
        text.selectionEnd = qh2.e(selection)
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no line feed.
        text.flags = if (!value.a.f.contains('\n')) 1 else 0
        return text
    }

    fun dispatchOffsetEvent(pointerEvent: kl1, offset: Long, handler: oi0, cancel: Boolean) {
        // pointerEvent.a must supply the underlying MotionEvent; without one, ob0.h receives a
        // message and nothing is dispatched.
        val event: MotionEvent? = pointerEvent.a()
        if (event != null) {
            val action: Int = event.action
            if (cancel) {
                // Action 3 is MotionEvent.ACTION_CANCEL, so with cancel the handler sees a cancel;
                // the action saved just above is put back afterwards.
                event.action = 3
            }
            // The event is moved by minus the packed offset into the handler's space: offset (10,
            // 20) turns a touch at (50, 50) into (40, 30).
            val dx = -java.lang.Float.intBitsToFloat((offset shr 32).toInt())
            val dy = -java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())
            event.offsetLocation(dx, dy)
            handler.h(event)
            // Shifting back by the same amounts and restoring the action leaves the shared
            // MotionEvent as it was for any later receiver.
            event.offsetLocation(
                java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
                java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())
            )
            event.action = action
        } else {
            ob0.h("The PointerEvent receiver cannot have a null MotionEvent.")
        }
    }

    /**
     * Same packing as the shadow offsets: x's raw float bits in the high 32 bits, y's in the low
     * 32.
     */
    fun packPointF(point: PointF): Long {
        val x = point.x
        val y = point.y
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
            y
        ).toLong() and 0xFFFFFFFFL)
    }

    /**
     * Parses [s] into a [pm2], decoding its scheme, authority and path.
     */
    fun parseUri(s: String): pm2 {
        // Where the separator is not '/', separators are replaced first. normalized then differs
        // from s, which turns off the scheme-colon-path case below.
        val separator = java.io.File.separator
        val normalized = if (separator != "/") s.replace(separator, "/") else s
        var authStart = -1
        var queryStart = -1
        var fragmentStart = -1
        var pathStart = -1
        var schemeEnd = -1
        var i = 0
        var looksLikePath = true

        // One pass records where the authority, path, query and fragment start; each start is set
        // once, and later markers of the same kind are ignored.
        while (i < normalized.length) {
            when (normalized[i]) {
                '#' -> {
                    // Everything after the first '#' is fragment, including any later '?', '/' or
                    // ':'.
                    if (fragmentStart == -1) fragmentStart = i + 1
                }

                '/' -> {
                    if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                        // Without an authority the path starts at index 0, so a/b keeps the whole
                        // text as path; with one, it starts at the slash. A slash also ends any
                        // chance of a scheme.
                        pathStart = if (authStart == -1) 0 else i
                        looksLikePath = false
                    }
                }

                ':' -> {
                    if (looksLikePath && queryStart == -1 && fragmentStart == -1) {
                        if (i + 2 < s.length && s[i + 1] == '/' && s[i + 2] == '/' && pathStart == -1) {
                            authStart = i + 3
                            looksLikePath = false
                            schemeEnd = i
                            i += 2
                        } else if (normalized == s) {
                            pathStart = i + 1
                            schemeEnd = i
                            i = pathStart
                            authStart = i
                        }
                    }
                }

                '?' -> {
                    if (queryStart == -1 && fragmentStart == -1) queryStart = i + 1
                }
            }
            i++
        }

        // queryEnd is the '#' or the end of the text, and pathEnd is the '?' or queryEnd. For the
        // example above that is 12 and 10, giving protocol http, authority h, path /p, query q and
        // fragment f.
        val queryEnd = minOf(if (fragmentStart == -1) Int.MAX_VALUE else (fragmentStart - 1), normalized.length)
        val pathEnd = minOf(if (queryStart == -1) Int.MAX_VALUE else (queryStart - 1), queryEnd)

        val protocol: String?
        val authority: String?

        if (authStart != -1) {
            protocol = normalized.substring(0, schemeEnd)
            // The authority stops at the path start when there is one, otherwise at pathEnd.
            authority = normalized.substring(authStart, minOf(if (pathStart != -1) pathStart else Int.MAX_VALUE, pathEnd))
        } else {
            protocol = null
            authority = null
        }

        // With no slash and no scheme colon, as in name.txt, the path stays null.
        val path = if (pathStart != -1) {
            normalized.substring(pathStart, pathEnd)
        } else {
            null
        }

        val parameters = if (queryStart != -1) normalized.substring(queryStart, queryEnd) else null
        val fragment = if (fragmentStart != -1) normalized.substring(fragmentStart, normalized.length) else null

        val maxLen = maxOf(
            protocol?.length ?: 0,
            authority?.length ?: 0,
            path?.length ?: 0,
            parameters?.length ?: 0,
            fragment?.length ?: 0
        )

        // A character takes at most 3 bytes in UTF-8, so the buffer fits any segment.
        // One buffer is shared by all five decodes; each decode reads back only the bytes it
        // wrote.
        val bs = ByteArray(maxLen * 3)

        val decodedProtocol = protocol?.let { percentDecode(it, bs) }
        val decodedAuthority = authority?.let { percentDecode(it, bs) }
        val decodedPath = path?.let { percentDecode(it, bs) }
        val decodedParameters = parameters?.let { percentDecode(it, bs) }
        val decodedFragment = fragment?.let { percentDecode(it, bs) }

        // The result holds the normalized text, the separator and the decoded protocol, authority
        // and path.
        return pm2(normalized, separator, decodedProtocol, decodedAuthority, decodedPath)
    }

    /**
     * Remembers a transition driven by the given transition state.
     */
    fun rememberTransition(transitionState: u91, label: String?, composer: lj0, changed: Int): yj2 {
        // Recreation happens when bits 1 to 2 of changed equal 4, or when composer.f reports a new
        // transitionState while bits 1 to 3 are 0, 8, 10, 12 or 14, the only values for which the
        // xor test exceeds 4.
        val stateChanged = ((changed and 0xe) xor 6) > 4 && composer.f(transitionState) || (changed and 6) == 4
        // composer.O reads the remembered slot and SharedHolder.defaultStyle marks it empty, so a
        // first composition always creates the transition.
        var holder = composer.O()
        val empty = SharedHolder.defaultStyle
        if (stateChanged || holder == empty) {
            // The current snapshot and its read observer are captured before oc0.x and restored in
            // the finally block, even if the constructor throws.
            val snapshot = oc0.n()
            val readObserver = snapshot?.e()
            val previous = oc0.x(snapshot)
            val created: yj2
            try {
                created = yj2(transitionState)
            } finally {
                oc0.C(snapshot, previous, readObserver)
            }
            // j0 stores the new object in the slot just read, so the next composition's O returns
            // it.
            composer.j0(created)
            holder = created
        }
        val transition = holder as yj2
        composer.Z(-1356407283)
        // The transition is driven with the current value of transitionState.c on every
        // composition, not only when it is created.
        transition.a(transitionState.c.value, composer, 0)
        composer.p(false)
        // The zj2 disposer of kind 0 is remembered per transition and registered through s6.e, so
        // a new transition gets a new disposer.
        val transitionChanged = composer.f(transition)
        var disposer = composer.O()
        if (transitionChanged || disposer == empty) {
            disposer = zj2(transition, 0)
            composer.j0(disposer)
        }
        s6.e(transition, disposer as oi0, composer)
        return transition
    }

    /**
     * Remembers a transition that follows [targetState].
     */
    fun updateTransition(targetState: Enum<*>, composer: lj0, changed: Int, defaults: Int): yj2 {
        // Unlike rememberTransition, the transition is created once from the first targetState and
        // kept; later targets reach it only through transition.a below.
        var holder = composer.O()
        val empty = SharedHolder.defaultStyle
        if (holder == empty) {
            holder = yj2(u91(targetState))
            composer.j0(holder)
        }
        val transition = holder as yj2
        // Bits 1 to 3 of changed pass through, and 0x30 is added to the flags.
        transition.a(targetState, composer, (changed and 0xe) or ((changed and 8) or 0x30))
        var disposer = composer.O()
        // Same disposer handling as rememberTransition, but with kind 1 and created only when the
        // slot is empty.
        if (disposer == empty) {
            disposer = zj2(transition, 1)
            composer.j0(disposer)
        }
        s6.e(transition, disposer as oi0, composer)
        return transition
    }

    /**
     * Renders content through [ya0.e], keeping the latest [block] in an updated state.
     */
    fun wrapContent(block: di0, modifier: n71, spec: dy0, handler: uy0, composer: lj0, changed: Int) {
        composer.a0(1055276397)
        // Each parameter gets a two-bit pair: the high bit (4, 32, 256 or 2048) when composer
        // reports it changed, the low bit (2, 16, 128 or 1024) when not.
        val dirty = (if (composer.h(block)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16) or
                (if (composer.f(spec)) 256 else 128) or (if (composer.f(handler)) 2048 else 1024)
        // 0x493 is 1171, bit 0 plus the four low bits. The masked value equals 1170 only when all
        // four inputs were reported unchanged and bit 0 is clear, and only then does composer.R
        // get false and may run composer.U instead of the body.
        if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
            // block is passed to ha0.R, and the result is handed to wx0 as its currentBlock state.
            val currentBlock = ha0.R(block, composer)
            ya0.e(mj.G(-933153643, wx0(spec, modifier, handler, currentBlock, 0), composer), composer, 6)
        } else {
            composer.U()
        }
        // When a restart scope exists, it receives an xd that calls wrapContent again with the
        // same arguments.
        val restartScope = composer.t()
        if (restartScope != null) {
            restartScope.d = xd(block, modifier, spec, handler, changed, 3)
        }
    }

    /**
     * Hosts [content] in a separate composition attached to the current view and keeps it
     * in sync with the given parameters.
     */
    fun DialogHost(
        callback: di0,
        offset: Long,
        provider: h71,
        properties: ec,
        content: jv,
        composer: lj0,
        changed: Int
    ) {
        composer.a0(766784632)
        // A parameter's bits are computed here only when the caller left its group at 0; bits the
        // caller already set are taken as they are.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.h(callback)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.e(offset)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.f(provider)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            // Bit 4096 of changed selects composer.h instead of composer.f for properties.
            dirty = dirty or (if (if ((changed and 4096) == 0) composer.f(properties) else composer.h(properties)) 2048 else 1024)
        }
        if ((changed and 24576) == 0) {
            dirty = dirty or (if (composer.h(content)) 16384 else 8192)
        }
        // 9363 masks bit 0 and the low bit of each of the five groups; 9362 means all five were
        // reported unchanged with bit 0 clear.
        if (composer.R(dirty and 1, (dirty and 9363) != 9362)) {
            val view = composer.j(t6.f) as View
            val density = composer.j(yw.h) as h30
            val direction = composer.j(yw.n) as dw0
            val context = sx.C(composer)
            val currentContent = ha0.R(content, composer)
            val noInputs = arrayOf<Any?>()
            val empty = SharedHolder.defaultStyle
            var idFactory: Any? = composer.O()
            // The factory is a vn0, whose value is UUID.randomUUID(); it is stored once and handed
            // to hb0.I with no inputs.
            if (idFactory == empty) {
                idFactory = vn0(27)
                composer.j0(idFactory)
            }
            val uuid = hb0.I(noInputs, idFactory as di0, composer, 48) as UUID
            var scopeHolder: Any? = composer.O()
            if (scopeHolder == empty) {
                // The scope from s6.z is remembered on first composition and handed to the window.
                scopeHolder = s6.z(composer)
                composer.j0(scopeHolder)
            }
            val scope = scopeHolder as j00
            val viewChanged = composer.f(view) or composer.f(density)
            var layoutHolder: Any? = composer.O()
            // The window is rebuilt only when view or density changes. properties, direction and
            // uuid are used only here at creation, while later content reaches it through
            // currentContent.
            if (viewChanged || layoutHolder == empty) {
                val created = s61(callback, provider, offset, view, direction, density, uuid, properties, scope)
                layoutHolder = created
                val wrapper = v5(currentContent, 7)
                val wrappedContent = jv(-1051373467, true, wrapper)
                val composeView = created.m
                // The ComposeView gets this composition's context before its content is set; the
                // content is a v5 that composes whatever currentContent holds.
                composeView.setParentCompositionContext(context)
                composeView.o.value = wrappedContent
                composeView.p = true
                composeView.e()
                composer.j0(layoutHolder)
            }
            val layout = layoutHolder as s61
            val layoutChanged = composer.h(layout)
            var disposer: Any? = composer.O()
            // ur0 of kind 8 disposes the window when the effect leaves or when a new layout
            // replaces it.
            if (layoutChanged || disposer == empty) {
                disposer = ur0(layout, 8)
                composer.j0(disposer)
            }
            s6.e(layout, disposer as oi0, composer)
            // (dirty and 14) == 4, (dirty and 112) == 32 and (dirty and 896) == 256 mean callback,
            // offset or provider changed; a new layout or a new direction ordinal also builds a
            // new i71.
            val updateNeeded = composer.h(layout) or ((dirty and 14) == 4) or ((dirty and 896) == 256) or
                    ((dirty and 112) == 32) or composer.d(direction.ordinal)
            var updater: Any? = composer.O()
            if (updateNeeded || updater == empty) {
                updater = i71(layout, callback, provider, offset, direction)
                composer.j0(updater)
            }
            // s6.o receives the updater, whose getValue passes the current callback, provider,
            // offset and direction to layout.update.
            s6.o(updater as di0, composer)
        } else {
            composer.U()
        }
        val restartScope = composer.t()
        if (restartScope != null) {
            restartScope.d = j71(callback, offset, provider, properties, content, changed)
        }
    }

    /**
     * Packs [start] and [end] into a single range value.
     */
    fun packRange(start: Int, end: Int): Long {
        // Negative values go to ob0.f. Packing puts start in the high 32 bits and end in the low
        // 32, so (2, 5) becomes 0x0000000200000005.
        if (start < 0 || end < 0) {
            ob0.f("start and end cannot be negative. [start: $start, end: $end]")
        }
        return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
    }

    fun updateAnimatedTarget(
        transition: yj2, animation: xj2, initialValue: Any?, targetValue: Any?, spec: te0?, composer: lj0, changed: Int
    ) {
        composer.a0(867041821)
        // Five two-bit groups as in DialogHost; bits 512, 4096 and 32768 select composer.h over
        // composer.f for initialValue, targetValue and spec.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(transition)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.f(animation)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (if ((changed and 512) == 0) composer.f(initialValue) else composer.h(initialValue)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            dirty = dirty or (if (if ((changed and 4096) == 0) composer.f(targetValue) else composer.h(targetValue)) 2048 else 1024)
        }
        if ((changed and 24576) == 0) {
            dirty = dirty or (if (if ((changed and 32768) == 0) composer.f(spec) else composer.h(spec)) 16384 else 8192)
        }
        if (composer.R(dirty and 1, (dirty and 9363) != 9362)) {
            // When transition.i holds true, target and spec are set directly, and animation.b runs
            // with initialValue only if the current animation's d or c differs from initialValue
            // or targetValue.
            if (transition.i.value as Boolean) {
                animation.f.value = targetValue
                animation.g.value = spec
                if (animation.a().d != initialValue || animation.a().c != targetValue) {
                    animation.b(initialValue, false)
                }
            } else {
                val seekFraction = animation.j
                val useInitialState = animation.i
                val target = animation.f
                val resetValue = animation.l
                // Otherwise a new target, or a seek fraction other than -1, updates target and
                // spec and restarts the animation.
                if ((!animation.k || !targetValue!!.equals(null)) &&
                    (target.value != targetValue || seekFraction.g() != -1.0f)
                ) {
                    target.value = targetValue
                    animation.g.value = spec
                    // The start value is the target itself when the seek fraction is -3, otherwise
                    // resetValue; the flag passed is the negation of useInitialState.
                    animation.b(
                        if (seekFraction.g() == -3.0f) targetValue else resetValue.value,
                        !(useInitialState.value as Boolean)
                    )
                    useInitialState.value = seekFraction.g() == -3.0f
                    // A fraction of 0 or more places resetValue at that point of the new
                    // animation: 0.25 with a duration of 400 reads the value at playtime 100. A
                    // fraction of -3 stores the target instead.
                    if (seekFraction.g() >= 0.0f) {
                        val duration = animation.a().c()
                        resetValue.value = animation.a().b((seekFraction.g() * duration).toLong())
                    } else if (seekFraction.g() == -3.0f) {
                        resetValue.value = targetValue
                    }
                    // With k false and the fraction back at -1, a later composition with the same
                    // target leaves the animation alone.
                    animation.k = false
                    animation.j.h(-1.0f)
                }
            }
        } else {
            composer.U()
        }
        val restartScope = composer.t()
        if (restartScope != null) {
            restartScope.d = u32(transition, animation, initialValue, targetValue, spec, changed, 4)
        }
    }

    fun toFileUri(s: String?): pm2 {
        // No parsing or decoding happens: the string is prefixed with file: and kept as the path,
        // so null gives file: with a null path.
        val separator = java.io.File.separator
        val sb = StringBuilder()
        sb.append("file:")
        if (s != null) {
            sb.append(s)
        }
        val outputString2 = sb.toString()
        return pm2(outputString2, separator, "file", null, s)
    }

    /**
     * Lets the edge effect absorb a fling and returns the consumed velocity, or 0 if the
     * fling travels further than the edge effect can absorb.
     */
    fun absorbEdgeVelocity(effect: EdgeEffect, velocity: Float, effectSize: Float, density: h30): Float {

        // value follows a power law of speed: d4 times (abs(velocity) × 0.35 / d4) raised to b90.b
        // / b90.c, where d4 grows with density.b.
        val mI = 386.0878f * density.b() * 160.0f * 0.84f
        val d2 = kotlin.math.abs(velocity) * 0.35f
        val d4 = b90.a * mI.toDouble()
        val log = Math.log(d2 / d4)
        val d6 = b90.b / b90.c
        val d7 = Math.exp(d6 * log)
        val value = (d4 * d7).toFloat()
        // EdgeEffect has getDistance only from API 31. Before that the threshold is 0, so only a
        // computed value of 0 or less is absorbed; from API 31 the limit is distance × effectSize.
        val threshold =
            if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f
        if (value <= threshold * effectSize) {
            val roundedVelocity = f51.G(velocity)
            // From API 31 onAbsorb runs every time, earlier only on a finished effect; the
            // unrounded velocity is returned as consumed either way.
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(roundedVelocity)
            } else if (effect.isFinished) {
                effect.onAbsorb(roundedVelocity)
            }
            return velocity
        } else {
            return 0f
        }
    }

    @Throws(IOException::class)
    fun appendValue(builder: StringBuilder, value: Any?, transform: oi0?) {
        // With a transform, its result must be a CharSequence or the cast throws. Without one,
        // null is appended as the text null, chars and CharSequences directly, and anything else
        // through toString.
        if (transform != null) {
            builder.append(
                (transform.h(
                    value
                ) as CharSequence)
            )
        } else if (value == null || (value is CharSequence)) {
            builder.append((value as CharSequence?))
        } else if (value is Char) {
            builder.append(value)
        } else {
            builder.append(value.toString())
        }
    }

    /**
     * Waits until no pointer of the current event is pressed.
     */
    suspend fun emitToCollectors(scope: nc2, pass: ll1) {
        // changes starts from the event already in scope, so if no pointer in it is pressed the
        // function returns without waiting.
        var changes: List<*> = scope.i.w.a
        while (true) {
            var pressed = false
            for (index in 0 until changes.size) {
                if ((changes[index] as PointerChange).d) {
                    pressed = true
                    break
                }
            }
            if (!pressed) return
            // Otherwise scope.a is called for pass, and the pressed check is repeated on the
            // changes it yields.
            changes = (scope.a(pass) as kl1).a
        }
    }

    suspend fun checkOwnership(scope: vl1, block: si0) {
        val context = coroutineContext
        // The handler carries the caller's coroutine context, so the gesture loop in wh0 stops
        // once that context is no longer active.
        val handler = wh0(context, block, null, 0)
        (scope as oc2).Q0(handler)
    }

    fun requirePositiveParallelism(value: Int) {
        if (value < 1) {
            // 0 or any negative level goes to ob0.f with the level in the message; 1 and above
            // pass.
            ob0.f(ee0.h(value, "Expected positive parallelism level, but got "))
        }
    }

    /**
     * Coerce a packed range to be within a certain [maxLength]
     */
    fun coerceRange(maxLength: Int, packedRange: Long): Long {
        val min = (packedRange shr 32).toInt()
        val max = (packedRange and 0xFFFFFFFFL).toInt()
        // Both ends are clamped to 0..maxLength. With maxLength 10 the range (-3, 12) becomes (0,
        // 10); a range already inside is returned as the same Long without repacking.
        val coercedMin = minOf(maxOf(min, 0), maxLength)
        val coercedMax = minOf(maxOf(max, 0), maxLength)
        return if (coercedMin == min && coercedMax == max) {
            packedRange
        } else {
            packRange(coercedMin, coercedMax)
        }
    }

    /**
     * Collects [flow], passing each value to [action].
     */
    suspend fun collectFlow(flow: hf0, action: si0) {
        val values = flow.asKotlinFlow()
        // collectLatest cancels a running action when a newer value arrives, so with a fast flow
        // an action may not finish.
        values.collectLatest { action.callSuspending(it) }
    }

    fun rememberAnimatedValueHolder(
        transition: yj2, initialValue: Any?, targetValue: Any?, spec: te0?, converter: cl2, composer: lj0, changed: Int
    ): xj2 {
        val transitionChanged = composer.f(transition)
        var holder = composer.O()
        val empty = SharedHolder.defaultStyle
        // A new holder is made only when the transition changes or the slot is empty; new
        // initialValue or targetValue alone reuse it and reach it through updateAnimatedTarget.
        if (transitionChanged || holder == empty) {
            val snapshot = oc0.n()
            val readObserver = snapshot?.e()
            val previous = oc0.x(snapshot)
            try {
                // converter.a maps the target into the xc vector that goes to xj2, after vector.d
                // is called on it.
                val vector = converter.a.h(targetValue) as xc
                vector.d()
                holder = xj2(transition, initialValue, vector, converter)
            } finally {
                oc0.C(snapshot, previous, readObserver)
            }
            composer.j0(holder)
        }
        val animation = holder as xj2
        // Passing 0 as changed leaves every group to the composer, so each argument is compared on
        // every composition.
        updateAnimatedTarget(
            transition,
            animation,
            initialValue,
            targetValue,
            spec,
            composer,
            0
        )
        val anyChanged = composer.f(transition) or composer.f(animation)
        var disposer = composer.O()
        if (anyChanged || disposer == empty) {
            // xl1 of kind 28 is rebuilt when transition or animation changes and registered
            // through disposableEffect with the animation.
            disposer = xl1(transition, animation, 28)
            composer.j0(disposer)
        }
        EffectsUtil.disposableEffect(animation, disposer as ActionCallback2, composer)
        return animation
    }

    fun decompressQuickLZ(bs: ByteArray): ByteArray? {
        // An empty input has no control byte and returns null.
        if (bs.isEmpty()) return null
        val control = bs[0]
        // Byte 0 is the control byte: bits 2 to 3 hold the level, bit 1 picks the header size, and
        // bit 0 says whether the data is compressed. Only level 1 is handled; other levels go to
        // ob0.f and give null.
        val level = (control.toInt() and 0xFF shr 2) and 0x03
        if (level != 1) {
            ob0.f(
                gd1.e(level, "QuickLZ level ", " not supported")
            )

            return null
        }
        val w = control.toInt() and 3
        val hbl = control.toInt() and 2 != 0
        // A long header is 9 bytes, with the decompressed size as a 4-byte little-endian int at
        // offset 5; a short one is 3 bytes, with the size in byte 2.
        var srcPos = if (hbl) 9 else 3
        if (bs.size < srcPos) return null
        val dsiz = if (hbl) readIntLE(5, bs) else (bs[2].toInt() and 0xFF)

        // Negative sizes and sizes above 1 MiB (1 shl 20) are refused before the output is
        // allocated.
        if (dsiz < 0 || dsiz >= (1 shl 20) + 1) {
            ob0.f(
                gd1.e(dsiz, "Decompressed size ", " exceeds max")
            )

            return null
        }
        val dst = ByteArray(dsiz)
        // Bit 0 clear means stored data: the dsiz bytes after the header are copied unchanged.
        if (w and 1 == 0) {
            if (dsiz + srcPos > bs.size) return null
            af.W(0, srcPos, dsiz + srcPos, bs, dst)
            return dst
        }
        var dstPos = 0
        var fetch = 0L
        // l is the control word, shifted right as its bits are used; whenever it has shifted down
        // to exactly 1, the next four bytes are read as a new word.
        var l = 1L // c=1 triggers first fetch
        // hash maps a 12-bit hash of three output bytes to the latest position where they were
        // seen; matches reach earlier output only through this table.
        val hash = IntArray(4096)
        var cached = 0
        outer@while (true) {
            if (l == 1L) {
                if (srcPos + 4 > bs.size) return null
                fetch = (readIntLE(srcPos, bs)).toLong() and 0xFFFFFFFFL
                srcPos += 4
                l = fetch
            }
            // A set bit means a match: b1's 8 bits above b0's high nibble give the table index,
            // and b0's low nibble gives the length. b0 0x35 and b1 0x12 give index 0x123 and
            // length 5 + 2 = 7; a zero nibble takes the length from the next byte.
            if (l and 1L != 0L) {
                l = l ushr 1
                if (srcPos + 2 > bs.size) return null
                val b0 = bs[srcPos++]
                val b1 = bs[srcPos++]
                val hh = (b1.toInt() and 0xFF) shl 4 or
                        ((b0.toInt() and 0xFF) ushr 4)
                var matchLen = b0.toInt() and 0x0F
                if (matchLen != 0) {
                    matchLen += 2
                } else {
                    if (srcPos >= bs.size) return null
                    matchLen = (bs[srcPos++].toInt() and 0xFF)
                }
                if (dstPos + matchLen > dsiz) return null
                val src = hash[hh]
                // Bytes are copied one at a time, so a source that overlaps the destination
                // repeats bytes already written by this copy, as runs need.
                for (j in 0 until matchLen) {
                    dst[dstPos + j] = dst[src + j]
                }
                dstPos += matchLen
                // update hash
                val loopEnd = minOf(dstPos + 1 - matchLen, dsiz - 2)
                if (cached < loopEnd) {
                    var k = cached
                    // The first hash reads three bytes, and later ones roll the window by dropping
                    // the low byte and putting the next byte on top; each hash is ((w ushr 12) xor
                    // w) and 0xFFF.
                    var hdr = readInt24LE(k, dst)
                    val h2 = ((hdr ushr 12) xor hdr) and 0xFFF
                    hash[h2] = k
                    k++
                    while (k < loopEnd) {
                        hdr = (dst[k + 2].toInt() and 0xFF shl 16) or
                                (hdr ushr 8)
                        val h3 = ((hdr ushr 12) xor hdr) and 0xFFF
                        hash[h3] = k
                        k++
                    }
                }
                // cached jumps to the end of the match, so positions inside the match are never
                // hashed.
                cached = dstPos
                continue@outer
            }
            // literal path
            val fim = maxOf(dsiz, 10) - 10
            if (dstPos >= fim) break@outer
            if (srcPos >= bs.size) return null
            dst[dstPos++] = bs[srcPos++]
            l = l ushr 1
            // update hash (literal variant)
            val dataEnd = maxOf(dstPos - 2, 0)
            if (cached < dataEnd) {
                var hdr = readInt24LE(cached, dst)
                var h2 = ((hdr ushr 12) xor hdr) and 0xFFF
                hash[h2] = cached
                for (k2 in (cached + 1) until dataEnd) {
                    hdr = (dst[k2 + 2].toInt() and 0xFF shl 16) or (hdr ushr 8)
                    h2 = ((hdr ushr 12) xor hdr) and 0xFFF
                    hash[h2] = k2
                }
            }
            cached = maxOf(cached, dataEnd)
        }
        // tail copy
        while (dstPos < dsiz) {
            // In the tail every byte is a literal; when l is 1, four bytes of control word are
            // skipped in the input.
            if (l == 1L) srcPos += 4
            if (srcPos >= bs.size) return null
            l = l ushr 1
            dst[dstPos++] = bs[srcPos++]
        }
        return dst
    }

    fun joinPathSegments(uri: pm2): String? {
        // Segments are split on '/' whatever the separator is, then joined with uri.b, with a
        // leading uri.b when the raw path starts with it. Path /a//b with / gives /a/b; a path
        // made only of slashes gives null.
        val segments = splitPathSegments(uri)
        if (segments.isEmpty()) {
            return null
        }
        return segments.joinToString(
            separator = uri.b,
            prefix = uri.b.takeIf { uri.e!!.startsWith(it) } ?: ""
        )
    }

    fun splitPathSegments(uri: pm2): List<String> {
        val raw = uri.e ?: return emptyList()
        val listSeg = mutableListOf<String>()
        var left = -1

        // Each pass takes the text between two slashes, and empty pieces from leading, trailing or
        // doubled slashes are skipped, so /a//b yields [a, b].
        while (left < raw.length) {
            var right = raw.indexOf('/', left + 1)
            if (right == -1) {
                right = raw.length
            }
            val part = raw.substring(left + 1, right)
            if (part.length > 0) {
                listSeg.add(part)
            }
            left = right
        }
        return listSeg
    }

    /**
     * Builds and caches the "Filled.Image" vector icon.
     */
    fun getFilledImageIcon(): IconSpec {
        // The first call builds and stores the icon; later calls return the stored instance.
        cachedFilledImage?.let { return it }
        // 24 by 24 in both size and viewport, with one path filled by a SolidColor of dt.b.
        val builder = ImageVectorBuilder("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidColor(dt.b)
        val path = PathBuilder(2)
        path.l(21.0f, 19.0f)
        path.p(5.0f)
        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.h(5.0f)
        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.q(14.0f)
        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.i(14.0f)
        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.e()
        path.l(8.5f, 13.5f)
        path.k(2.5f, 3.01f)
        path.j(14.5f, 12.0f)
        path.k(4.5f, 6.0f)
        path.h(5.0f)
        path.k(3.5f, -4.5f)
        path.e()
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
        val built =
            builder.build()
        cachedFilledImage = built
        return built
    }

    /**
     * Returns the line under [position], or -1 if the position lies outside the text bounds
     * widened by the tolerance of [metrics].
     */
    fun getLineForPosition(
        paragraph: k81,
        position: Long,
        metrics: jo2?
    ): Int {
        // The tolerance from metrics widens the line's top and bottom and both horizontal bounds;
        // null metrics means exact bounds.
        val relativeContentTop = metrics?.f() ?: 0f
        val y = java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())
        val lineNumber = paragraph.e(y)

        // Check if the y position is above the line
        if (y < paragraph.f(lineNumber) - relativeContentTop) {
            // With tolerance 4 and a line top of 100, y 97 still counts as on the line, but y 95
            // returns -1.
            return -1
        }
        // Check if the y position is below the line
        if (y > paragraph.b(lineNumber) + relativeContentTop) {
            return -1
        }

        // Check if the x position is outside the text width
        val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
        // x comes from the high 32 bits and must lie between -tolerance and paragraph.d +
        // tolerance.
        if (x < -relativeContentTop || x > paragraph.d + relativeContentTop) {
            return -1
        }

        return lineNumber
    }

    /**
     * Returns the line of [offset], moving to the previous or next line when the offset sits
     * on a line boundary.
     */
    fun getAdjustedLineForOffset(layout: Layout, offset: Int, seekBackward: Boolean): Int {
        if (offset <= 0) {
            return 0
        }
        if (offset >= layout.getText().length) {
            return layout.getLineCount() - 1
        }

        var line = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (seekBackward) {
                    line--
                }
            } else {
                if (!seekBackward) {
                    line++
                }
            }
        }
        return line
    }

    /**
     * Returns the character offset at the vertical middle of the line under [position],
     * or -1 if there is none.
     */
    fun getOffsetForPosition(
        state: rz0,
        position: Long,
        metrics: jo2?
    ): Int {
        var offset = -1
        // Without a layout result or coordinates, the answer is -1.
        val layoutResult = state.d() ?: return offset
        val paragraph = layoutResult.a.b
        val coordinates = state.c() ?: return offset
        val local = coordinates.v(position)
        val line = getLineForPosition(paragraph, local, metrics)
        if (line != -1) {
            val start = paragraph.f(line)
            val end = paragraph.b(line)
            // With start 40 and end 60, ld1.b builds the point for paragraph.g from local and 50,
            // so the hit is taken at the line's middle height wherever y lay inside the tolerance
            // band.
            offset = paragraph.g(ld1.b(local, (end + start) / 2f, 1))
        }
        return offset
    }

    fun getOrNull(node: c02, key: n02): Any? {
        val value = node.e.g(key) ?: return null
        return value
    }

    fun getPositionOnLine(
        state: rz0,
        bounds: dq1,
        granularity: Int
    ): Long {
        val boundary = mg1.y
        // If either the layout or the coordinates are missing, qh2.b is returned, which
        // getSelectionRange tests with qh2.c.
        val layoutResult = state.d()
        val paragraph = layoutResult?.a?.b
        val coordinates = state.c()
        return if (paragraph != null && coordinates != null) {
            // bounds.i receives the origin of coordinates, and paragraph.h resolves that with the
            // given granularity and mg1.y.
            val origin = coordinates.v(0L)
            val anchor = bounds.i(origin)
            paragraph.h(anchor, granularity, boundary)
        } else {
            qh2.b
        }
    }

    /**
     * Returns the range from the start found in [startBounds] to the end found in [endBounds],
     * or [qh2.b] if either cannot be found.
     */
    fun getSelectionRange(
        state: rz0,
        startBounds: dq1,
        endBounds: dq1,
        granularity: Int
    ): Long {
        val offset1 = getPositionOnLine(state, startBounds, granularity)

        // Either side failing the qh2.c test gives qh2.b for the whole range, and the second
        // lookup is skipped when the first fails.
        if (qh2.c(offset1)) {
            return qh2.b
        }
        val offset2 = getPositionOnLine(state, endBounds, granularity)
        if (qh2.c(offset2)) {
            return qh2.b
        }
        // The start comes from the high half of the first result and the end from the low half of
        // the second.
        val start = (offset1 shr 32).toInt()
        val end = (offset2 and 0xFFFFFFFFL).toInt()
        return packRange(Math.min(start, start), Math.max(end, end))
    }

    fun invokeWithComposer(composer: lj0, content: si0) {
        dl2.e(2, content)
        content.f(composer, 1)
    }

    /**
     * Returns true if cursor at a boundary between LTR and RTL directions.
     *
     * @param offset the offset position
     */
    fun isCursorAtRunBoundary(layoutResult: gh2, offset: Int): Boolean {
        val paragraph = layoutResult.b
        val lineNumber = paragraph.d(offset)
        // At the line's boundary offsets, h and a are compared at the same offset; inside the
        // line, a at offset is compared with a at offset - 1.
        return if (offset == layoutResult.g(lineNumber) || offset == paragraph.c(lineNumber, false)) {
            layoutResult.h(offset) != layoutResult.a(offset)
        } else {
            layoutResult.a(offset) != layoutResult.a(offset - 1)
        }
    }

    fun onReset() {
    }

    /** Composes updateAnimatedTarget again with the same arguments when its scope restarts. */
    class u32(
        private val transition: yj2,
        private val animation: xj2,
        private val initialValue: Any?,
        private val targetValue: Any?,
        private val spec: te0?,
        private val changed: Int,
        private val kind: Int
    ) : ComposableLambda {
        override fun invoke(composer: Any?, changedArg: Any?): Any? {
            updateAnimatedTarget(transition, animation, initialValue, targetValue, spec, composer as lj0,
                ComposerUtils.updateChangedFlags(changed or 1))
            return Unit.INSTANCE
        }
    }

    /**
     * The pointer event scope block of checkOwnership: runs block for one gesture after another
     * while context is active, each time waiting until no pointer is pressed before the next. A
     * gesture cancelled while context stays active is followed by that wait as well.
     */
    class wh0(
        private val context: kotlin.coroutines.CoroutineContext,
        private val block: si0,
        private val completion: Any?,
        private val label: Int
    ) : ComposableLambda {
        /**
         * The gesture loop runs as a new coroutine with an empty context. Its completion passes
         * Unit, or the failure wrapped in ErrorHolder, to done, and COROUTINE_SUSPENDED tells the
         * caller to wait for that.
         */
        override fun invoke(waiter: Any?, completion: Any?): Any? {
            val done = completion as Continuation
            val gestures: suspend () -> kotlin.Unit = { gestures(waiter as nc2) }
            gestures.startCoroutine(object : kotlin.coroutines.Continuation<kotlin.Unit> {
                override val context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext

                override fun resumeWith(result: Result<kotlin.Unit>) {
                    val failure = result.exceptionOrNull()
                    done.resumeWith(if (failure != null) ErrorHolder(failure) else Unit.INSTANCE)
                }
            })
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        private suspend fun gestures(waiter: nc2) {
            // The loop ends when context becomes inactive, or when block or the wait throws
            // something other than a cancellation.
            while (context.isActive) {
                try {
                    block.callSuspending(waiter)
                    emitToCollectors(waiter, ll1.Main)
                } catch (e: java.util.concurrent.CancellationException) {
                    // If context itself has been cancelled, the exception is rethrown so the loop
                    // and its coroutine end.
                    if (!context.isActive) {
                        throw e
                    }
                    emitToCollectors(waiter, ll1.Main)
                }
            }
        }
    }

    /** The factory of a popup's id: a new random UUID (kind 27). */
    class vn0(private val kind: Int) : ValueProvider {
        /**
         * Each call yields a different random UUID.
         */
        override fun getValue(): Any? = UUID.randomUUID()
    }

    /** The content of a popup: the latest content in content, composed when anything asks for it. */
    class v5(private val content: MutableState<*>, private val kind: Int) : ComposableLambda {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            val current = composer as lj0
            // changed and 3 equal to 2, bit 1 set with bit 0 clear, is the only case where
            // composer.R gets false and the content may be skipped for composer.U.
            if (current.R((changed as Int) and 1, (changed and 3) != 2)) {
                (content.value as ComposableLambda).invoke(current, 0)
            } else {
                current.U()
            }
            return Unit.INSTANCE
        }
    }

    /** The effect of a popup in the composition: its window goes when the popup leaves (kind 8). */
    class ur0(private val layout: s61, private val kind: Int) : oi0 {
        /**
         * Each call returns a new Disposable that disposes layout when it is disposed.
         */
        override fun h(value: Any?): Any? = Disposable { layout.dispose() }
    }

    /** Hands the popup's window the latest callback, placement and direction after each composition. */
    class i71(
        private val layout: s61,
        private val callback: di0,
        private val provider: h71,
        private val offset: Long,
        private val direction: dw0
    ) : ValueProvider {
        override fun getValue(): Any? {
            layout.update(callback, provider, offset, direction)
            return Unit.INSTANCE
        }
    }

    /** Composes DialogHost again with the same arguments when its scope restarts. */
    class j71(
        private val callback: di0,
        private val offset: Long,
        private val provider: h71,
        private val properties: ec,
        private val content: jv,
        private val changed: Int
    ) : ComposableLambda {
        override fun invoke(composer: Any?, changedArg: Any?): Any? {
            DialogHost(callback, offset, provider, properties, content, composer as lj0, ComposerUtils.updateChangedFlags(changed or 1))
            return Unit.INSTANCE
        }
    }

    /**
     * Hands a lazy layout's content the holder of its items' saved state. No saved-state registry
     * is provided to compositions here (see SaveableUtil), so the holder is null and items keep
     * their state only in the composition, by key.
     */
    object ya0 {
        fun e(content: ComposableFunction3, composer: lj0, changed: Int) {
            // holder is always null. Bits 1 to 3 of changed move to bits 4 to 6, so the 6 passed
            // by wrapContent becomes 0x30.
            content.invoke(null, composer, (changed shl 3) and 0x70)
        }
    }

    /**
     * The body of a lazy layout: a subcomposed layout with the caller's measure policy, marked
     * with its prefetch state (when there is one) so the prefetch states of a subtree can be found.
     * The policy subcomposes the items itself through the LayoutState it measures with, so the
     * item provider in currentBlock is not read here.
     */
    class wx0(
        private val spec: dy0?,
        private val modifier: n71,
        private val handler: uy0,
        private val currentBlock: MutableState<*>,
        private val kind: Int
    ) : ComposableFunction3 {
        override fun invoke(holder: Any?, composer: Any?, changed: Any?): Any? {
            val current = composer as lj0
            // Mask 0x13 keeps bits 0, 1 and 4, and 0x12 is the only value that gives composer.R
            // false. With the 0x30 from ya0.e the masked value is 0x10, so it gets true.
            if (current.R((changed as Int) and 1, (changed and 0x13) != 0x12)) {
                val marked = if (spec != null) modifier.then(PrefetchStateElement(spec)) else modifier
                AnimationDefaults.layoutHost(marked, handler, current, 0)
            } else {
                current.U()
            }
            return Unit.INSTANCE
        }
    }

    /** Composes wrapContent again with the same arguments when its scope restarts. */
    class xd(
        private val block: di0,
        private val modifier: n71,
        private val spec: dy0,
        private val handler: uy0,
        private val changed: Int,
        private val kind: Int
    ) : ComposableLambda {
        override fun invoke(composer: Any?, changedArg: Any?): Any? {
            wrapContent(block, modifier, spec, handler, composer as lj0, ComposerUtils.updateChangedFlags(changed or 1))
            return Unit.INSTANCE
        }
    }
}
