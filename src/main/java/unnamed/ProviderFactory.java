/*
 * Single-method factory that builds a WindowMetrics from a Context and a DensityProvider and
 * declares the reflection exceptions an implementation may throw.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public abstract interface ProviderFactory
{
  public abstract WindowMetrics createProvider(Context paramContext, DensityProvider paramUriLookup)
    throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
