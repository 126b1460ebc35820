/*
 * Collects top-level helpers whose only mutable shared state is the icon cache fields and the
 * PersistentMapHolder state. They cover identity parsing, generation and key derivation, bookmark
 * decryption, TLS session inspection and protocol parsing, Compose slot-table moves, group closing
 * and a multi-value map, pointer offset math, text spans, unit conversion and cursor boundaries,
 * and vector path replay. Several work in pairs: getRelativeOffset projects both positions through
 * getTargetOffset before subtracting, averageDistance centres on sumOffsets, applyVectorPathData
 * hands arc segments to addArcTo, and both character-boundary functions try getActiveInstance's
 * spanner before BreakIterator. putValue, removeEntryIfEqual and removeValueFromMap share one
 * convention: a key holds a single value, or a MultiValueEntry once a second distinct object
 * arrives, and the entry is dropped when emptied. Each icon getter builds its vector once and
 * stores it in its top-level field.
 */
@file:JvmName("ComposeUpdaterKt")

package unnamed

import android.content.res.Resources
import android.graphics.Path
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.InvalidKeySpecException
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Arrays
import java.util.Base64
import java.util.Collections
import java.util.Locale
import java.util.Objects
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Cache for getExpandLessIcon; null until the first call builds the icon, which every later call
 * then returns.
 */
@JvmField
var roundedExpandLessCache: IconSpec? = null

/**
 * Cache for micOnIcon, filled on its first call.
 */
@JvmField
var secondIconCache: IconSpec? = null

/**
 * Cache for getFilledMicOffIcon, filled on its first call.
 */
@JvmField
var filledMicOffCache: IconSpec? = null

@JvmField
var fourthIconCache: IconSpec? = null

/**
 * Parses a TeamSpeak identity, given raw (`<offset>V<base64>`) or as an `identity=` line of an ini export.
 */
fun parseTeamSpeakIdentity(raw: String): IdentityKey? {
    // Whole-string form: decimal digits, a V, then base64 characters. Group 1 becomes the
    // IdentityKey's second constructor value and group 2 is the encoded body.
    val verStringPattern = Regex("^(\\d+)V([\\w/+=]+)\$")

    // Check for the ini format with an "identity=" key
    val trimmed = raw.trim().removePrefix("\uFEFF").trim()
    // Case-insensitive and multiline, so an identity= line is found anywhere in an ini export,
    // with spaces around = and optional double quotes. The input was trimmed and a leading byte
    // order mark (U+FEFF) removed first, so exports saved with one still match.
    val iniPattern = Regex("(?im)^\\s*identity\\s*=\\s*\"?(\\d+V[\\w/+=]+)\"?\\s*\$")
    // Without an ini line the whole trimmed input is used, after stripping one pair of enclosing
    // double quotes; a quoted "7VAbC=" becomes 7VAbC=.
    val rawFormatted = iniPattern.find(trimmed)?.groupValues?.get(1)
        ?: (if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            trimmed.substring(1, trimmed.length - 1)
        } else {
            trimmed
        }).trim()

    // Digits + "V" + base64 characters
    val magicMatch = verStringPattern.matchEntire(rawFormatted) ?: run {
        // Input that does not have the digits-V-base64 shape is rejected here.
        TransferCurve.throwIllegalArgumentMessage("Not a TeamSpeak identity")
        return null
    }

    // toLong throws NumberFormatException for a digit run longer than a Long can hold.
    val versionSum = magicMatch.groupValues[1].toLong()
    val encoded = magicMatch.groupValues[2]

    val decoded = Base64.getDecoder().decode(encoded)
    // The first 20 bytes are the block that the hash step below masks, so a shorter array cannot
    // be an identity.
    if (decoded.size < 20) {
        TransferCurve.throwIllegalArgumentMessage("Identity too short")
        return null
    }

    // The hashed part runs from index 20 up to the first zero byte
    var hashInputLength = decoded.size
    // The scan starts at index 20. If no zero byte follows, the hash covers everything from 20 to
    // the end; 30 bytes with a zero at index 25 hash bytes 20 to 24.
    for (i in 20 until decoded.size) {
        if (decoded[i] == 0.toByte()) {
            hashInputLength = i
            break
        }
    }

    val hashInput = decoded.copyOfRange(20, hashInputLength)
    // The hash must be taken here, before the mask step, because that step also rewrites bytes 20
    // to 99 that this hash is computed over.
    val hash = Crypto.sha1(hashInput)

    // XOR the first 20 bytes with the hash
    Crypto.xorInPlace(decoded, hash, 20, 0)

    // XOR the first (at most) 100 bytes with the fixed identity key
    val keyLen = minOf(100, decoded.size)
    // An identity shorter than 100 bytes is masked only over its own length.
    Crypto.xorInPlace(decoded, IdentityKey.MASK_KEY, keyLen, 0)

    // The result is base64 text up to the first zero character
    val base64Portion = String(decoded, Charsets.UTF_8).substringBefore('\u0000')
    // The unmasked bytes are read as UTF-8 text and cut at the first NUL, so padding after the
    // embedded base64 is ignored. That text is then base64-decoded a second time to get the DER
    // data.
    val asn1Data = Base64.getDecoder().decode(base64Portion)

    // The DER sequence comes back as a list of elements. Index 0 is the key type checked below,
    // and fewer than three elements cannot hold a key.
    val derElements = AppUiUtils.decodeDerSequence(asn1Data)
    if (derElements.size < 3) {
        TransferCurve.throwIllegalArgumentMessage("Invalid key data")
        return null
    }

    // The first element selects where the private value sits. Type 0 has none, type 128 keeps it
    // at index 4 when present, and type 192 keeps it at index 2; any other type is rejected.
    val version = derElements[0] as Int

    val p: BigInteger? = when (version) {
        0 -> null
        128 -> derElements.getOrNull(4) as? BigInteger
        192 -> derElements[2] as BigInteger
        else -> {
            TransferCurve.throwIllegalArgumentMessage("Unknown key type")
            return null
        }
    }

    // A type-0 key ends here, as does a type-128 key with fewer than five elements or a
    // non-BigInteger at index 4.
    val bigPtr = p ?: run {
        TransferCurve.throwIllegalArgumentMessage("The identity has no private key")
        return null
    }

    // The result pairs the private value with the number written before the V.
    return IdentityKey(bigPtr, versionSum)
}

/**
 * Inverts a 4x4 matrix into [inv] from twelve 2x2 sub-determinants; returns false if it is singular.
 */
