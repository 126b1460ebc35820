/*
 * Builds the matrix that maps a view's local coordinates to window coordinates and writes it into
 * array as a column-major 4x4 matrix. The caller supplies array (at least 16 floats), matrix and
 * locationOnScreen (at least 2 ints) as scratch, and all three are overwritten.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixHelper {
    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    public final void computeWindowMatrix(View view, float[] array, Matrix matrix, int[] locationOnScreen) {
        matrix.reset();
        View viewI = view;
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        // The loop climbs while the parent is a View and stops at the topmost view; that view's
        // screen and window positions give the offset between the two spaces.
        for (; parent instanceof View; parent = ((View) parent).getParent()) {
            viewI = (View) parent;
        }
        viewI.getLocationOnScreen(locationOnScreen);
        int viewILeft = locationOnScreen[0];
        int viewITop = locationOnScreen[1];
        viewI.getLocationInWindow(locationOnScreen);
        // Adding the window position minus the screen position turns screen coordinates into
        // window coordinates. For example, a root at screen (0, 80) and window (0, 0) shifts every
        // point up by 80.
        matrix.postTranslate(locationOnScreen[0] - viewILeft, locationOnScreen[1] - viewITop);
        matrix.getValues(array);
        // All nine values are read out first, because the 4x4 layout reuses the same array slots.
        float scaleX = array[Matrix.MSCALE_X];
        float skewX = array[Matrix.MSKEW_X];
        float transX = array[Matrix.MTRANS_X];
        float skewY = array[Matrix.MSKEW_Y];
        float scaleY = array[Matrix.MSCALE_Y];
        float transY = array[Matrix.MTRANS_Y];
        float perspective0 = array[Matrix.MPERSP_0];
        float perspective1 = array[Matrix.MPERSP_1];
        float perspective2 = array[Matrix.MPERSP_2];
        // Rewrite the 3x3 values as a column-major 4x4 matrix.
        array[0] = scaleX;
        array[1] = skewY;
        // The z row and column are identity, with index 10 set to 1 and the other z entries 0, so
        // z passes through unchanged.
        array[2] = 0F;
        array[3] = perspective0;
        array[4] = skewX;
        array[5] = scaleY;
        array[6] = 0F;
        array[7] = perspective1;
        array[8] = 0F;
        array[9] = 0F;
        array[10] = 1F;
        array[11] = 0F;
        array[12] = transX;
        array[13] = transY;
        array[14] = 0F;
        array[15] = perspective2;
    }
}
