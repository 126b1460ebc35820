/*
 * Parses a versioned binary license into per-block entries and folds those entries into one
 * 32-byte Curve25519 point encoding. parseLicense walks blocks made of a kind byte, a 32-byte
 * public key, a type byte and a type-dependent payload. Each block is hashed with SHA-512, and the
 * first 32 bytes of the hash are kept. computeSharedKeys starts from the INITIAL_KEY point and,
 * for each entry, adds the entry's point multiplied by its clamped scalar.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class LicenseParser {

    /**
     * computeSharedKeys works on a copy, so this static array is not changed there.
     */
    public final static byte[] INITIAL_KEY;

    static {
        int[] i = {205, 13, 226, 174, 212, 99, 69, 80, 154, 126, 60, 253, 143, 104, 179, 220, 117, 85, 178, 157, 204, 236, 115, 205, 24, 117, 15, 153, 56, 18, 64, 138};
        ArrayList tmp = new ArrayList(32);
        for (int j = 0; j < 32; j++) {
            tmp.add((byte) (i[j] & 0xFF));
        }
        byte[] keyByteArray = Lists.toByteArray(tmp);
        INITIAL_KEY = keyByteArray;
    }

    public static byte[] computeSharedKeys(ArrayList entries) {
        byte[] temp = Arrays.copyOf(INITIAL_KEY, INITIAL_KEY.length);
        for (Object entry : entries) {
            LicenseEntry licenseEntry = (LicenseEntry) entry;
            byte[] scalar = licenseEntry.scalar;
            // Clamping is done on a copy, so the entry's own scalar is left unchanged.
            byte[] clampedScalar = Arrays.copyOf(scalar, scalar.length);

            // clamp the scalar before multiplying
            clampedScalar[0] = (byte) (clampedScalar[0] & 248);
            // The last byte keeps its low six bits and gets bit 6 set, while the first byte loses
            // its low three bits.
            clampedScalar[31] = (byte) ((clampedScalar[31] & 63) | 64);
            BigPoint u = Curve25519Math.scalarMultiply(clampedScalar, Curve25519Math.decode(licenseEntry.point));
            // The product is encoded from its y coordinate and the low bit of x, decoded again and
            // added to the running point; the new encoding becomes temp for the next entry.
            BigPoint bigPoint = Curve25519Math.addPoints(Curve25519Math.decode(Curve25519Math.encode(u.yCoordinate, u.xCoordinate.testBit(0))), Curve25519Math.decode(temp));
            temp = Curve25519Math.encode(bigPoint.yCoordinate, bigPoint.xCoordinate.testBit(0));

        }
        // With an empty list, this is just a copy of INITIAL_KEY.
        return temp;
    }

    public static ArrayList parseLicense(byte[] data) throws NoSuchAlgorithmException {
        // The first byte must be version 1, and blocks start at offset 1.
        if (data.length == 0) {
            TransferCurve.throwIllegalArgumentMessage("License too short");
            return null;
        } else if (data[0] != 1) {
            TransferCurve.throwIllegalArgumentMessage("Unsupported license version");
            return null;
        } else {
            ArrayList entries = new ArrayList();
            int i = 1;
            while (i < data.length) {
                int length = data.length - i;
                // Each block needs at least 42 bytes: the kind byte, the 32-byte key, the type
                // byte and eight more.
                if (length >= 42) {
                    byte keyKind = data[i];
                    if (keyKind == 0) {
                        int dataStart = i + 1;
                        int pubkeyEnd = i + 33;
                        byte[] pubkey = ByteArrayUtils.copyOfRange(data, dataStart, pubkeyEnd);
                        // The type byte sits right after the key, at block offset 33; size counts
                        // the payload bytes past the first 42.
                        int type = data[pubkeyEnd] & 255;
                        int size;
                        if (type != 0) {
                            if (type != 2) {
                                if (type == 8) {
                                    int stringLengthsStart = i + 44;
                                    // For type 8, a count at offset 43 is followed by that many
                                    // length-prefixed strings starting at offset 44. With count 2
                                    // and lengths 3 and 1, j ends at i+50 and size is 8.
                                    int stringCount = data[i + 43] & 255;
                                    int j = stringLengthsStart;
                                    for (int k = 0; k < stringCount; k++) {
                                        int stringLength = data[j] & 255;
                                        j += stringLength + 1;
                                    }
                                    size = j - (i + 42);
                                } else if (type == 32) {
                                    size = 0;
                                } else {
                                    TransferCurve.throwIllegalArgumentMessage(ConcatFormatter.concat(type, "Invalid license block type "));
                                    return null;
                                }
                            } else {
                                // Type 2 reads a zero-terminated string starting at offset 47. A
                                // 2-byte string puts the terminator at i+49, giving size 8, so the
                                // block ends at i+50, right after the terminator.
                                int serverIdStart = i + 47;
                                int serverIdEnd = -1;
                                for (int x = serverIdStart; x < data.length; x++) {
                                    if (data[x] == 0) {
                                        serverIdEnd = x;
                                        break;
                                    }
                                }
                                if (serverIdEnd == -1) {
                                    TransferCurve.throwIllegalArgumentMessage("Non-null-terminated string in license");
                                    return null;
                                }

                                size = (serverIdEnd - serverIdStart) + 6;
                            }
                        } else {
                            // Type 0 does the same starting at offset 46, so size is the string
                            // length plus 5.
                            int customerStart = i + 46;
                            int customerEnd = -1;
                            for (int y = customerStart; y < data.length; y++) {
                                if (data[y] == 0) {
                                    customerEnd = y;
                                    break;
                                }
                            }
                            if (customerEnd == -1) {
                                TransferCurve.throwIllegalArgumentMessage("Non-null-terminated string in license");
                                return null;
                            }
                            size = (customerEnd - customerStart) + 5;
                        }

                        int entryLength = 42 + size;
                        // The hashed bytes run from the public key to the end of the block and
                        // leave out the kind byte.
                        byte[] entryData = ByteArrayUtils.copyOfRange(data, dataStart, i + entryLength);
                        byte[] INITIAL_KEY = LicenseParser.INITIAL_KEY;
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                        byte[] hashBytes = messageDigest.digest(entryData);
                        byte[] truncatedHash = Arrays.copyOf(hashBytes, 32);
                        entries.add(new LicenseEntry(pubkey, truncatedHash));
                        // The loop ends only when i lands exactly on the end of the data; any
                        // leftover shorter than 42 bytes raises an error.
                        i += entryLength;
                    } else {
                        TransferCurve.throwIllegalArgumentFor(ConcatFormatter.concat(keyKind, "Wrong key kind "));
                        return null;
                    }
                } else {
                    TransferCurve.throwIllegalArgumentMessage("License block too short");
                    return null;
                }
            }
            return entries;
        }
    }
}
