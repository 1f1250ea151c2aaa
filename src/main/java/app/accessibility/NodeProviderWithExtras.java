/*
 * The same provider with the extra-data hook added, which leaves the node unchanged; its
 * getClass() call only throws when delegate is null.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.settings.AppSettings;

public final class NodeProviderWithExtras extends NodeProviderDelegate
{
    public NodeProviderWithExtras(AppSettings settings) {
        super(settings);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        delegate.getClass();
    }
}
