package app.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.belvifen.quran.somaliquran.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Search action on the jump dialog's input field: jumps to the entered number
 * or filters by the entered text.
 */
class DoneActionListener (
    private val host: SearchCallback,
    private val dialog: BottomSheetDialog
) : TextView.OnEditorActionListener {

    /**
     * Returning false for other actions leaves them to default handling; true consumes the search
     * action.
     */
    override fun onEditorAction(view: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i != 3) return false   // EditorInfo.IME_ACTION_SEARCH = 3
        val jumpEt = dialog.findViewById<View>(R.id.jump_edit_text)!! as EditText
        val inputText = jumpEt.text.toString()

        // Input that parses as an Int is treated as a jump target, and any other text as a filter.
        // For example, "12" scrolls and "12a" filters.
        if (inputText.isNotEmpty()) {
            try {
                host.scrollTo(inputText.toInt())
            } catch (e: Exception) {
                // A parse failure falls through to filtering. Any exception thrown by scrollTo
                // also ends up here.
                host.filter(inputText)
            }
        } else {
            // empty input → filter with empty string
            host.filter("")
        }

        // The query is stored even when empty, so reopening the dialog reapplies exactly what was
        // last submitted.
        host.query = inputText
        // clearFocus + hide keyboard
        val jumpEt2 = dialog.findViewById<View>(R.id.jump_edit_text) as EditText?
        jumpEt2?.apply {
            // Focus is cleared before the keyboard is hidden, so the field does not immediately
            // request the keyboard again.
            clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        return true
    }
}
