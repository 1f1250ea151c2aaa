package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform accessibility node.
 */
public final class Element
{
    public final AccessibilityNodeInfo info;

    public Element(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /**
     * The platform's symbolic name of an action id, e.g. "ACTION_CLICK" for 16, or "ACTION_UNKNOWN".
     * The platform action prints it as "AccessibilityAction: NAME - label".
     */
    public static String name(int id) {
        String text = new AccessibilityNodeInfo.AccessibilityAction(id, null).toString();
        // Cuts out the text between the first ": " and the last " - "; if either is missing,
        // substring throws.
        return text.substring(text.indexOf(": ") + 2, text.lastIndexOf(" - "));
    }
}
