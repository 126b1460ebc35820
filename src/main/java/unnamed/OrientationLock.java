/*
 * On dispose, sets an activity's requested orientation back to the stored value; with a null
 * activity, dispose does nothing.
 */
package unnamed;

import android.app.Activity;

public final class OrientationLock implements Disposable {

	public final Activity activity;
	public final int orientation;

	public OrientationLock(Activity activity, int orientation) {
		this.activity = activity;
		this.orientation = orientation;
	}

	@Override
	public final void dispose() {
		Activity activity = this.activity;
		if (activity != null) {
			activity.setRequestedOrientation(this.orientation);
		}
	}
}
