/*
 * Two process-wide atomic flags, both false at start, shared through static fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags
{
  public static final AtomicBoolean released = new AtomicBoolean(false);
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