fun invertMatrix4x4(m: FloatArray, inv: FloatArray): Boolean {
    // Both arrays need at least 16 entries; any extra entries are neither read nor written. All 16
    // inputs are copied to locals before any write, so m and inv may be the same array.
    if (m.size < 16 || inv.size < 16) return false

    val a00 = m[0]; val a01 = m[1]; val a02 = m[2]; val a03 = m[3]
    val a10 = m[4]; val a11 = m[5]; val a12 = m[6]; val a13 = m[7]
    val a20 = m[8]; val a21 = m[9]; val a22 = m[10]; val a23 = m[11]
    val a30 = m[12]; val a31 = m[13]; val a32 = m[14]; val a33 = m[15]

    // b00 to b05 are the 2x2 determinants of the first two rows and b06 to b11 those of the last
    // two. Pairing them gives the determinant by Laplace expansion and supplies the adjugate
    // entries below.
    val b00 = a00 * a11 - a01 * a10
    val b01 = a00 * a12 - a02 * a10
    val b02 = a00 * a13 - a03 * a10
    val b03 = a01 * a12 - a02 * a11
    val b04 = a01 * a13 - a03 * a11
    val b05 = a02 * a13 - a03 * a12
    val b06 = a20 * a31 - a21 * a30
    val b07 = a20 * a32 - a22 * a30
    val b08 = a20 * a33 - a23 * a30
    val b09 = a21 * a32 - a22 * a31
    val b10 = a21 * a33 - a23 * a31
    val b11 = a22 * a33 - a23 * a32

    // For the identity matrix only b00 and b11 are 1, so det = 1 and inv[0] = a11 * b11 * 1 = 1.
    val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
    // Only an exactly zero determinant is rejected, and inv is left untouched in that case. A
    // nearly singular matrix still gets an inverse with very large entries.
    if (det == 0f) return false

    // The reciprocal is computed once and multiplied into all 16 entries.
    val invDet = 1.0f / det

    // Each entry is a signed cofactor built from one row of m and the matching b determinants,
    // already transposed, so inv receives the inverse in the same layout as m.
    inv[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDet
    inv[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDet
    inv[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDet
    inv[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDet
    inv[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDet
    inv[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDet
    inv[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDet
    inv[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDet
    inv[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDet
    inv[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDet
    inv[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDet
    inv[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDet
    inv[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDet
    inv[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDet
    inv[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDet
    inv[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDet

    return det != 0f
}

/**
 * Logs a message for a task: queue name, padded message and task name.
 */
fun logTagged(entry: QueueTask, tag: TaskRunnerQueue, levelName: String) {
    // For tag name Q, levelName finished and entry name t, the message is Q, a space, finished
    // padded with spaces to 22 characters, then ": t". Level names longer than 22 characters are
    // not truncated.
    val message = StringBuilder(tag.name)
        .append(' ')
        .append(String.format("%-22s", levelName))
        .append(": ")
        .append(entry.name)
        .toString()
    Diagnostics.logger.fine(message)
}

/**
 * Moves a group range with its slot data and anchors from [src] to [dest]; returns the moved anchors.
 */
fun moveTextRange(
    src: SlotTable,
    srcArg: Int,
    dest: SlotTable,
    moveSourceValues: Boolean,
    compatMode: Boolean,
    anchorCopy: Boolean
): List<IndexedEntry> {
    // Source group range and its slot data range
    val slotCount = src.t(srcArg)
    // The value of src.t(srcArg) serves as the record count of the range, which covers records
    // srcArg up to srcEnd exclusive; srcArg 10 with 3 records gives srcEnd 13.
    val srcEnd = srcArg + slotCount
    val srcDataStart = src.f(src.b, src.q(srcArg))
    val srcDataEnd = src.f(src.b, src.q(srcEnd))
    // objectEnd is a length, not an index: the number of slot-data entries between the range's
    // first and end data positions.
    val objectEnd = srcDataEnd - srcDataStart
    // Records are five ints wide, as every *5 index below shows. Here the root record's second int
    // is tested against the 0xc000000 bits, and a set bit leads to dest.S(destParent) at the end.
    val isGroupRef = srcArg >= 0 && (src.b[src.q(srcArg) * 5 + 1] and 0xc000000) != 0

    // Make room in the destination
    dest.v(slotCount)
    // Both calls run before any copying, using the record count and data length computed above.
    dest.w(objectEnd, dest.t)

    // Taken only when src.g or src.k lies before the range's end. Both run before src.b and src.c
    // are read for the copy.
    if (src.g < srcEnd) {
        src.A(srcEnd)
    }
    if (src.k < srcDataEnd) {
        src.B(srcDataEnd, srcEnd)
    }

    // Copy group records and slot data
    val destB = dest.b
    val destSlotPos = dest.t
    val srcB = src.b
    val destRecord = destSlotPos * 5
    // Copies the range's whole five-int records into dest starting at record destSlotPos. Three
    // records fill dest ints destSlotPos*5 up to destSlotPos*5 + 15.
    srcB.copyInto(destB, destRecord, srcArg * 5, srcEnd * 5)
    val destC = dest.c
    val destDataStart = dest.i
    // The range's objectEnd slot-data entries go into dest.c starting at dest.i.
    System.arraycopy(src.c, srcDataStart, destC, destDataStart, objectEnd)
    val destParent = dest.v
    // Offset 2 of a record holds its parent's index. The moved root takes destParent here, and the
    // loop below rebases the nested records.
    destB[destRecord + 2] = destParent

    // Rebase parent and data anchors of the copied records
    val slotAdjust = destSlotPos - srcArg
    // Moved records shift by slotAdjust. Moving srcArg 10 to destSlotPos 4 gives -6, so a nested
    // record whose parent was 11 now points at 5.
    val destSlotEnd = destSlotPos + slotCount
    // recordAdjust is the gap between where the data was copied and the data position the first
    // copied record still names. Adding it to each record's own value rebases them all by the same
    // amount.
    val recordAdjust = destDataStart - dest.f(destB, destSlotPos)
    var previousNode = dest.m
    val size = dest.l
    val destLength = destC.size
    var writeSrcSlot = destSlotPos
    // Walks each copied record once. The root is skipped for the parent shift because its parent
    // was set above.
    while (writeSrcSlot < destSlotEnd) {
        if (writeSrcSlot != destSlotPos) {
            destB[writeSrcSlot * 5 + 2] += slotAdjust
        }
        val adjustedData = dest.f(destB, writeSrcSlot) + recordAdjust
        // Records at or before previousNode use dest.k as the size argument and later records use
        // 0. previousNode advances one step each time the walk reaches it, and its final value is
        // stored back in dest.m.
        val nodeSize = if (previousNode < writeSrcSlot) 0 else dest.k
        // Offset 4 of each record is rewritten with SlotTable.h of the rebased data position, this
        // size argument, dest.l and the data array's length.
        destB[writeSrcSlot * 5 + 4] = SlotTable.h(adjustedData, nodeSize, size, destLength)
        if (writeSrcSlot == previousNode) previousNode++
        writeSrcSlot++
    }
    dest.m = previousNode

    // Move the anchors of the range
    val firstSourceAnchor = NodeArrayUtils.findIndexOrInsertion(
        src.d, srcArg, src.o()
    )
    val firstDestAnchor = NodeArrayUtils.findIndexOrInsertion(
        src.d, srcEnd, src.o()
    )
    val movedAnchors: List<IndexedEntry>
    // The same anchor objects are moved, not copied. Each has its location shifted by slotAdjust
    // and is inserted into dest.d at the place found for dest.t.
    if (firstSourceAnchor < firstDestAnchor) {
        val srcAnchors = src.d
        val count = firstDestAnchor - firstSourceAnchor
        val anchors = ArrayList<IndexedEntry>(count)
        movedAnchors = anchors
        for (i in firstSourceAnchor until firstDestAnchor) {
            val anchor = srcAnchors[i] as IndexedEntry
            anchor.location += slotAdjust
            anchors.add(anchor)
        }
        val insertionPoint = NodeArrayUtils.findIndexOrInsertion(
            dest.d, dest.t, dest.o()
        )
        dest.d.addAll(insertionPoint, movedAnchors)
        // Cleared only after the insert; movedAnchors holds the objects themselves rather than a
        // view of this sublist.
        srcAnchors.subList(firstSourceAnchor, firstDestAnchor).clear()
    } else {
        movedAnchors = emptyList()
    }

    // Source information of the moved anchors is looked up but not transferred
    if (movedAnchors.isNotEmpty()) {
        val srcTextualRefs = src.e
        val destTextualRefs = dest.e
        if (srcTextualRefs != null && destTextualRefs != null) {
            for (i in movedAnchors.indices) {
                srcTextualRefs[movedAnchors[i]] as SourceInfoEntry?
            }
        }
    }

    dest.N(destParent)

    // Read before any removal; parentSlot >= 0 tells the removal path below that the range has a
    // parent group.
    val parentSlot = src.D(src.b, srcArg)

    // Remove the source groups
    if (anchorCopy) {
        val textualPos: Boolean
        // With anchorCopy false, source records and data stay in place, although the anchors were
        // moved either way. With moveSourceValues the removal goes through src.a and src.G,
        // wrapped in the parent's calls when there is a parent. Otherwise src.H handles the
        // records and src.I the slot data.
        if (moveSourceValues) {
            val parentBeginGroup = parentSlot >= 0
            if (parentBeginGroup) {
                src.O()
                src.a(parentSlot - src.t)
                src.O()
            }
            src.a(srcArg - src.t)
            textualPos = src.G()
            if (parentBeginGroup) {
                src.L()
                src.i()
                src.L()
                src.i()
            }
        } else {
            textualPos = src.H(srcArg, slotCount)
            src.I(srcDataStart, objectEnd, srcArg - 1)
        }
        // A true result from the removal goes to Diagnostics.fail, since this range's anchors were
        // already taken out of src.d above.
        if (textualPos) {
            Diagnostics.fail("Unexpectedly removed anchors")
        }
    }

    // Node count of the moved root group
    val groupInfo = destB[destRecord + 1]
    // If bit 0x40000000 is set, exactly 1 is added to dest.o; otherwise the low 26 bits are added.
    // So 0x00000003 adds 3 and 0x40000005 adds 1.
    dest.o = dest.o + (if ((0x40000000 and groupInfo) != 0) 1 else (groupInfo and 0x3ffffff))

    // With compatMode, dest.t and dest.i move past the copied records and data; destSlotPos 4 with
    // 3 records leaves dest.t at 7.
    if (compatMode) {
        dest.t = destSlotEnd
        dest.i = destDataStart + objectEnd
    }

    if (isGroupRef) {
        dest.S(destParent)
    }

    // The returned anchors are the moved objects, now located in dest. The list is empty when the
    // range held none.
    return movedAnchors
}

/**
 * Decrypts a bookmark reply: 16-byte counter, AES-CTR payload and SHA-512 checksum of the plaintext.
 */
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun decryptBookmarkData(
    encryptedData: ByteArray,
    key: ByteArray
): ByteArray? {
    // A reply is a 16-byte counter, at least one payload byte and a 64-byte checksum, so 81 bytes
    // is the minimum. The upper limit is 1048576 bytes inclusive.
    if (encryptedData.size !in 81..<1048577) {
        Failures.raise("BOOKMARK_INVALID_REPLY")
        return null
    }
    // A 32-byte key means AES-256.
    if (key.size != 32) {
        Failures.raise("BOOKMARK_INVALID_REPLY")
        return null
    }

    // Counter block = first 16 bytes
    val nonce = encryptedData.copyOfRange(0, 16)

    // Payload size without counter and checksum
    val dataSize = encryptedData.size - 80
    // The payload length is the reply length minus the 16-byte counter and the 64-byte checksum,
    // so a 100-byte reply carries 20 payload bytes.
    val decrypted = ByteArray(dataSize)

    // Counter mode is built by hand: ECB encryption of the counter block gives the keystream, and
    // XOR with it decrypts. That is why the cipher is initialised in encrypt mode.
    val cipher = Cipher.getInstance("AES/ECB/NoPadding")
    val secretKey = SecretKeySpec(key, "AES")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

    // Process 16-byte blocks
    var position = 0
    // This is the last start offset of 16-byte steps over 0 to size-81. For a 100-byte reply it is
    // 16, giving a 16-byte block at 0 and a 4-byte block at 16.
    val lastPos = NumberUtils.progressionLastElement(0, encryptedData.size - 81, 16)
    while (position <= lastPos) {
        // One 16-byte keystream block from the current counter value.
        val keystream = cipher.doFinal(nonce)

        // Only the final block can be shorter than 16 bytes.
        val blockSize = minOf(16, dataSize - position)

        for (j in 0 until blockSize) {
            // Payload bytes start 16 bytes into the reply, right after the counter.
            decrypted[position + j] = (encryptedData[position + 16 + j].toInt() xor
                keystream[j].toInt()).toByte()
        }

        // The keystream block, and after the loop the counter, are zeroed once used.
        keystream.fill(0)

        // Counter increment, lowest byte first
        var carry = true
        // nonce is a copy from copyOfRange, so incrementing it leaves encryptedData unchanged.
        // Byte 0 is incremented first, and a carry moves on only when a byte wraps to 0, so FF 01
        // becomes 00 02.
        for (k in nonce.indices) {
            if (carry) {
                nonce[k] = (nonce[k] + 1).toByte()
                carry = (nonce[k] == 0.toByte())
            }
        }

        // Breaking at lastPos ends the loop without stepping 16 past it.
        if (position == lastPos) break
        position += 16
    }

    nonce.fill(0)

    // SHA-512 produces 64 bytes, the same length as the reply's tail.
    val calculated = MessageDigest.getInstance("SHA-512").digest(decrypted)
    // Expected checksum = last 64 bytes of the reply
    val expected = encryptedData.copyOfRange(
        encryptedData.size - 64,
        encryptedData.size
    )

    // MessageDigest.isEqual compares the digests without stopping at the first differing byte.
    if (!MessageDigest.isEqual(calculated, expected)) {
        // On a mismatch the decrypted bytes are wiped before the failure is raised.
        decrypted.fill(0, 0, dataSize)
        Failures.raise("BOOKMARK_CHECKSUM")
        return null
    }

    // The payload is returned only after the checksum matched.
    return decrypted
}

/**
 * Chains a callback modifier for [code] onto [modifier].
 */
fun wrapWithCallback(modifier: ComposeModifier, code: StatusCode): ComposeModifier =
    modifier.then(CallbackModifier(code))

/**
 * Offset between the current and previous position, optionally projected on one axis;
 * zero for a consumed change unless [allowAll] is set.
 */
fun getRelativeOffset(change: PointerChange, orientation: Orientation?, policy: OffsetPolicy, allowAll: Boolean): Long {
    // Offsets are packed longs, as the shifts show: x as float bits in the high 32 bits and y in
    // the low 32.
    var previous = change.previousPosition
    if (orientation != null) {
        val axis = policy.axis
        // policy.axis 1 picks x and 2 picks y. Any other value skips the projection and uses the
        // previous position as it is.
        val axisPos = if (axis == 1) {
            java.lang.Float.intBitsToFloat((previous shr 32).toInt())
        } else if (axis == 2) {
            java.lang.Float.intBitsToFloat((previous and 0xFFFFFFFFL).toInt())
        } else {
            return finishRelative(change, orientation, policy, allowAll, previous)
        }

        // The chosen component is placed on the orientation's axis with the other set to 0;
        // previous (3, 5) with axis 2 and Horizontal gives (5, 0).
        previous = if (orientation == Orientation.Horizontal) {
            (java.lang.Float.floatToRawIntBits(axisPos).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0f).toLong() and 0xFFFFFFFFL)
        } else {
            (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(axisPos).toLong() and 0xFFFFFFFFL)
        }
    }

    return finishRelative(change, orientation, policy, allowAll, previous)
}

private fun finishRelative(change: PointerChange, orientation: Orientation?, policy: OffsetPolicy, allowAll: Boolean, previous: Long): Long {
    // The current position goes through the same projection in getTargetOffset, so both sides of
    // the subtraction lie on the same axis.
    val relative = LongBox.minus(getTargetOffset(change, orientation, policy), previous)
    // A consumed change reports no movement unless allowAll is set.
    if (!allowAll && change.consumed) {
        return 0L
    }
    return relative
}

/**
 * Closes groups until [targetParent] lies inside the current parent group.
 */
fun removeAnchorsBefore(writer: SlotTable, observer: Applier, targetParent: Int) {
    while (true) {
        val parent = writer.v
        // Stops once targetParent lies strictly between writer.v and writer.u, or when writer.v
        // and targetParent are both 0. Otherwise one more round of writer calls runs and the test
        // repeats.
        if (targetParent > parent && targetParent < writer.u || parent == 0 && targetParent == 0) {
            return
        }
        writer.L()
        // observer.up() runs only in rounds where writer.x of the writer.v left after writer.L()
        // is true.
        if (writer.x(writer.v)) {
            observer.up()
        }
        writer.i()
    }
}

/**
 * Closes the groups of [slots], each skipped to its end, until its current group lies [depth]
 * groups below the root (0: the root itself). A node group moves [slots]' applier up as it closes.
 */
fun updateNodes(slots: Composer, applier: Applier, depth: Int) {
    // Each round skips the current group to its end and ends it, passing whether the parent is a
    // node. The loop stops once the parent depth is at most depth, so a depth at or above the
    // current one does nothing.
    while (slots.parent.depth() > depth) {
        slots.skipToGroupEnd()
        slots.end(slots.parent.isNode)
    }
}

/**
 * Current position, optionally projected on one axis.
 */
fun getTargetOffset(change: PointerChange, orientation: Orientation?, policy: OffsetPolicy): Long {
    val position = change.position
    // Without an orientation the raw position is returned.
    if (orientation == null) return position

    val axis = policy.axis
    // Same packing and axis rule as getRelativeOffset: axis 1 takes x, 2 takes y, and other values
    // leave the position unprojected.
    val axisOffset = if (axis == 1) {
        java.lang.Float.intBitsToFloat((position shr 32).toInt())
    } else if (axis == 2) {
        java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())
    } else {
        return position
    }

    // Position (3, 5) with axis 1 and Vertical yields (0, 3).
    return if (orientation == Orientation.Horizontal) {
        (java.lang.Float.floatToRawIntBits(axisOffset).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(0f).toLong() and 0xFFFFFFFFL)
    } else {
        (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(axisOffset).toLong() and 0xFFFFFFFFL)
    }
}

/**
 * Loads base64 string arrays from an array resource, either one array or an array of array references.
 */
fun loadBase64Arrays(resources: Resources, arraysId: Int): List<List<ByteArray>> {
    // Resource id 0 names no resource, so the result is an empty list and resources is never
    // touched.
    if (arraysId == 0) return Collections.emptyList()

    val typedArray = resources.obtainTypedArray(arraysId)
    try {
        if (typedArray.length() == 0) return Collections.emptyList()

        val result = ArrayList<List<ByteArray>>()

        // Only the first entry's type decides the layout. A reference means every entry is read as
        // a string-array id; otherwise arraysId itself is read as one string array.
        if (typedArray.getType(0) == TypedValue.TYPE_REFERENCE) {
            for (i in 0..<typedArray.length()) {
                val innerId = typedArray.getResourceId(i, 0)
                // getResourceId returns the default 0 for entries that are not references, and
                // those entries are skipped.
                if (innerId == 0) continue
                val innerArray = resources.getStringArray(innerId)
                val decoded = ArrayList<ByteArray>()
                for (s in innerArray) {
                    // Flag 0 is android.util.Base64.DEFAULT; a malformed string throws
                    // IllegalArgumentException.
                    decoded.add(android.util.Base64.decode(s, 0))
                }
                result.add(decoded)
            }
        } else {
            // The flat case yields a result list with one element.
            val innerArray = resources.getStringArray(arraysId)
            val decoded = ArrayList<ByteArray>()
            for (s in innerArray) {
                decoded.add(android.util.Base64.decode(s, 0))
            }
            result.add(decoded)
        }

        return result
    } finally {
        // A TypedArray must be recycled after use. The finally also covers the early empty return
        // and any decoding error.
        typedArray.recycle()
    }
}

/**
 * Has the applier check that the layout node it is at is not deactivated.
 */
fun requireActiveNode(composer: Composer) {
    composer.apply(Unit, LayoutNodeSetter.requireActive)
}

/**
 * Removes [value] from the entry of [key]; drops the entry when it becomes empty.
 */
fun removeEntryIfEqual(map: ValueStore, key: Any?, value: Any?): Boolean {
    // A missing key and a stored null both return false.
    val entry = map.get(key) ?: return false
    // For a multi-value entry the result is whether value was in it. The key is removed only when
    // the entry ends up empty.
    if (entry is MultiValueEntry) {
        val removed = entry.remove(value)
        if (removed && entry.isEmpty()) {
            map.remove(key)
        }
        return removed
    }
    // A single value is matched with equals here, while removeValueFromMap matches single values
    // by identity.
    if (entry == value) {
        map.remove(key)
        return true
    }
    return false
}

/**
 * Unlinks [key] from the shared ordered map, retrying until the state is swapped.
 */
fun removeFromPersistentMap(key: Any?) {
    var stateCell: MutableStateFlow
    var oldState: PersistentState
    var finalState: PersistentState
    // Optimistic update: read the state, build a new one, and swap it in with compareAndSet. If
    // another writer swapped first, the loop rereads and recomputes.
    do {
        stateCell = PersistentMapHolder.state
        oldState = stateCell.value as PersistentState
        var map = oldState.map
        // Each value is a LinkedEntry holding the keys before and after it, so the map also forms
        // a doubly linked order of keys.
        val links = map.get(key) as LinkedEntry?
        if (links == null) {
            // An absent key makes finalState the same object, which ends the loop without a swap.
            finalState = oldState
        } else {
            var previous = links.previous
            val next = links.next
            val node = map.node
            // A null key hashes as 0. When the node comes back unchanged the map object is kept;
            // an emptied node becomes the shared empty map, otherwise the size drops by 1.
            val newNode = node.removeKey(key?.hashCode() ?: 0, 0, key)
            if (node !== newNode) {
                map = if (newNode == null) {
                    OrderedPersistentMap.EMPTY
                } else {
                    OrderedPersistentMap(newNode, map.size - 1)
                }
            }
            // END_OF_CHAIN stands in for the missing neighbour of the first or last key.
            val endMarker = ComposeKeys.END_OF_CHAIN
            // Neighbours are relinked around the removed key, and the !! requires them to be in
            // the map. Removing B from A-B-C makes A's next C and C's previous A.
            if (previous !== endMarker) {
                val previousLinks = map.get(previous)!! as LinkedEntry
                map = map.put(previous, LinkedEntry(previousLinks.previous, next))
            }
            if (next !== endMarker) {
                val nextLinks = map.get(next)!! as LinkedEntry
                map = map.put(next, LinkedEntry(previous, nextLinks.next))
            }
            // The head changes only when the removed key was first, that is, when previous is the
            // marker; then next becomes first.
            val headNode = if (previous !== endMarker) oldState.firstKey else next
            // The tail stays lastKey unless the removed key was last, in which case its previous
            // becomes last. Removing C from A-B-C leaves head A and tail B.
            if (next !== endMarker) {
                previous = oldState.lastKey
            }
            finalState = PersistentState(headNode, previous, map)
        }
    } while (oldState !== finalState && !stateCell.compareAndSet(oldState, finalState))
}

/**
 * Removes [value] from every entry of the map; entries left empty are removed.
 */
fun removeValueFromMap(map: ValueStore, value: Any?) {
    // metadata packs one control byte per slot, eight slots to a long; a byte below 128 marks a
    // used slot.
    val metadata = map.metadata
    // lastIndex is the last group scanned, so fewer than two longs means there is nothing to scan.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    var group = 0
    while (true) {
        var slots = metadata[group]
        // Skip groups without any full slot
        if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
            // Groups before lastIndex scan 8 slots, and the expression gives 7 for group ==
            // lastIndex. With three longs, lastIndex is 1, group 0 scans 8 slots, group 1 scans 7,
            // and the return below ends the walk.
            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
            for (j in 0..<slotCount) {
                if ((slots and 0xFFL) < 128L) {
                    // The slot index is group * 8 plus the position in the group. slots shifts
                    // right one byte per step, so its low byte always belongs to the current slot.
                    val index = (group shl 3) + j
                    val entry = map.values[index]
                    // A multi-value entry drops value and is removed only if left empty. A single
                    // value is removed only when it is the same object.
                    val shouldRemove = if (entry is MultiValueEntry) {
                        entry.remove(value)
                        entry.isEmpty()
                    } else {
                        entry === value
                    }
                    if (shouldRemove) {
                        map.removeValueAt(index)
                    }
                }
                slots = slots shr 8
            }
            if (slotCount != 8) return
        }
        if (group == lastIndex) return
        group++
    }
}

/**
 * Resolves a text unit against [reference]: sp values are scaled by the ratio to [reference] when the
 * font scale exceeds 1.05, em values are multiplied with it.
 */
fun convertTextUnitToPx(unit: Long, reference: Float, density: Density): Float {
    val type = TextUnitUtils.typeOf(unit)
    val scaled: Float
    // Type 4294967296L is the one the header calls sp. At a font scale of 1.05 or below it
    // converts directly through density.
    if (TextUnitUtils.areEqual(type, 4294967296L)) {
        if (!(density.getFontScale() > 1.05)) {
            return density.textUnitToPx(unit)
        }
        // Above that scale the sp value is taken as a ratio to reference measured in sp. With 20sp
        // against a reference worth 15sp, that is 20/15, times a reference of 30px, giving 40px.
        val referenceSp = density.pxToTextUnit(reference)
        scaled = TextUnitUtils.valueOf(unit) / TextUnitUtils.valueOf(referenceSp)
    } else {
        // Type 8589934592L, the em type, multiplies its value by reference; any other type yields
        // NaN.
        if (!TextUnitUtils.areEqual(type, 8589934592L)) {
            return Float.NaN
        }
        scaled = TextUnitUtils.valueOf(unit)
    }
    return scaled * reference
}

/**
 * Stores [value] and applies [block] when inserting or when the remembered value differs.
 */
fun updateIfChanged(
    block: ComposableLambda,
    composer: Composer,
    value: Any?
) {
    // The stored value is compared with equals. While inserting, the value is stored and applied
    // regardless.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

/**
 * Sets a foreground color span unless the color is unspecified.
 */
fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16L is the value the header treats as unspecified, and no span is set for it.
    if (color != 16L) {
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does not take
        // the span.
        spannable.setSpan(ForegroundColorSpan(ChannelFactory.toArgb(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sets an absolute size span for sp values or a relative size span for em values.
 */
fun applyTextUnitSpan(spannable: Spannable, size: Long, density: Density, start: Int, end: Int) {
    val type = TextUnitUtils.typeOf(size)
    if (TextUnitUtils.areEqual(type, 4294967296L)) {
        // AbsoluteSizeSpan with false takes its size in pixels, so the sp value is converted and
        // rounded first.
        val px = density.textUnitToPx(size)
        spannable.setSpan(AbsoluteSizeSpan(ChannelFactory.roundToPx(px), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return
    }
    if (TextUnitUtils.areEqual(type, 8589934592L)) {
        // Em values become a size multiplier; other types set no span.
        spannable.setSpan(RelativeSizeSpan(TextUnitUtils.valueOf(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sets a locale span built from the given locales.
 */
fun applyLocaleSpan(spannable: Spannable, localeList: LocaleListWrapper?, start: Int, end: Int) {
    if (localeList != null) {
        // The locales are copied into an array because the LocaleList constructor takes a vararg.
        // A null list sets no span.
        val locales = ArrayList<Locale>(localeList.wrapped.localeList.size())
        for (i in 0 until localeList.wrapped.localeList.size()) {
            locales.add(localeList.wrapped.localeList.get(i))
        }
        val localeArray = locales.toTypedArray()
        spannable.setSpan(LocaleSpan(LocaleList(*localeArray)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Creates a singleton set from the provided object.
 */
fun singletonSetOf(element: Any?): Set<Any?> {
    return Collections.singleton(element)
}

/**
 * Replays vector path segments into the target's Android path, tracking the current point,
 * the start of the sub-path and the last control point.
 */
fun applyVectorPathData(segments: List<PathSegment>, target: PathHandle) {
    val path = target.path
    // The fill type is read before target.reset() and written back after it, so an even-odd
    // setting survives the reset. Any other type comes back as winding.
    val isEvenOdd = path.fillType == Path.FillType.EVEN_ODD
    target.reset()
    path.fillType = if (isEvenOdd) Path.FillType.EVEN_ODD else Path.FillType.WINDING

    // currentPos and currentY are the pen position, startX and startY the start of the current
    // sub-path, and lastControl the last control point used for reflections.
    var currentPos = 0f
    var currentY = 0f
    var startX = 0f
    var startY = 0f
    var lastControlX = 0f
    var lastControlY = 0f
    // For the first segment, prevSegment is that segment itself. An empty list runs the loop zero
    // times.
    var prevSegment: PathSegment = segments.firstOrNull() ?: ClosePath.INSTANCE

    for (seg in segments) {
        when (seg) {
            is ClosePath -> {
                // Closing returns the pen to the sub-path start and sets the control point there
                // too.
                path.close()
                currentPos = startX
                currentY = startY
                lastControlX = currentPos
                lastControlY = currentY
            }
            is MoveTo -> {
                path.moveTo(seg.x, seg.y)
                currentPos = seg.x
                currentY = seg.y
                startX = currentPos
                startY = currentY
            }
            is RelativeMoveTo -> {
                path.rMoveTo(seg.dx, seg.dy)
                currentPos += seg.dx
                currentY += seg.dy
                startX = currentPos
                startY = currentY
            }
            is LineTo -> {
                path.lineTo(seg.x, seg.y)
                currentPos = seg.x
                currentY = seg.y
            }
            is RelativeLineTo -> {
                path.rLineTo(seg.dx, seg.dy)
                currentPos += seg.dx
                currentY += seg.dy
            }
            is HorizontalLineTo -> {
                // Horizontal and vertical lines give only one coordinate; the other comes from the
                // tracked pen. That is why every segment must keep the pen current.
                path.lineTo(seg.x, currentY)
                currentPos = seg.x
            }
            is RelativeHorizontalLineTo -> {
                path.rLineTo(seg.dx, 0f)
                currentPos += seg.dx
            }
            is VerticalLineTo -> {
                path.lineTo(currentPos, seg.y)
                currentY = seg.y
            }
            is RelativeVerticalLineTo -> {
                path.rLineTo(0f, seg.dy)
                currentY += seg.dy
            }
            is CurveTo -> {
                path.cubicTo(seg.x1, seg.y1, seg.x2, seg.y2, seg.x3, seg.y3)
                lastControlX = seg.x2
                lastControlY = seg.y2
                currentPos = seg.x3
                currentY = seg.y3
            }
            is RelativeCurveTo -> {
                path.rCubicTo(seg.dx1, seg.dy1, seg.dx2, seg.dy2, seg.dx3, seg.dy3)
                lastControlX = currentPos + seg.dx2
                lastControlY = currentY + seg.dy2
                currentPos += seg.dx3
                currentY += seg.dy3
            }
            is ReflectiveCurveTo -> {
                val mirrorX: Float
                val mirrorY: Float
                // The first control point mirrors the last one through the pen only after a curve.
                // Pen (10, 10) and last control (8, 6) give (12, 14); after any other segment it
                // is the pen itself.
                if (prevSegment.isCurve) {
                    mirrorX = currentPos * 2.0f - lastControlX
                    mirrorY = currentY * 2.0f - lastControlY
                } else {
                    mirrorX = currentPos
                    mirrorY = currentY
                }
                path.cubicTo(mirrorX, mirrorY, seg.x1, seg.y1, seg.x2, seg.y2)
                lastControlX = seg.x1
                lastControlY = seg.y1
                currentPos = seg.x2
                currentY = seg.y2
            }
            is RelativeReflectiveCurveTo -> {
                val mirrorX: Float
                val mirrorY: Float
                if (prevSegment.isCurve) {
                    // In the relative form the mirrored point is an offset from the pen: the pen
                    // minus the last control. (10, 10) and (8, 6) give (2, 4), and after a
                    // non-curve segment the offset is 0.
                    mirrorX = currentPos - lastControlX
                    mirrorY = currentY - lastControlY
                } else {
                    mirrorX = 0f
                    mirrorY = 0f
                }
                path.rCubicTo(mirrorX, mirrorY, seg.dx1, seg.dy1, seg.dx2, seg.dy2)
                lastControlX = currentPos + seg.dx1
                lastControlY = currentY + seg.dy1
                currentPos += seg.dx2
                currentY += seg.dy2
            }
            is QuadTo -> {
                path.quadTo(seg.x1, seg.y1, seg.x2, seg.y2)
                lastControlX = seg.x1
                lastControlY = seg.y1
                currentPos = seg.x2
                currentY = seg.y2
            }
            is RelativeQuadTo -> {
                path.rQuadTo(seg.dx1, seg.dy1, seg.dx2, seg.dy2)
                lastControlX = currentPos + seg.dx1
                lastControlY = currentY + seg.dy1
                currentPos += seg.dx2
                currentY += seg.dy2
            }
            is ReflectiveQuadTo -> {
                val mirrorX: Float
                val mirrorY: Float
                // Quad reflections mirror only after a quad. The mirrored point becomes
                // lastControl so that a following reflective quad can mirror it again.
                if (prevSegment.isQuad) {
                    mirrorX = currentPos * 2.0f - lastControlX
                    mirrorY = currentY * 2.0f - lastControlY
                } else {
                    mirrorX = currentPos
                    mirrorY = currentY
                }
                path.quadTo(mirrorX, mirrorY, seg.x, seg.y)
                lastControlX = mirrorX
                lastControlY = mirrorY
                currentPos = seg.x
                currentY = seg.y
            }
            is RelativeReflectiveQuadTo -> {
                val mirrorX: Float
                val mirrorY: Float
                if (prevSegment.isQuad) {
                    mirrorX = currentPos - lastControlX
                    mirrorY = currentY - lastControlY
                } else {
                    mirrorX = 0f
                    mirrorY = 0f
                }
                path.rQuadTo(mirrorX, mirrorY, seg.dx, seg.dy)
                lastControlX = mirrorX + currentPos
                lastControlY = mirrorY + currentY
                currentPos += seg.dx
                currentY += seg.dy
            }
            is RelativeArcToSegment -> {
                // Arcs set lastControl to their end point and delegate to addArcTo, which appends
                // cubic segments from the pen.
                val targetX = currentPos + seg.dx
                val targetY = currentY + seg.dy
                lastControlX = targetX
                lastControlY = targetY
                addArcTo(target, currentPos.toDouble(), currentY.toDouble(), targetX.toDouble(), targetY.toDouble(),
                    seg.horizontalRadius.toDouble(), seg.verticalRadius.toDouble(), seg.rotation.toDouble(),
                    seg.isMoreThanHalf, seg.isPositiveArc)
                currentPos = targetX
                currentY = targetY
            }
            is ArcToSegment -> {
                val targetX = seg.x
                val targetY = seg.y
                lastControlX = targetX
                lastControlY = targetY
                addArcTo(target, currentPos.toDouble(), currentY.toDouble(), targetX.toDouble(), targetY.toDouble(),
                    seg.horizontalRadius.toDouble(), seg.verticalRadius.toDouble(), seg.rotation.toDouble(),
                    seg.isMoreThanHalf, seg.isPositiveArc)
                currentPos = targetX
                currentY = targetY
            }
            else -> {
                TransferCurve.throwUnmatchedBranch()
                return
            }
        }
        // prevSegment is updated after each segment is handled, so the next segment sees the one
        // before it.
        prevSegment = seg
    }
}

/**
 * Unwraps a bookmark key: version byte (1 or 2), 16-byte GCM tag, 12-byte IV and the ciphertext.
 */
@Throws(ServerException::class)
fun decryptBookmarkKey(
    mega: ByteArray,
    userLink: ByteArray
): ByteArray? {
    // The version is the first byte read unsigned. An empty array gets -1 so that it fails the
    // check.
    val version = if (mega.isEmpty()) -1 else mega[0].toInt() and 0xFF
    // The blob must be exactly 61 bytes (1 version, 16 tag, 12 IV, 32 ciphertext), the version
    // must be 1 or 2, and the key must be 32 bytes. The error message carries the blob length,
    // version and key length.
    if (mega.size != 61 || 1 > version || version >= 3 || userLink.size != 32) {
        val length = mega.size
        val length1 = userLink.size
        val message = ConcatFormatter.concatToBuilder("BOOKMARK_KEY_FORMAT_B", length, "_V", version, "_K").append(length1).toString()
        throw ServerException(message)
    }
    try {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val secretKey = SecretKeySpec(userLink, "AES")
        // Bytes 17 to 28 are the 12-byte IV. The 128-bit tag length matches the 16 tag bytes at
        // positions 1 to 16.
        val iv = mega.copyOfRange(17, 29)
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        val ciphertext = mega.copyOfRange(29, mega.size)
        val tag = mega.copyOfRange(1, 17)
        // Java's GCM decryption expects the tag after the ciphertext, so the tag stored at the
        // front is appended at the end. A tag mismatch throws AEADBadTagException and no plaintext
        // is returned; on success the output is 32 bytes.
        return cipher.doFinal(ciphertext + tag)
    } catch (e: AEADBadTagException) {
        // Tag and padding failures count as authentication failures. Every other exception, such
        // as a missing algorithm, counts as the cipher being unavailable.
        Failures.raise("BOOKMARK_KEY_AUTH")
    } catch (e: BadPaddingException) {
        Failures.raise("BOOKMARK_KEY_AUTH")
    } catch (e: Exception) {
        Failures.raise("BOOKMARK_CRYPTO_UNAVAILABLE")
    }
    // Reached only after a failure was raised.
    return null
}

/**
 * Counts zero bits before the first set bit, starting at the lowest bit of the first byte.
 */
fun countLeadingZeroBits(bytes: ByteArray): Int {
    // Bits are counted from bit 0 upward within each byte, with bytes taken in array order; [0x00,
    // 0x04] gives 8 + 2 = 10. An all-zero array gives 8 per byte and an empty one gives 0.
    var count = 0
    for (b in bytes) {
        val v = b.toInt() and 0xFF
        if (v == 0) {
            count += 8
        } else {
            for (bit in 0..<8) {
                val mask = 1 shl bit
                if ((v and mask) != 0) {
                    return count
                }
                count++
            }
        }
    }
    return count
}

/**
 * Packs [value] into the high 32 bits of a long.
 */
fun toLongHigh(value: Int): Long {
    // The low 32 bits are 0. A negative value fills the high half with its sign bits, so -1 gives
    // 0xFFFFFFFF00000000.
    return value.toLong() shl 32
}

/**
 * Restartable group that renders [item] through [content].
 */
fun renderWithContent(key: ContentKey, content: Any?, index: Int, item: Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439843069)
    // Each parameter gets two bits: the higher one when composer.changed reports a change (4, 32,
    // 256, 2048) and the lower one otherwise (2, 16, 128, 1024). The caller's changed flags are
    // ORed in.
    var bits = (if (composer.changed(key)) 4 else 2) or changed
    bits = bits or (if (composer.changed(content)) 32 else 16)
    bits = bits or (if (composer.changed(index)) 256 else 128)
    bits = bits or (if (composer.changed(item)) 2048 else 1024)
    // Masking with 0x493 keeps bit 0 and the lower bit of each pair. When all four parameters are
    // unchanged and bit 0 is clear, the masked value is 2|16|128|1024 = 1170, so the second
    // argument is false.
    if (composer.shouldExecute(bits and 1, (bits and 0x493) != 1170)) {
        (content as ItemContentHolder).render(
            item,
            CertificateCleaner.composableLambda(980966366, ComposableLambda { c, _ -> key.item(index, item, c as Composer, 0); Unit.INSTANCE }, composer),
            composer,
            48
        )
    } else {
        // Skipping to the group's end keeps its earlier output.
        composer.skipToGroupEnd()
    }
    // A non-null scope gets a lambda that reruns this function with the same arguments and bit 0
    // of changed set.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ComposableLambda { c, _ -> renderWithContent(key, content, index, item, c as Composer, ComposerUtils.updateChangedFlags(changed or 1)); Unit.INSTANCE }
    }
}

/**
 * Adds [value] under [key]; several distinct values are kept in a multi-value entry.
 */
fun putValue(map: ValueStore, key: Any?, value: Any?) {
    // A negative index is the inverted insertion point, so -3 inserts at 2.
    var index = map.findInsertIndex(key)
    val insert = index < 0
    val old = if (insert) null else map.values[index]
    // The same object is stored only once. An equal but distinct object turns the entry into a
    // multi-value entry holding both.
    val newValue = when {
        old == null -> value
        old is MultiValueEntry -> {
            old.add(value)
            old
        }
        old === value -> old
        else -> {
            val multi = MultiValueEntry()
            multi.add(old)
            multi.add(value)
            multi
        }
    }
    if (insert) {
        index = index.inv()
        // New keys write both the key and value arrays at the insertion point.
        map.keys[index] = key
        map.values[index] = newValue
    } else {
        map.values[index] = newValue
    }
}

/**
 * Angle of the packed (x, y) vector in degrees, 0 for the zero vector.
 */
fun getAngleDegrees(offset: Long): Float {
    val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
    val y = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())
    // atan2 is called with x as its first argument, and the result is negated and converted to
    // degrees. (0, 1) gives 0°, (1, 0) gives -90° and (-1, 0) gives 90°.
    return if (x != 0f || y != 0f) {
        (-Math.atan2(x.toDouble(), y.toDouble())).toFloat() * 180f / Math.PI.toFloat()
    } else {
        0f
    }
}

/**
 * Area of a triangle from 6 coordinates (absolute value).
 */
fun computeTriangleArea(coords: FloatArray): Float {
    // Fewer than six coordinates yield 0, and entries after the sixth are ignored.
    if (coords.size < 6) return 0.0f
    val x0 = coords[0]
    val y0 = coords[1]
    val x1 = coords[2]
    val y1 = coords[3]
    val x2 = coords[4]
    val y2 = coords[5]
    // This is the shoelace formula. For (0,0), (4,0), (0,3) only x1*y2 = 12 is non-zero, so the
    // area is 6. The sign reflects winding order and is dropped below.
    val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
    return if (area < 0.0f) -area else area
}

/**
 * Suspends until the lifecycle has reached STARTED.
 */
suspend fun awaitStarted(lifecycle: LifecycleRegistry) {
    // A lifecycle already at STARTED or a later state returns without suspending.
    if (lifecycle.currentState.compareTo(LifecycleStage.STARTED) >= 0) return
    var observer: LifecycleEventObserver? = null
    try {
        // The observer is kept in a local so that the finally removes it whether the wait resumes,
        // is cancelled or throws. Resuming cont is left to AwaitObserver.
        suspendCancellableCoroutine<Unit> { cont ->
            val awaitObserver = AwaitObserver(cont)
            observer = awaitObserver
            lifecycle.addObserver(awaitObserver)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Average position of the pressed changes, or the unspecified offset if there are none.
 */
fun sumOffsets(frame: Frame, useCurrent: Boolean): Long {
    var sum = 0L
    var count = 0
    for (item in frame.changes) {
        val change = item as PointerChange
        // Only pointers pressed in both this and the previous event count, so a pointer that just
        // went down or up is left out.
        if (change.pressed && change.previousPressed) {
            sum = LongBox.plus(sum, if (useCurrent) change.position else change.previousPosition)
            count++
        }
    }
    // Each half, 0x7FC00000, is the float NaN bit pattern and marks the case of no pressed
    // pointers. Otherwise the sum is averaged by count, so (0,0) and (10,4) give (5,2).
    return if (count == 0) 0x7FC00000_7FC00000L else LongBox.divide(count, sum)
}

/**
 * Average distance of the pressed changes from their centroid.
 */
fun averageDistance(frame: Frame, useCurrent: Boolean): Float {
    val centroid = sumOffsets(frame, useCurrent)
    // A centroid that is not the marker means the same filter found at least one pointer, so count
    // below is never zero.
    if (LongBox.equalValues(centroid, 0x7FC00000_7FC00000L)) return 0.0f
    var sumDistance = 0.0f
    var count = 0
    for (item in frame.changes) {
        val change = item as PointerChange
        if (change.pressed && change.previousPressed) {
            val queryValue = if (useCurrent) change.position else change.previousPosition
            // Pointers at (0,0) and (10,0) have centroid (5,0) and distances 5 and 5, so the
            // result is 5.
            sumDistance += LongBox.distance(LongBox.minus(queryValue, centroid))
            count++
        }
    }
    return sumDistance / count
}

/**
 * True only for the change in which the pointer went from released to pressed.
 */
fun isDownNotHovered(change: PointerChange) = !change.previousPressed && change.pressed

/**
 * True only for the change in which the pointer went from pressed to released.
 */
fun isHoveredNotDown(change: PointerChange) = change.previousPressed && !change.pressed

fun createEmptyMap(): ValueStore {
    return ValueStore()
}

/**
 * Appends an elliptical arc from (startX, startY) to (endX, endY) as cubic segments.
 */
fun addArcTo(
    target: PathHandle, startX: Double, startY: Double, endX: Double, endY: Double,
    radiusX: Double, radiusY: Double, rotationDegrees: Double, isMoreThanHalf: Boolean, isPositiveArc: Boolean
) {
    var x0 = startX
    var y0 = startY
    val rad = rotationDegrees / 180.0 * Math.PI
    val cosRad = Math.cos(rad)
    val sinRad = Math.sin(rad)
    // The endpoints are rotated by minus the rotation and divided by the radii, so the ellipse
    // becomes a unit circle in this space.
    val x1 = (startY * sinRad + startX * cosRad) / radiusX
    val y1 = (startY * cosRad + -startX * sinRad) / radiusY
    val x2 = (endY * sinRad + endX * cosRad) / radiusX
    val y2 = (endY * cosRad + -endX * sinRad) / radiusY

    val dx = x1 - x2
    val dy = y1 - y2
    val cx = (x1 + x2) / 2.0
    val cy = (y1 + y2) / 2.0
    // distanceSq is the squared chord length in unit-circle space. Equal endpoints draw nothing.
    val distanceSq = dy * dy + dx * dx

    if (distanceSq == 0.0) return

    // For a unit circle, the squared distance from the chord midpoint to the centre, divided by
    // the squared chord length, is 1/d² - 1/4. A negative value means the chord is longer than the
    // diameter of 2.
    val scaledRadiusSq = 1.0 / distanceSq - 0.25
    if (scaledRadiusSq < 0.0) {
        // Radii too small: scale them up and retry
        val scale = (Math.sqrt(distanceSq) / 1.99999).toFloat().toDouble()
        // The radii are multiplied by sqrt(d²)/1.99999, so on the retry the chord is just under 2
        // units and a centre exists. A chord of d = 4 scales the radii by about 2.
        addArcTo(target, startX, startY, endX, endY, radiusX * scale, radiusY * scale, rotationDegrees, isMoreThanHalf, isPositiveArc)
        return
    }

    val scaleFactor = Math.sqrt(scaledRadiusSq)
    // The shift is perpendicular to the chord: (dx, dy) turned a quarter turn, in one direction or
    // the other.
    val shiftX = dx * scaleFactor
    val shiftY = scaleFactor * dy

    val centerX: Double
    val centerY: Double
    // Of the two possible centres, flags that agree select one side and flags that differ select
    // the other.
    if (isMoreThanHalf == isPositiveArc) {
        centerX = cx - shiftY
        centerY = cy + shiftX
    } else {
        centerX = cx + shiftY
        centerY = cy - shiftX
    }

    var startAngle = Math.atan2(y1 - centerY, x1 - centerX)
    var deltaAngle = Math.atan2(y2 - centerY, x2 - centerX) - startAngle

    // A full turn is added or subtracted so the sweep runs in the requested direction. A positive
    // arc with delta -π/2 becomes 3π/2.
    if (isPositiveArc != (deltaAngle >= 0.0)) {
        if (deltaAngle > 0.0) {
            deltaAngle -= 2.0 * Math.PI
        } else {
            deltaAngle += 2.0 * Math.PI
        }
    }

    // The centre is scaled back by the radii and rotated into the path's coordinates.
    val scaledCX = centerX * radiusX
    val scaledCY = centerY * radiusY
    val arcCenterX = scaledCX * cosRad - scaledCY * sinRad
    val arcCenterY = scaledCY * cosRad + scaledCX * sinRad

    // Each cubic covers at most 45°, so a half turn of π gives 4 segments.
    val segments = Math.ceil(Math.abs(deltaAngle * 4.0 / Math.PI)).toInt()

    val cosRot = Math.cos(rad)
    val sinRot = Math.sin(rad)
    val cosStart = Math.cos(startAngle)
    val sinStart = Math.sin(startAngle)
    val negRadiusX = -radiusX
    val tangentXCos = negRadiusX * cosRot
    val radiusYSin = radiusY * sinRot
    val tangentXSin = negRadiusX * sinRot
    val radiusYCos = radiusY * cosRot
    val stepAngle = deltaAngle / segments
    // This is the ellipse's tangent at the start angle, used for the first control point.
    var prevTangentX = tangentXCos * sinStart - radiusYSin * cosStart
    var prevTangentY = cosStart * radiusYCos + sinStart * tangentXSin

    var i = 0
    while (i < segments) {
        val nextAngle = startAngle + stepAngle
        val sinNext = Math.sin(nextAngle)
        val cosNext = Math.cos(nextAngle)
        val nextX = radiusX * cosRot * cosNext + arcCenterX - radiusYSin * sinNext
        val nextY = radiusYCos * sinNext + (radiusX * sinRot * cosNext + arcCenterY)
        val tangentX = tangentXCos * sinNext - radiusYSin * cosNext
        val tangentY = cosNext * radiusYCos + sinNext * tangentXSin
        val arcStep = nextAngle - startAngle
        val tan = Math.tan(arcStep / 2.0)
        // alpha = sin(θ)(√(4 + 3tan²(θ/2)) - 1)/3 is the control-point distance along the tangent
        // for a cubic that approximates an arc step θ.
        val alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * Math.sin(arcStep) / 3.0

        // Control points sit forward from the start along its tangent and back from the end along
        // the end tangent. x0 and y0 begin at the real start point, so the arc continues from the
        // path's current point when that equals the start.
        target.path.cubicTo(
            (prevTangentX * alpha + x0).toFloat(), (prevTangentY * alpha + y0).toFloat(),
            (nextX - alpha * tangentX).toFloat(), (nextY - alpha * tangentY).toFloat(),
            nextX.toFloat(), nextY.toFloat()
        )

        // The end of each segment becomes the start of the next.
        x0 = nextX
        i++
        startAngle = nextAngle
        prevTangentY = tangentY
        prevTangentX = tangentX
        y0 = nextY
    }
}

/**
 * Derives a 256-bit key with PBKDF2-HMAC-SHA512 (10000 rounds), salted with the lowercased account.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun derivePbkdf2Key(account: String, password: String): ByteArray {
    // Locale.ROOT keeps the lowercasing independent of the device locale, so an account yields the
    // same salt everywhere.
    val lowerAccount = account.lowercase(Locale.ROOT)
    // HashUtil.join builds the salt from the lowercased account, a fixed literal and the password.
    val saltBytes = HashUtil.join(lowerAccount, "ts3Encryption", password).toByteArray(Charsets.UTF_8)

    // 10000 iterations with a 256-bit output, so 32 bytes come back.
    val pbeKeySpec = PBEKeySpec(
        Objects.requireNonNull(password.toCharArray()),
        saltBytes,
        10000,
        256
    )

    val result: ByteArray
    try {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
        result = factory.generateSecret(pbeKeySpec).encoded
    } finally {
        // The password copy in the spec and the salt bytes are wiped whether derivation succeeds
        // or throws.
        pbeKeySpec.clearPassword()
        Arrays.fill(saltBytes, 0, saltBytes.size, 0.toByte())
    }
    return result
}

fun getNextCharacterBoundary(offset: Int, text: String): Int {
    // getActiveInstance returns a spanner only when it is configured and its load state is 1;
    // otherwise BreakIterator answers the query.
    val spanner = getActiveInstance()
    var res: Int? = null

    if (spanner != null) {
        if (spanner.loadState() != 1) {
            TransferCurve.throwIllegalState("Not initialized yet")
            return 0
        }
        NumberUtils.requireNonNull(text, "charSequence cannot be null")

        val processor = spanner
        var boundary = -1

        // An offset outside the text leaves boundary at -1, which falls through to BreakIterator.
        if (offset >= 0 && offset < text.length) {
            val sequence: CharSequence = text
            // When the character at offset lies inside a ReplacementSpan, the boundary is that
            // span's end, so the replaced text is stepped over as one unit.
            val actionSpans = if (sequence is Spanned) {
                sequence.getSpans(offset, offset + 1, android.text.style.ReplacementSpan::class.java)
            } else {
                null
            }
            boundary = if (actionSpans != null && actionSpans.isNotEmpty()) {
                (sequence as Spanned).getSpanEnd(actionSpans[0])
            } else {
                // Otherwise the spanner processes a window of up to 16 characters on each side,
                // and the cursor records the boundary it finds. Offset 40 in 100 characters scans
                // 24 to 56.
                val start = Math.max(0, offset - 16)
                val end = Math.min(text.length, offset + 16)
                val cursor = BoundaryCursor(offset)
                (processor.process(text, start, end, Int.MAX_VALUE, true, cursor) as BoundaryCursor).boundary
            }
        }

        if (boundary != -1) {
            res = boundary
        }
    }

    if (res != null) return res

    // The fallback is the next grapheme boundary after offset; BreakIterator.following returns
    // DONE (-1) at the end of the text.
    val boundaryReaderIterator = BreakIterator.getCharacterInstance()
    boundaryReaderIterator.setText(text)
    return boundaryReaderIterator.following(offset)
}

fun getPrevCharacterBoundary(offset: Int, text: String): Int {
    val spanner = getActiveInstance()
    var res: Int? = null

    if (spanner != null) {
        // The spanner search starts one character before offset, clamped at 0. A result of -1
        // means no answer and falls back to BreakIterator.
        val start = Math.max(0, offset - 1)
        val boundary = spanner.findPrecedingBoundary(text, start)
        if (boundary != -1) {
            res = boundary
        }
    }

    if (res != null) return res

    val boundaryReaderIterator = BreakIterator.getCharacterInstance()
    boundaryReaderIterator.setText(text)
    // preceding returns the boundary before offset, or DONE (-1) at the start of the text.
    return boundaryReaderIterator.preceding(offset)
}

fun formatTimeDelta(nanos: Long): String {
    // Rounds half away from zero into s, ms or µs. Thresholds sit 500 units below 1000, so a value
    // that would round to 1000 of a unit moves up: 999 499 ns gives 999 µs and 999 500 ns gives 1
    // ms.
    val ms: String = if (nanos <= -999500000L) {
        val rounded = (nanos - 500000000L) / 1000000000L
        "$rounded s "
    } else if (nanos <= -999500L) {
        // Negative values subtract the half unit because integer division truncates toward zero,
        // so -1 500 000 ns gives -2 ms.
        val rounded = (nanos - 500000L) / 1000000L
        "$rounded ms"
    } else if (nanos <= 0L) {
        // Zero lands here: (0 - 500) / 1000 = 0, printed as 0 µs.
        val rounded = (nanos - 500L) / 1000L
        "$rounded \u00b5s"
    } else if (nanos < 999500L) {
        val rounded = (nanos + 500L) / 1000L
        "$rounded \u00b5s"
    } else if (nanos < 999500000L) {
        val rounded = (nanos + 500000L) / 1000000L
        "$rounded ms"
    } else {
        // The s unit carries a trailing space so every unit is two characters wide.
        val rounded = (nanos + 500000000L) / 1000000000L
        "$rounded s "
    }

    // Right-aligned in at least six characters so values line up in columns; longer strings are
    // not cut.
    return String.format("%6s", *arrayOf<Any>(ms))
}

/**
 * Generates a new secp256r1 identity, raised to [level] when it is positive.
 */
fun generateIdentity(level: Int): IdentityKey? {
    val keyGenerator = KeyPairGenerator.getInstance("EC")
    // A secp256r1 key pair from the platform's EC key generator.
    val ecGenParameterSpec = ECGenParameterSpec("secp256r1")
    keyGenerator.initialize(ecGenParameterSpec)
    val keyPair = keyGenerator.generateKeyPair()
    // Only the private scalar s goes into IdentityKey, with 0 as its second value.
    val created = IdentityKey((keyPair.private as ECPrivateKey).s, 0L)
    val ecPublicKey = keyPair.public as ECPublicKey
    // The public point that IdentityKey derives must equal the generator's point w; a mismatch is
    // rejected.
    if (created.publicKey == ecPublicKey.w) {
        return if (level > 0) {
            // Positive levels go through IdentityKey.deriveWithDefaults; zero or negative levels
            // return the fresh key.
            IdentityKey.deriveWithDefaults(created, level, null, 0, 14)
        } else {
            created
        }
    } else {
        TransferCurve.throwIllegalState("Public key mismatch")
        return null
    }
}

/**
 * Builds the TLS handshake info of an SSL session.
 */
fun toTlsInfo(session: SSLSession): TlsInfo? {
    val empty = emptyList<Certificate>()

    val cipherSuite = session.cipherSuite
    if (cipherSuite != null) {
        // The NULL_WITH_NULL_NULL names carry no negotiated suite and are rejected with an
        // IOException, as is a protocol of NONE. Null values are treated as illegal state instead.
        if (cipherSuite != "TLS_NULL_WITH_NULL_NULL") {
            if (cipherSuite != "SSL_NULL_WITH_NULL_NULL") {
                val cipherSuite1 = EmptyMarker2.cipherSuites.getCipherSuite(cipherSuite)
                val tlsVersionString = session.protocol
                if (tlsVersionString != null) {
                    if (tlsVersionString.equals("NONE")) {
                        TransferCurve.throwIOException("tlsVersion == NONE")
                        return null
                    } else {
                        // tlsVersion is parsed only after the NONE check.
                        val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
                        var list: List<Certificate>
                        try {
                            // An unverified peer yields an empty peer list instead of failing the
                            // whole result, and so does a null array.
                            val peerCertificates = session.peerCertificates
                            list = if (peerCertificates != null) {
                                Lists.immutableListOf(*peerCertificates)
                            } else {
                                empty
                            }
                        } catch (e: SSLPeerUnverifiedException) {
                            list = empty
                        }
                        // Local certificates are optional; null gives the empty list.
                        val localCertificates = session.localCertificates
                        return TlsInfo(
                            tlsVersion,
                            cipherSuite1,
                            if (localCertificates != null) Lists.immutableListOf(*localCertificates) else empty,
                            PeerCertificates(list, 0.toByte())
                        )
                    }
                } else {
                    TransferCurve.throwIllegalState("tlsVersion == null")
                    return null
                }
            } else {
                TransferCurve.throwIOException("cipherSuite == $cipherSuite")
                return null
            }
        } else {
            TransferCurve.throwIOException("cipherSuite == $cipherSuite")
            return null
        }
    } else {
        TransferCurve.throwIllegalState("cipherSuite == null")
        return null
    }
}

/**
 * Maps a protocol identifier to its [Protocol].
 */
fun parseProtocol(protocol: String): Protocol? {
    // Matching is exact and case-sensitive. Any other string is reported as an IOException through
    // TransferCurve.
    return if (protocol == "http/1.0") {
        Protocol.HTTP_1_0
    } else if (protocol == "http/1.1") {
        Protocol.HTTP_1_1
    } else if (protocol == "h2_prior_knowledge") {
        Protocol.H2_PRIOR_KNOWLEDGE
    } else if (protocol == "h2") {
        Protocol.HTTP_2
    } else if (protocol == "spdy/3.1") {
        Protocol.SPDY_3
    } else {
        if (protocol == "quic") {
            Protocol.QUIC
        } else {
            TransferCurve.throwIOException("Unexpected protocol: ".plus(protocol))
            null
        }
    }
}

fun getActiveInstance(): CursorSpanner? {
    // Returns the spanner only when it is configured and its load state is 1. On null, both
    // boundary functions fall back to BreakIterator.
    if (CursorSpanner.isConfigured()) {
        val instance = CursorSpanner.get()
        if (instance.loadState() == 1) {
            return instance
        }
    }
    return null
}

/**
 * Rounded.ExpandLess icon, built once.
 */
fun getExpandLessIcon(): IconSpec {
    // Returns the cached icon after the first build.
    roundedExpandLessCache?.let { return it }
    // The icon is 24 by 24 with a matching viewport, so path coordinates are in icon units.
    val builder = ImageVectorBuilder(
        name = "Rounded.ExpandLess",
        defaultWidth = 24.0f,
        defaultHeight = 24.0f,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    )

    val fill = SolidColor(ColorValue.black)
    val pathBuilder = PathBuilder(2.toByte())

    pathBuilder.l(11.29f, 8.71f)
    pathBuilder.j(6.7f, 13.3f)
    pathBuilder.g(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
    pathBuilder.g(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
    pathBuilder.j(12.0f, 10.83f)
    pathBuilder.k(3.88f, 3.88f)
    pathBuilder.g(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
    pathBuilder.g(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    pathBuilder.j(12.7f, 8.71f)
    pathBuilder.g(-0.38f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    pathBuilder.e()

    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill)
    val icon = builder.build()
    roundedExpandLessCache = icon
    return icon
}

/**
 * Filled.MicOff icon, built once.
 */
fun getFilledMicOffIcon(): IconSpec {
    // Built on the first call and cached in filledMicOffCache.
    filledMicOffCache?.let { return it }
    val builder = ImageVectorBuilder(
        name = "Filled.MicOff",
        defaultWidth = 24.0f,
        defaultHeight = 24.0f,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    )
    val fill = SolidColor(ColorValue.black)
    val pathBuilder = PathBuilder(2.toByte())

    pathBuilder.l(19.0f, 11.0f)
    pathBuilder.i(-1.7f)
    pathBuilder.g(0.0f, 0.74f, -0.16f, 1.43f, -0.43f, 2.05f)
    pathBuilder.k(1.23f, 1.23f)
    pathBuilder.g(0.56f, -0.98f, 0.9f, -2.09f, 0.9f, -3.28f)
    pathBuilder.e()
    pathBuilder.l(14.98f, 11.17f)
    pathBuilder.g(0.0f, -0.06f, 0.02f, -0.11f, 0.02f, -0.17f)
    pathBuilder.j(15.0f, 5.0f)
    pathBuilder.g(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    pathBuilder.m(9.0f, 3.34f, 9.0f, 5.0f)
    pathBuilder.q(0.18f)
    pathBuilder.k(5.98f, 5.99f)
    pathBuilder.e()
    pathBuilder.l(4.27f, 3.0f)
    pathBuilder.j(3.0f, 4.27f)
    pathBuilder.k(6.01f, 6.01f)
    pathBuilder.j(9.01f, 11.0f)
    pathBuilder.g(0.0f, 1.66f, 1.33f, 3.0f, 2.99f, 3.0f)
    pathBuilder.g(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
    pathBuilder.k(1.66f, 1.66f)
    pathBuilder.g(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
    pathBuilder.g(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
    pathBuilder.j(5.0f, 11.0f)
    pathBuilder.g(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
    pathBuilder.j(11.0f, 21.0f)
    pathBuilder.i(2.0f)
    pathBuilder.q(-3.28f)
    pathBuilder.g(0.91f, -0.13f, 1.77f, -0.45f, 2.54f, -0.9f)
    pathBuilder.j(19.73f, 21.0f)
    pathBuilder.j(21.0f, 19.73f)
    pathBuilder.j(4.27f, 3.0f)
    pathBuilder.e()

    // All nodes from the builder go into a single black-filled path.
    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill)
    val icon = builder.build()
    filledMicOffCache = icon
    return icon
}

/**
 * Selected part of the text.
 */
fun getSelectedText(value: TextFieldValue): TextContent {
    // min and max handle a reversed selection: selection (7, 3) yields characters 3 up to 7.
    return value.annotatedString.subSequence(TextRange.min(value.selection), TextRange.max(value.selection))
}

/**
 * Up to [maxChars] characters after the selection end.
 */
fun getTextAfter(value: TextFieldValue, maxChars: Int): TextContent {
    val textFieldValue = value.annotatedString
    val textRange = value.selection
    // Both start and selectionEnd are the selection's max, so the text is taken after its later
    // edge.
    val start = TextRange.max(textRange)
    val selectionEnd = TextRange.max(textRange)
    var end = selectionEnd + maxChars
    // On overflow take the rest of the text
    if (((maxChars xor end) and (selectionEnd xor end)) < 0) end = textFieldValue.text.length
    // The end is clamped to the text length. Selection end 8 with maxChars 5 in a 10-character
    // text gives 8 up to 10.
    return textFieldValue.subSequence(start, kotlin.math.min(end, textFieldValue.text.length))
}

/**
 * Up to [maxChars] characters before the selection start.
 */
fun getTextBefore(value: TextFieldValue, maxChars: Int): TextContent {
    val textFieldValue = value.annotatedString
    val textRange = value.selection
    // Selection start 5 with maxChars 3 gives 2 up to 5. A maxChars larger than the start goes
    // negative and is clamped to 0 below.
    var minus = TextRange.min(textRange) - maxChars
    // On overflow start at the beginning
    if ((minus xor TextRange.min(textRange)) and (maxChars xor TextRange.min(textRange)) < 0) {
        minus = 0
    }
    return textFieldValue.subSequence(kotlin.math.max(0, minus), TextRange.min(textRange))
}

/**
 * Direction at [offset]: the bidi run direction when a neighbouring offset is on the same line,
 * else (an empty line or text) the paragraph direction.
 */
fun resolveCursorSelection(layout: SelectionState, offset: Int): LayoutDirection {
    val input = layout.input
    val lines = layout.paragraphs
    if (input.text.text.length != 0) {
        val line = lines.lineForOffset(offset)
        // A neighbour on the same line means offset sits within that line's text, so the run's
        // direction applies. A lone position on its line, or empty text, uses the paragraph
        // direction.
        if (offset != 0 && line == lines.lineForOffset(offset - 1) || offset != input.text.text.length && line == lines.lineForOffset(offset + 1)) {
            return layout.bidiRunDirection(offset)
        }
    }
    return layout.paragraphDirection(offset)
}

/**
 * A vector image builder by the named arguments of the icon functions: no tint of its own
 * (unspecified, blended with SrcIn).
 */
fun ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean
): ImageVectorBuilder = ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, 0L, 0, autoMirror, 96)

/**
 * Sets [value] on the node being emitted through [setter] when inserting or when it changed.
 */
fun P(setter: ComposableLambda, composer: Composer, value: Any?) {
    NodeUpdater.set(setter, composer, value)
}

/** The Rounded.ExpandLess icon. */
fun u(): IconSpec = getExpandLessIcon()

/**
 * Filled.Mic icon, built once.
 */
fun micOnIcon(): IconSpec {
    // Built on the first call and cached in secondIconCache.
    secondIconCache?.let { return it }
    val builder = ImageVectorBuilder(
        name = "Filled.Mic",
        defaultWidth = 24.0f,
        defaultHeight = 24.0f,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    )
    val pathBuilder = PathBuilder(2.toByte())
    pathBuilder.moveTo(12.0f, 14.0f)
    pathBuilder.relativeCurveTo(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    pathBuilder.lineTo(15.0f, 5.0f)
    pathBuilder.relativeCurveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    // Under applyVectorPathData's reflection rule, the first control point mirrors the previous
    // curve's second one. From pen (12, 2) and last control (13.66, 2), it is (10.34, 2).
    pathBuilder.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
    pathBuilder.relativeVerticalLineTo(6.0f)
    pathBuilder.relativeCurveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    pathBuilder.close()
    // A second sub-path starts here, after the first one was closed.
    pathBuilder.moveTo(17.3f, 11.0f)
    pathBuilder.relativeCurveTo(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
    pathBuilder.reflectiveCurveTo(6.7f, 14.0f, 6.7f, 11.0f)
    pathBuilder.horizontalLineTo(5.0f)
    pathBuilder.relativeCurveTo(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
    pathBuilder.verticalLineTo(21.0f)
    pathBuilder.relativeHorizontalLineTo(2.0f)
    pathBuilder.relativeVerticalLineTo(-3.28f)
    pathBuilder.relativeCurveTo(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
    pathBuilder.relativeHorizontalLineTo(-1.7f)
    pathBuilder.close()
    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, SolidColor(ColorValue.black))
    val icon = builder.build()
    secondIconCache = icon
    return icon
}
