/*
 * A plain contract of name accessors and a transform setter, with no getter for the transform.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * Something with a name that is drawn through a transform.
 */
public interface SelectionStateBaseKt {
    String getName();

    void setName(String name);

    void setTransform(Matrix transform);
}
