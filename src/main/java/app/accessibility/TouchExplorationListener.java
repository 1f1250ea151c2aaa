/*
 * Changes whether a wrapped view is important for accessibility each time touch exploration turns
 * on or off. Equality and hashing delegate to the wrapped ActivityResultHelper, so two listeners
 * around the same helper compare equal.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.emoji.EmojiCompatListener;
import app.textfield.AutoCompleteHolder;
import app.ui.listeners.ActivityResultHelper;

/**
 * Listener that is called when the touch exploration is enabled or disabled.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
{
    public final ActivityResultHelper delegate;

    public TouchExplorationListener(ActivityResultHelper delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof TouchExplorationListener)) return false;
        TouchExplorationListener that = (TouchExplorationListener) obj;
        return this.delegate.equals(that.delegate);
    }

    @Override
    public final int hashCode()
    {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled)
    {
        // host must be an AutoCompleteHolder here, or the cast throws ClassCastException.
        AutoCompleteHolder wrapper = (AutoCompleteHolder) this.delegate.host;
        AutoCompleteTextView textView = wrapper.textView;
        // Nothing changes when the holder has no text view or EmojiCompatListener.isEditable
        // reports it editable.
        if (textView == null || EmojiCompatListener.isEditable(textView)) {
            return;
        }
        // With exploration on, the wrapper view is marked not important for accessibility; with it
        // off, it is marked important again.
        int mode = enabled? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        wrapper.view.setImportantForAccessibility(mode);
    }
}
