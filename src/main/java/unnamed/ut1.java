/*
 * Node whose o() reports "pattern", carrying two optional flags, a Matrix, four mt1 values and a
 * string.
 */
package unnamed;

import android.graphics.Matrix;

public final class ut1 extends mu1 implements qt1 {
    public Boolean p;
    public Boolean q;
    public Matrix r;
    public mt1 s;
    public mt1 t;
    public mt1 u;
    public mt1 v;
    public String w;

    @Override
    public final String o() {
        return "pattern";
    }
}
