/*
 * Static pass-throughs that read a node's unique id and whether its text is selectable straight
 * from AccessibilityNodeInfo.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoUtils
{
    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
