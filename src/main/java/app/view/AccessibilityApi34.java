package app.view;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Actions that exist only from API 34 on.
 */
public abstract class AccessibilityApi34
{
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        // Reading this constant needs API 34, so callers must check the release first.
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
