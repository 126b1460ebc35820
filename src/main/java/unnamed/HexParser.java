/*
 * Maps hex digit characters to values and back. digits turns a value from 0 to 15 into an
 * upper-case character. digitValue turns a character into its value and returns -1 for non-digits,
 * while decodeHexDigit throws instead.
 */
package unnamed;

/**
 * Hexadecimal digits: their values and the characters written for them.
 */
public class HexParser {
    /** The upper-case digit characters, indexed by value. */
    public static final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    protected HexParser() {
    }

    /** The value of a hex digit in either case, or -1 for any other character. */
    public static int digitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            // For example, 'c' gives 2 + 10 = 12; the upper-case branch below works the same way.
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /** The value of a hex digit in either case; any other character throws. */
    public static int decodeHexDigit(char c) {
        int value = digitValue(c);
        if (value == -1) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
