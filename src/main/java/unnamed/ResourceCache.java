package unnamed;

import android.util.LongSparseArray;

/** Weak references to drawable constant states of one context, keyed by packed resource key. */
public final class ResourceCache extends LongSparseArray {
}
