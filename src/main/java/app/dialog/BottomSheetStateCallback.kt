package app.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the search sheet expanded. setBottomSheetCallback drops the dialog's own callback, which
 * cancels the dialog once the sheet is hidden, so a drag is turned back to expanded instead; the
 * title closes the sheet.
 */
class BottomSheetStateCallback(
    host: SearchCallback,
    private val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every drag is answered by expanding again, so the sheet is never dragged down or hidden.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only state changes matter; slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
