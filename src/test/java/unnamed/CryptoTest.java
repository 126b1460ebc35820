/*
 * Checks the hand-built crypto against Bouncy Castle. seal assembles an EAX packet from Crypto's
 * CMAC, CTR and XOR helpers, and open undoes it with the library's EAX mode, so agreement shows
 * the pieces fit. The second test derives an Ed25519 public key through Curve25519Math and
 * compares it with the library's.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.EAXBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.junit.Test;

public class CryptoTest {
    /**
     * bytes() gives key bytes 1 to 16 and nonce bytes 40 to 55. The header holds the 5 bytes that
     * EAX authenticates but does not encrypt.
     */
    private static final byte[] KEY = bytes(16, 1);
    private static final byte[] NONCE = bytes(16, 40);
    private static final byte[] HEADER = {0, 5, 2, 0, 0};

    /**
     * Consecutive bytes from first, wrapping through the byte cast; for example, bytes(16, 40)
     * gives 40, 41, ..., 55.
     */
    private static byte[] bytes(int count, int first) {
        byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            out[i] = (byte) (first + i);
        }
        return out;
    }

    /** A packet sealed the way the client seals one: EAX over AES with an 8-byte tag. */
    private static byte[] seal(byte[] plain) {
        // The three CMACs differ only in their prefix 0, 1 or 2, which separates the nonce, header
        // and ciphertext tweaks. The CTR counter starts at the nonce's CMAC.
        byte[] n = Crypto.aesCmacWithPrefix(KEY, NONCE, 0);
        byte[] h = Crypto.aesCmacWithPrefix(KEY, HEADER, 1);
        byte[] cipher = Crypto.aesCtrEncrypt(KEY, n, plain);
        // The full 16-byte tag is the XOR of all three CMACs. Only its first 8 bytes are appended,
        // matching the 64-bit MAC size that open asks for.
        byte[] tag = Crypto.xorBytes(Crypto.xorBytes(n, h), Crypto.aesCmacWithPrefix(KEY, cipher, 2));
        byte[] packet = Arrays.copyOf(cipher, cipher.length + 8);
        System.arraycopy(tag, 0, packet, cipher.length, 8);
        return packet;
    }

    private static byte[] open(byte[] packet) throws InvalidCipherTextException {
        EAXBlockCipher eax = new EAXBlockCipher(AESEngine.newInstance());
        // 64 is the tag length in bits. init(false) selects decryption, whose doFinal checks the
        // tag and throws InvalidCipherTextException on a mismatch.
        eax.init(false, new AEADParameters(new KeyParameter(KEY), 64, NONCE, HEADER));
        byte[] out = new byte[eax.getOutputSize(packet.length)];
        int length = eax.processBytes(packet, 0, packet.length, out, 0);
        length += eax.doFinal(out, length);
        return Arrays.copyOf(out, length);
    }

    @Test
    public void aSealedPacketOpensAndATamperedOneIsRefused() throws Exception {
        byte[] plain = "clientinit client_nickname=Ann".getBytes("UTF-8");
        byte[] packet = seal(plain);
        assertArrayEquals(plain, open(packet));
        // Flipping one ciphertext bit changes the ciphertext CMAC and with it the tag.
        packet[3] ^= 1;
        assertThrows(InvalidCipherTextException.class, () -> open(packet));
        assertFalse(Arrays.equals(seal(plain), seal(Arrays.copyOf(plain, plain.length - 1))));
    }

    @Test
    public void curvePointsMatchTheStandardPublicKey() throws Exception {
        byte[] seed = bytes(32, 7);
        byte[] scalar = Arrays.copyOf(MessageDigest.getInstance("SHA-512").digest(seed), 32);
        // Clamping: the low three bits and bit 255 are cleared and bit 254 is set, as Ed25519 does
        // with the first half of the seed's SHA-512.
        scalar[0] &= (byte) 248;
        scalar[31] &= 127;
        scalar[31] |= 64;
        BigInteger p = Curve25519Math.P;
        // The base point's y is 4/5 mod p. Encoding it with a clear sign bit and decoding it
        // recovers the full point, including x.
        BigInteger baseY = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(p)).mod(p);
        BigPoint base = Curve25519Math.decode(Curve25519Math.encode(baseY, false));
        BigPoint point = Curve25519Math.scalarMultiply(scalar, base);
        byte[] expected = new byte[32];
        Ed25519.generatePublicKey(seed, 0, expected, 0);
        // The encoding is y with x's low bit as the sign. It must match the library's 32 bytes,
        // and decoding those bytes must give the same point back.
        assertArrayEquals(expected, Curve25519Math.encode(point.yCoordinate, point.xCoordinate.testBit(0)));
        assertEquals(point, Curve25519Math.decode(expected));
    }
}
