/*
 * Static one-line wrappers around platform window inset and SDK extension APIs, each passing its
 * arguments straight through.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
       
    	/**
    	 * Reads the platform's SDK extension version for extension level 30.
    	 */
    	public static int getSdkExtensionVersion() { return SdkExtensions.getExtensionVersion(30); }
    	
    	public static WindowInsetsAnimation.Bounds newBounds(Insets in1, Insets in2) {
    		return new WindowInsetsAnimation.Bounds(in1, in2);
    	}
    	
    	public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
    		return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    	}
    	
    	public static void noOp() {
    	}
    	
    	/**
    	 * Sets the insets for the given type mask on the caller's builder, changing it in place.
    	 */
    	public static void setInsets(WindowInsets.Builder b, int type, Insets insets) {
    	    b.setInsets(type, insets);
    	}
   
}
