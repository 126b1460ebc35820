/*
 * Computes Curve25519 Edwards point arithmetic with exact BigIntegers modulo P. decode recovers x
 * from an encoded y by a modular square root and encode writes the reverse. addPoints applies the
 * addition law, and scalarMultiply repeats addPoints. BASE is built by decode, so P, D and
 * SQRT_MINUS_ONE must be initialised above it.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Point arithmetic on the twisted Edwards form of Curve25519 (-x^2 + y^2 = 1 + d x^2 y^2 over
 * 2^255 - 19), in affine coordinates. A point is written as 32 bytes: y little-endian, with the
 * parity of x in the top bit of the last byte.
 */
public abstract class Curve25519Math {
    public static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    public static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    /** A square root of -1 modulo P. */
    public static final BigInteger SQRT_MINUS_ONE = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    /** The base point, whose y is 4/5 and x even. */
    public static final BigPoint BASE = decode(encode(BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P), false));

    public static byte[] encode(BigInteger y, boolean xOdd) {
        // toByteArray is big-endian; the loop reverses the low 32 bytes into little-endian order.
        byte[] bigEndian = y.mod(P).toByteArray();
        byte[] encoded = new byte[32];
        for (int i = 0; i < 32 && i < bigEndian.length; i++) {
            encoded[i] = bigEndian[bigEndian.length - 1 - i];
        }
        // Since y < P < 2^255, bit 7 of the last byte is always free for the parity flag.
        if (xOdd) {
            encoded[31] = (byte) (encoded[31] | 128);
        }
        return encoded;
    }

    /** Recovers x from y and its parity bit; throws IllegalArgumentException for bytes that are no point. */
    public static BigPoint decode(byte[] encoded) {
        if (encoded.length != 32) {
            throw new IllegalArgumentException("Point must be 32 bytes");
        }
        boolean xOdd = (encoded[31] & 128) != 0;
        // The spare leading zero byte keeps y non-negative.
        byte[] bigEndian = new byte[33];
        for (int i = 0; i < 32; i++) {
            bigEndian[32 - i] = encoded[i];
        }
        bigEndian[1] = (byte) (bigEndian[1] & 127);
        BigInteger y = new BigInteger(bigEndian);
        if (y.compareTo(P) >= 0) {
            throw new IllegalArgumentException("Point y out of range");
        }
        BigInteger ySquared = y.multiply(y).mod(P);
        // From the curve equation, x^2 = (y^2 - 1) / (d·y^2 + 1) mod P.
        BigInteger xSquared = ySquared.subtract(BigInteger.ONE)
                .multiply(D.multiply(ySquared).add(BigInteger.ONE).modInverse(P)).mod(P);
        // When a root exists, this candidate's square is either xSquared or -xSquared; the second
        // case is fixed by multiplying by SQRT_MINUS_ONE.
        BigInteger x = xSquared.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(xSquared).mod(P).equals(BigInteger.ZERO)) {
            x = x.multiply(SQRT_MINUS_ONE).mod(P);
        }
        if (!x.multiply(x).subtract(xSquared).mod(P).equals(BigInteger.ZERO)) {
            throw new IllegalArgumentException("Not a point on the curve");
        }
        if (x.testBit(0) != xOdd) {
            // x = 0 has no odd form, so its parity bit must be clear.
            if (x.signum() == 0) {
                throw new IllegalArgumentException("Not a point on the curve");
            }
            // P - x is the other root, and its parity is opposite because P is odd.
            x = P.subtract(x);
        }
        return new BigPoint(x, y);
    }

    public static BigPoint addPoints(BigPoint first, BigPoint second) {
        BigInteger x1 = first.xCoordinate, y1 = first.yCoordinate;
        BigInteger x2 = second.xCoordinate, y2 = second.yCoordinate;
        // The formula has no special cases, so scalarMultiply also uses it to double a point.
        BigInteger product = D.multiply(x1).multiply(x2).multiply(y1).multiply(y2).mod(P);
        BigInteger x3 = x1.multiply(y2).add(y1.multiply(x2))
                .multiply(BigInteger.ONE.add(product).modInverse(P)).mod(P);
        BigInteger y3 = y1.multiply(y2).add(x1.multiply(x2))
                .multiply(BigInteger.ONE.subtract(product).mod(P).modInverse(P)).mod(P);
        return new BigPoint(x3, y3);
    }

    /** The point added to itself scalar times; the scalar is read little-endian. */
    public static BigPoint scalarMultiply(byte[] scalar, BigPoint point) {
        byte[] bigEndian = new byte[scalar.length + 1];
        for (int i = 0; i < scalar.length; i++) {
            bigEndian[scalar.length - i] = scalar[i];
        }
        BigInteger k = new BigInteger(bigEndian);
        // (0, 1) is the identity, so a zero or empty scalar returns it.
        BigPoint result = new BigPoint(BigInteger.ZERO, BigInteger.ONE);
        // Double-and-add from the top bit: scalar {5} (binary 101) gives point, then 2·point, then
        // 4·point + point.
        for (int bit = k.bitLength() - 1; bit >= 0; bit--) {
            result = addPoints(result, result);
            if (k.testBit(bit)) {
                result = addPoints(result, point);
            }
        }
        return result;
    }
}
