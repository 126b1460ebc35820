/*
 * Checked exception that carries an integer type code with its message; the one-argument
 * constructor sets the code to zero.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int type;

    public CodedException(String msg) {
        super(msg);
        this.type = 0;
    }

    public CodedException(String msg, int type) {
        super(msg);
        this.type = type;
    }
}
