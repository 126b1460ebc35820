/*
 * Holds a point as two final BigInteger coordinates with value semantics: equals, hashCode and
 * toString each use both x and y, so points with equal coordinates act as one key in hash maps and
 * sets.
 */
package unnamed;

import java.math.BigInteger;

public final class BigPoint {

    public final BigInteger xCoordinate;
    public final BigInteger yCoordinate;

    public BigPoint(BigInteger x, BigInteger y) {
        this.xCoordinate = x;
        this.yCoordinate = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof BigPoint) == false) {
            return false;
        }
        BigPoint other = (BigPoint) obj;
        if (!xCoordinate.equals(other.xCoordinate)) {
            return false;
        } else if (!yCoordinate.equals(other.yCoordinate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = xCoordinate.hashCode();
        // Combines the hashes as 31 * hash(x) + hash(y), so order matters: x=1, y=2 gives 31 * 1 +
        // 2 = 33, while x=2, y=1 gives 63.
        result = 31 * result + yCoordinate.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Point(x=" + xCoordinate + ", y=" + yCoordinate + ")";
    }
}
