/*
 * Reacts to the search key on the fragment's search field. Digits make the host reload and scroll
 * to that number, other text shows an "Invalid input" toast, and empty text clears the list and
 * reloads the verses in the background. In every handled case the field loses focus and the
 * keyboard is hidden.
 */
package app.quran.bookmarks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Search listener in ChapterVersesFragment.
 */
class SearchActionListener(
    private val host: ChapterVersesFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to default handling.
        if (i != EditorInfo.IME_ACTION_SEARCH) return false

        val binding = host.binding
        val editText = binding?.searchEditText
        // A null binding or field turns into the text "null", which takes the toast path.
        val inputText = editText?.text.toString()

        if (inputText.isNotEmpty()) {
            try {
                // Input such as "12a", or a number beyond Int range, makes toInt throw and is
                // caught below.
                host.reloadAndScrollTo(inputText.toInt())
            } catch (e: Exception) {
                Toast.makeText(host.requireContext(), "Invalid input", Toast.LENGTH_SHORT).show()
            }
        } else {
            // The list is emptied and the adapter notified first, so the screen clears before the
            // reload runs on Dispatchers.Default.
            host.items.clear()
            val adapter = host.adapter
            adapter?.notifyDataSetChanged()
            val scope = CoroutineScope(Dispatchers.Default)
            scope.launch(block = LoadChapterVerses(host, null) as suspend CoroutineScope.() -> Unit)
        }

        val binding2 = host.binding
        val editText2 = binding2?.searchEditText
        if (editText2 != null) {
            editText2.clearFocus()
            val imm = editText2.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText2.windowToken, 0)
        }
        return true
    }
}
