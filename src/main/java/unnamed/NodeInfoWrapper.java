/*
 * Holds a single accessibility node info object so that later updates change that same object and
 * do not create a new one.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The node info last handed to accessibility for a virtual view, kept to update it in place.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
