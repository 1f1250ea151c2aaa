/*
 * Adapts the platform AccessibilityNodeProvider callbacks to an AppSettings object. Node creation
 * and focus lookup ask it for an Element and hand back that Element's info, action requests pass
 * through unchanged, and text search returns null.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.settings.AppSettings;

import java.util.List;

public class NodeProviderDelegate extends AccessibilityNodeProvider
{
    public final AppSettings delegate;

    public NodeProviderDelegate(AppSettings settings) {
        delegate = settings;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        Element e = delegate.createNodeInfo(i);
        // A null Element means no node exists for that virtual id, and null is reported to the
        // platform.
        return e == null? null : e.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int i) {
        // getClass() only throws a NullPointerException when delegate is null; the search itself
        // finds nothing.
        delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        Element e2 = delegate.findFocusedNode(i);
        return e2 == null? null : e2.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return delegate.performNodeAction(i, i2, bundle);
    }
}
