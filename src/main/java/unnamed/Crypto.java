package unnamed;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Crypto {
    public static final byte[] INIT_BYTES = "TS3INIT1".getBytes(Charsets.US_ASCII);
    public static final byte[] ZERO_BLOCK = new byte[16];

    /**
     * Each path constant is exactly 16 ASCII bytes, one AES block.
     */
    public static final byte[] pathPart1Bytes = "c:\\windows\\syste".getBytes(Charsets.US_ASCII);

    public static final byte[] pathPart2Bytes = "m\\firewall32.cpl".getBytes(Charsets.US_ASCII);

    /**
     * AES in ECB mode with no padding, so data must be a whole number of 16-byte blocks or doFinal
     * throws. Checked exceptions escape unchecked through sneakyThrow.
     */
    public static byte[] aesEcbEncrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key, "AES"));
            byte[] encrypted = cipher.doFinal(data);
            encrypted.getClass();
            return encrypted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * CTR needs no padding, so the output is always as long as the input. The iv must be 16 bytes.
     */
    public static byte[] aesCtrEncrypt(byte[] key, byte[] iv, byte[] data) {
        try {
            // Empty input returns a new empty array before the cipher is built, so key and iv are
            // not checked in that case.
            if (data.length == 0) {
                return new byte[0];
            }
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            encrypted.getClass();
            return encrypted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Shifts the 16-byte block left by one bit, folding the carry back in with 0x87 (CMAC subkey step).
    public static byte[] doubleBlock(byte[] block) {
        byte[] doubled = new byte[16];
        int carry = 0;
        // Walks from the last byte to the first so each byte takes in the top bit of the byte
        // after it. For example, 0x80 followed by 0x01 becomes 0x00 followed by 0x02, with a carry
        // out of the top bit.
        for (int i = 15; -1 < i; i--) {
            int value = block[i] & 255;
            doubled[i] = (byte) (carry | (value << 1));
            carry = (value >> 7) & 1;
        }
        if (carry != 0) {
            doubled[15] = (byte) (doubled[15] ^ 135);
        }
        return doubled;
    }

    /**
     * Empty text gives "" rather than the Base64 of the SHA-1 of empty input.
     */
    public static String base64Sha1(String text) {
        if (text.length() == 0) {
            return "";
        }
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return encoder.encodeToString(sha1(bytes));
    }

    // AES-CMAC over a 16-byte block whose last byte is the prefix, followed by the data.
    public static byte[] aesCmacWithPrefix(byte[] key, byte[] data, int prefix) {
        // The message is a 16-byte prefix block plus the data, so length is always at least 16.
        int length = data.length + 16;
        byte[] message = new byte[length];
        message[15] = (byte) prefix;
        ByteArrayUtils.copyInto(data, message, 16, 0, 0, 12);
        byte[] encryptedZero = aesEcbEncrypt(key, ZERO_BLOCK);
        byte[] subkey1 = doubleBlock(encryptedZero);
        byte[] subkey2 = doubleBlock(subkey1);
        // With 10 data bytes, length is 26, giving 2 blocks, and the last one is partial (padded,
        // then xored with subkey2). With 16 data bytes, length is 32 and the last block is
        // complete, so it is xored with subkey1.
        int blockCount = length == 0 ? 1 : (int) Math.ceil(length / 16.0d);
        boolean complete = length > 0 && length % 16 == 0;
        byte[] state = new byte[16];
        int lastBlock = blockCount - 1;
        for (int block = 0; block < lastBlock; ) {
            int start = block * 16;
            block++;
            state = aesEcbEncrypt(key, xorBytes(state, ByteArrayUtils.copyOfRange(message, start, block * 16)));
        }
        byte[] last = complete ? xorBytes(ByteArrayUtils.copyOfRange(message, lastBlock * 16, length), subkey1) : null;
        if (last == null) {
            byte[] padded = new byte[16];
            byte[] tail = ByteArrayUtils.copyOfRange(message, lastBlock * 16, length);
            ByteArrayUtils.copyInto(tail, padded, 0, 0, 0, 14);
            // Byte.MIN_VALUE is 0x80, the padding marker bit. tail.length is below 16 here, so the
            // index is in range.
            padded[tail.length] = Byte.MIN_VALUE;
            last = xorBytes(padded, subkey2);
        }
        return aesEcbEncrypt(key, xorBytes(state, last));
    }

    public static byte[] sha1(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            digest.getClass();
            return digest;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The result is as long as the shorter input, and the extra bytes of the longer one are
     * dropped.
     */
    public static byte[] xorBytes(byte[] first, byte[] second) {
        int length = Math.min(first.length, second.length);
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) ((second[i] ^ first[i]) & 255);
        }
        return result;
    }

    /**
     * Changes target[offset] to target[offset+count-1] using mask[0] to mask[count-1], so both
     * arrays must be long enough.
     */
    public static void xorInPlace(byte[] target, byte[] mask, int count, int offset) {
        for (int i = 0; i < count; i++) {
            int index = offset + i;
            target[index] = (byte) ((mask[i] ^ target[index]) & 255);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. The return type lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
