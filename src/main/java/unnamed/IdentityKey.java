/*
 * Holds an elliptic-curve key pair together with a numeric level. The public point is computed
 * from the private key with P256Curve arithmetic. The public key is encoded as Base64 of a DER
 * sequence, and a 32-character hex identifier is derived from it by chained SHA-1 digests. The
 * same encoding, with the private key added, is XOR-masked and digested to export the identity as
 * "levelVbase64", optionally wrapped in an INI-style text block. mineIdentity runs LevelSearchTask
 * threads that share a counter starting after the current level, and returns a new key with the
 * level they settle on.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class IdentityKey {
    /**
     * The ASCII bytes of the literal, padded with zero bytes to a length of 100. Only the first
     * min(100, length) bytes of an export are XORed with it.
     */
    public static final byte[] MASK_KEY;
    public final BigInteger privateKey;
    public final long level;
    public final String identifier;
    public final ECPoint publicKey;
    public final String publicKeyEncoded;
    public final DeferredLogger lazyCache;

    static {
        byte[] bytes = "IDENTITY_MASK_KEY_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        bytes.getClass();
        MASK_KEY = Arrays.copyOf(bytes, 100);
    }

    /**
     * Fails for a private key outside 1 to curve order − 1. Any Throwable from the body is
     * rethrown unchanged through sneakyThrow, without being wrapped.
     */
    public IdentityKey(BigInteger privateKey, long level) {
        try {
            ECParameterSpec curveSpec = P256Curve.curveSpec;
            if (privateKey.signum() <= 0 || privateKey.compareTo(curveSpec.getOrder()) >= 0) {
                TransferCurve.throwIllegalArgumentMessage("Invalid private key");
                throw null;
            }
            // double-and-add multiplication of the generator by the private key
            ECPoint result = ECPoint.POINT_INFINITY;
            // Scans the key bits from most to least significant, doubling each step and adding the
            // generator on a set bit. For a key of 5 (binary 101): infinity becomes G, then 2G,
            // then 4G plus G gives 5G.
            for (int i = privateKey.bitLength() - 1; -1 < i; i--) {
                result = P256Curve.addPoints(result, result);
                if (privateKey.testBit(i)) {
                    ECPoint generator = curveSpec.getGenerator();
                    result.getClass();
                    result = P256Curve.addPoints(result, generator);
                }
            }
            ECPoint publicKey = result;
            this.privateKey = privateKey;
            this.level = level;
            this.publicKey = publicKey;

            // The public encoding has four parts: a fixed four-byte prefix, the DER integer 32,
            // and the affine x and y coordinates.
            Base64.Encoder b64Encoder = Base64.getEncoder();
            byte[] algorithmIdentifier = {3, 2, 7, 0};
            byte[] versionAndLevel = AppUiUtils.encodeDerInteger(BigInteger.valueOf(32));
            byte[] publicKeyX = AppUiUtils.encodeDerInteger(publicKey.getAffineX());
            byte[] publicKeyY = AppUiUtils.encodeDerInteger(publicKey.getAffineY());
            byte[] sequenceContents = AppUiUtils.encodeDerSequence(
                    algorithmIdentifier,
                    versionAndLevel,
                    publicKeyX,
                    publicKeyY
            );

            String publicKeyEncoded = b64Encoder.encodeToString(sequenceContents);
            this.publicKeyEncoded = publicKeyEncoded;
            Base64.Encoder b64Encoder2 = Base64.getEncoder();
            byte[] table = Crypto.INIT_BYTES;
            // The identifier is SHA-1 over the Base64 of SHA-1 of the public encoding with
            // "pocketts" appended. Each of the 20 digest bytes becomes two lowercase hex digits,
            // for 40 characters in all.
            byte[] encodedPublicKeyHash = Crypto.sha1(publicKeyEncoded.getBytes(StandardCharsets.US_ASCII));
            byte[] combinedData = (b64Encoder2.encodeToString(encodedPublicKeyHash) + "pocketts").getBytes(StandardCharsets.UTF_8);
            byte[] identifierDigest = Crypto.sha1(combinedData);

            StringBuilder identifierBuilder = new StringBuilder();
            identifierBuilder.append((CharSequence) "");
            int count = 0;
            for (byte item : identifierDigest) {
                count++;
                if (count > 1) {
                    identifierBuilder.append((CharSequence) "");
                }
                identifierBuilder.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(item)}, 1)));
            }
            identifierBuilder.append((CharSequence) "");
            // The identifier is limited to 32 characters.
            String truncated = StringUtils.take(32, identifierBuilder.toString());
            this.identifier = truncated;

            // Defers the level computation so the hashing runs only when securityLevel() is first
            // called.
            DeferredAction k = new DeferredAction(this, (byte) 16);
            this.lazyCache = new DeferredLogger(k);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces CR, LF and double quotes with spaces, then trims the result. This keeps a value
     * from starting a new line or closing the quoted field in toVCard output.
     */
    public static final String sanitizeField(String str) {
        Pattern patternCompile = Pattern.compile("[\\r\\n\"]");
        patternCompile.getClass();
        String strReplaceAll = patternCompile.matcher(str).replaceAll(" ");
        strReplaceAll.getClass();
        return StringUtils.trim(strReplaceAll).toString();
    }

    /**
     * Bit 2 of mask replaces the listener with IndexedLambda((byte) 24), and bit 4 forces a single
     * thread. For example, a mask of 6 applies both. The final callback is opcode 28, which does
     * nothing.
     */
    public static IdentityKey deriveWithDefaults(IdentityKey identity, int threshold, ComposableLambda listener, int threadCount, int mask) {
        ComposableLambda reporter = listener;
        if ((mask & 2) != 0) {
            reporter = new IndexedLambda((byte) 24);
        }
        if ((mask & 4) != 0) {
            threadCount = 1;
        }
        return identity.mineIdentity(threshold, reporter, threadCount, new ActionDispatcher3((byte) 28));
    }

    /**
     * Unlike the public encoding, this one differs in the last prefix byte and appends the private
     * key, so the result is secret material.
     */
    public final String encodeIdentity() {
        Base64.Encoder encoder = Base64.getEncoder();
        //sequence
        // [0] alg
        // [1] versionAndLevel
        // [2] publicKeyX
        // [3] publicKeyY
        // [4] privateKey
        byte[] algorithmIdentifier = new byte[]{3, 2, 7, -128};

        byte[] versionAndLevel = AppUiUtils.encodeDerInteger(BigInteger.valueOf(32));
        ECPoint publicKey = this.publicKey;
        byte[] publicKeyX = AppUiUtils.encodeDerInteger(publicKey.getAffineX());
        byte[] publicKeyY = AppUiUtils.encodeDerInteger(publicKey.getAffineY());
        byte[] privateKey = AppUiUtils.encodeDerInteger(this.privateKey);
        byte[] sequenceContents = AppUiUtils.encodeDerSequence(
                algorithmIdentifier,
                versionAndLevel,
                publicKeyX,
                publicKeyY,
                privateKey
        );

        String publicKeyEncoded = encoder.encodeToString(sequenceContents);
        byte[] bytes = publicKeyEncoded.getBytes(StandardCharsets.US_ASCII);
        bytes.getClass();
        byte[] table = Crypto.INIT_BYTES;
        Crypto.xorInPlace(bytes, MASK_KEY, Math.min(100, bytes.length), 0);
        int length = bytes.length;
        // The digested range runs from index 20 up to the first zero byte after it, or to the end
        // of the array if there is none.
        for (int i = 20; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                length = i;
                break;
            }
        }
        // the digest of the bytes after offset 20 is mixed into the first 20 bytes
        Crypto.xorInPlace(bytes, Crypto.sha1(ByteArrayUtils.copyOfRange(bytes, 20, length)), 20, 0);

        String encodedResult = Base64.getEncoder().encodeToString(bytes);

        // The level is written in decimal before "V". For example, level 8 gives "8V" followed by
        // the Base64 text.
        return this.level + "V" + encodedResult;
    }

    /**
     * The string argument is the nickname. Both it and the fixed id pass through sanitizeField,
     * and lines end with CRLF.
     */
    public final String toVCard(String str) {
        String id = sanitizeField("PocketTS");
        String identity = encodeIdentity();
        String nickname = sanitizeField(str);
        return ConcatFormatter.join(ConcatFormatter.concat("[Identity]\r\nid=", id, "\r\nidentity=\"", identity, "\"\r\nnickname="), nickname,
                "\r\nphonetic_nickname=\r\n");
    }

    /**
     * Hashes the level together with the public encoding, and HashLevels.levelOf turns the digest
     * into an int. A different level value therefore gives a different result for the same key.
     */
    public final int computeIntHash() {
        String str = this.publicKeyEncoded;
        str.getClass();
        byte[] table = Crypto.INIT_BYTES;
        byte[] bytes = ConcatFormatter.concatLong(this.level, str).getBytes(StandardCharsets.US_ASCII);
        bytes.getClass();
        return HashLevels.levelOf(Crypto.sha1(bytes));
    }

    /** computeIntHash() worked out once and kept in lazyCache. */
    public final int securityLevel() {
        return ((Integer) this.lazyCache.getValue()).intValue();
    }

    /**
     * Returns this when the current level already reaches the threshold. Otherwise it blocks until
     * every search thread ends, then builds a new IdentityKey from the same private key and the
     * level left in the shared holder.
     */
    public final IdentityKey mineIdentity(int threshold, ComposableLambda reporter, int i, ActionCallback2 callback) {
        try {
            reporter.getClass();
            Object lock = new Object();
            MutableInt mutableInt = new MutableInt();
            mutableInt.value = computeIntHash();
            LongHolder timestamp = new LongHolder();
            timestamp.millis = this.level;
            if (mutableInt.value >= threshold) {
                return this;
            }
            byte[] bytes = this.publicKeyEncoded.getBytes(StandardCharsets.US_ASCII);
            bytes.getClass();
            // The shared counter starts one past the current level. All tasks also share the stop
            // flag, the best-value holder, the level holder and the lock.
            AtomicLong atomicLong = new AtomicLong(this.level + 1);
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // A thread count below 1 is raised to 1, so at least one task always runs.
            if (i < 1) {
                i = 1;
            }
            ArrayList arrayList = new ArrayList(i);
            for (int index = 0; index < i; index++) {
                LevelSearchTask task = new LevelSearchTask(atomicBoolean, atomicLong, bytes, mutableInt, lock, reporter, timestamp, callback, threshold);
                Thread thread = new Thread(task, ConcatFormatter.concat(index, "identity-level-"));
                // Daemon threads do not keep the JVM alive. The join loop below still waits for
                // each of them.
                thread.setDaemon(true);
                thread.start();
                arrayList.add(thread);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Thread) it.next()).join();
            }
            // Reads the level holder under the same lock object the tasks were given.
            synchronized (lock) {
                return new IdentityKey(this.privateKey, timestamp.millis);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
