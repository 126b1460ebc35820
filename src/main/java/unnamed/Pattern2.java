/*
 * Wraps a byte array with value equality, a cached hash, and hex, Base64 and digest views. data is
 * stored as given and never written here.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/** An immutable string of bytes, with the text it was made from when it came from one. */
public final class Pattern2 {
    /**
     * INSTANCE and shared are the same object as empty, so identity comparisons among the three
     * hold.
     */
    public static final Pattern2 empty = new Pattern2(new byte[0]);
    /** Where callers take the class's shared value rather than a string of their own: the empty one. */
    public static final Pattern2 INSTANCE = empty;
    public static final Pattern2 shared = empty;

    public final byte[] data;
    /** The UTF-8 text of data, kept once it is known. */
    public String text;
    /**
     * 0 means not computed yet; an array whose hash really is 0 is rehashed on every call, with
     * the same result.
     */
    public int hash;

    public Pattern2(byte[] data) {
        this.data = data;
    }

    /** The hash of these bytes under the named MessageDigest algorithm, such as "SHA-256". */
    public final Pattern2 digest(String algorithm) {
        try {
            return new Pattern2(MessageDigest.getInstance(algorithm).digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as an IllegalArgumentException that wraps the
            // checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public final String base64() {
        return Base64.getEncoder().encodeToString(this.data);
    }

    /** Two lowercase hex digits a byte. */
    public final String hex() {
        char[] digits = "0123456789abcdef".toCharArray();
        char[] out = new char[this.data.length * 2];
        for (int i = 0; i < this.data.length; i++) {
            // The signed shift is masked to four bits, so byte 0xAB gives 10 and then 11 and
            // prints as "ab", and 0xFF prints as "ff".
            out[i * 2] = digits[(this.data[i] >> 4) & 15];
            out[i * 2 + 1] = digits[this.data[i] & 15];
        }
        return new String(out);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof Pattern2 && Arrays.equals(((Pattern2) other).data, this.data));
    }

    @Override
    public final int hashCode() {
        if (this.hash == 0) {
            this.hash = Arrays.hashCode(this.data);
        }
        return this.hash;
    }

    @Override
    public final String toString() {
        // An empty array prints as "[size=0]", and the bytes 0x01 and 0xAB print as "[hex=01ab]".
        return this.data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }
}
