/*
 * A loaded-state value pairing a painter with the result it came from. getPainter exposes the
 * painter, and equality, hashing and toString use both fields.
 */
package unnamed;

public final class PainterSuccess implements PainterLoadState {

    public final kh1 painter;
    public final ExecuteResult result;

    public PainterSuccess(kh1 painter, ExecuteResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final kh1 getPainter() {
        return painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PainterSuccess) {
                PainterSuccess that = (PainterSuccess)other;
                if (painter.equals(that.painter)) {
                    if (result.equals(that.result)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int n = painter.hashCode();
        // Computes 31 × painter hash + result hash, consistent with equals comparing both fields;
        // with hashes 2 and 5 this gives 67.
        return result.hashCode() + n * 31;
    }

    @Override
    public final String toString() {
        return "Success(painter=" + painter + ", result=" + result + ')';
    }
}
