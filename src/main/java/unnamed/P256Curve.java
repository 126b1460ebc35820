/*
 * Adds points on the P-256 curve (secp256r1) in affine coordinates, using BigInteger arithmetic
 * modulo the field prime. The static initializer gets the curve parameters from the platform's EC
 * AlgorithmParameters and caches the spec, the prime p and the coefficient a; any failure there is
 * rethrown unchecked. addPoints handles the point at infinity, inverse points, doubling and
 * general addition.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public abstract class P256Curve {
    public static final ECParameterSpec curveSpec;
    public static final BigInteger fieldPrime;
    public static final BigInteger curveA;

    static {
        try {
            AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
            params.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec spec = params.getParameterSpec(ECParameterSpec.class);
            curveSpec = spec;
            BigInteger p = ((ECFieldFp) curveSpec.getCurve().getField()).getP();
            fieldPrime = p;
            BigInteger a = curveSpec.getCurve().getA();
            curveA = a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ECPoint addPoints(ECPoint p1, ECPoint p2) {
        ECPoint INF = ECPoint.POINT_INFINITY;
        // The point at infinity is the identity, so if either operand is infinity the other is
        // returned unchanged.
        if (EqualsUtil.areEqual(p1, INF)) return p2;
        if (p2.equals(INF)) return p1;

        BigInteger x1 = p1.getAffineX(), y1 = p1.getAffineY();
        BigInteger x2 = p2.getAffineX(), y2 = p2.getAffineY();
        BigInteger lambda;
        if (EqualsUtil.areEqual(x1, x2)) {
            BigInteger sumY = y1.add(y2);
            // Equal x with y1 + y2 ≡ 0 (mod p), for example y2 = p − y1, means P + (−P), which is
            // infinity. Equal x in any other case is treated as doubling, using the tangent slope.
            if (EqualsUtil.areEqual(sumY.mod(fieldPrime), BigInteger.ZERO)) return INF;
            // lambda = (3*x1^2 + a) / (2*y1)
            BigInteger num = x1.multiply(x1);
            BigInteger three = BigInteger.valueOf(3L);
            num = num.multiply(three);
            num = num.add(curveA);

            BigInteger two = BigInteger.valueOf(2L);
            BigInteger denom = y1.multiply(two);
            // modInverse throws ArithmeticException if the denominator has no inverse modulo p.
            BigInteger inv = denom.modInverse(fieldPrime);

            lambda = num.multiply(inv);
        } else {
            // lambda = (y2 - y1) / (x2 - x1)
            BigInteger num = y2.subtract(y1);
            BigInteger denom = x2.subtract(x1);
            BigInteger inv = denom.modInverse(fieldPrime);

            lambda = num.multiply(inv);
        }
        // Reducing lambda here keeps the squaring below small. BigInteger.mod always yields a
        // value in [0, p), so x3 and y3 come out non-negative even when the subtractions go below
        // zero.
        lambda = lambda.mod(fieldPrime);

        // x3 = lambda^2 - x1 - x2
        BigInteger x3 = lambda.multiply(lambda);
        x3 = x3.subtract(x1);
        x3 = x3.subtract(x2);
        x3 = x3.mod(fieldPrime);
        // y3 = lambda*(x1 - x3) - y1
        BigInteger y3;
        BigInteger temp = x1.subtract(x3);
        temp = lambda.multiply(temp);
        temp = temp.subtract(y1);
        y3 = temp.mod(fieldPrime);
        return new ECPoint(x3, y3);
    }

    /**
     * Casting to an unchecked type parameter lets a checked exception propagate without a throws
     * clause. The declared return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
