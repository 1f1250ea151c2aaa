package app.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A dropdown text field and the icon that opens its dropdown.
 */
public final class AutoCompleteHolder {
    public final AutoCompleteTextView textView;
    public final View view;
    // Whether the dropdown showed when last checked.
    public boolean lastPopupShowing;

    public AutoCompleteHolder(AutoCompleteTextView textView, View view) {
        this.textView = textView;
        this.view = view;
    }

    /** The icon shows as activated while the dropdown shows. */
    public void updateVisibility(boolean popupShowing) {
        this.view.setActivated(popupShowing);
    }

    /** The icon's click: opens the dropdown when it is closed, closes it when it is open. */
    public void toggleDropdown() {
        // Reads the dropdown's state at the click rather than lastPopupShowing, so the toggle
        // follows what is really shown.
        if (this.textView.isPopupShowing()) {
            this.textView.dismissDropDown();
        } else {
            this.textView.showDropDown();
        }
    }
}
