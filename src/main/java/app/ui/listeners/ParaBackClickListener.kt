package app.ui.listeners

import helpers.ActivityHelper
import com.belvifen.quran.somaliquran.activity.ParaActivity
import com.belvifen.quran.somaliquran.activity.SurahActivity
import com.google.android.material.textfield.TextInputLayout

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import app.quran.bookmarks.ChapterVersesFragment
import dialog.SearchDialog
import app.textfield.AutoCompleteHolder
import app.quran.bookmarks.ReloadChapterVerses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * t chooses both the action and the type context is cast to. A context of the wrong type throws
 * ClassCastException on click.
 */
class ParaBackClickListener(@JvmField val t: Int, @JvmField val context: Any) : View.OnClickListener

{

    override fun onClick(v: View?) {

        when(t){

            0 -> {
                context as ParaActivity

                // beforeFinish is called first, while the activity has not yet begun finishing.
                ActivityHelper.beforeFinish(context)
                context.finish()
            }

            1 -> {
                context as SurahActivity

                ActivityHelper.beforeFinish(context)
                context.finish()
            }

            2 -> {
                context as SearchDialog

                context.dismiss()
            }

            3 -> {
                context as ChapterVersesFragment

                // With no binding or view, toString() on null gives "null". That string is
                // non-empty and fails to parse, so the toast is shown.
                val q = context.binding?.searchEditText?.text.toString()

                if (q.isNotEmpty()) {
                    // Go to the searched ayah
                    try {
                        // Non-digits or values outside Int range throw NumberFormatException,
                        // caught below. "-3" parses.
                        val n = q.toInt()
                        context.reloadAndScrollTo(n)
                    } catch (e: Exception) {
                        Toast.makeText(context.requireContext(), "Invalid input", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Reset view to default when query is empty
                    context.items.clear()
                    context.adapter?.notifyDataSetChanged()

                    CoroutineScope(Dispatchers.Default).launch(block = ReloadChapterVerses(context, null) as suspend CoroutineScope.() -> Unit)
                }
                context.binding?.searchEditText?.apply {
                    // The keyboard is hidden after both the jump and the reset.
                    clearFocus()
                    val imm = this.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                }
            }

            5 -> {
                context as TextInputLayout

                // Nothing happens when no EditText is attached.
                context.editText?.let {
                    it.text?.clear()
                    context.refreshEndIconDrawableState()
                }
            }

            6 -> {
                context as AutoCompleteHolder

                context.toggleDropdown()
            }

            else -> {
                // Every t other than 0–3, 5 and 6 lands here.
                context as TextInputLayout

                if (context.editText != null) {
                    // The caret is read before toggling, because replacing the transformation
                    // method moves it. selectionEnd is -1 with no selection, hence the check
                    // below.
                    val cursorPos: Int = context.editText!!.selectionEnd
                    if (context.editText?.transformationMethod is PasswordTransformationMethod) {
                        context.editText!!.transformationMethod = null
                    } else {
                        context.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) context.editText!!.setSelection(cursorPos)

                    context.refreshEndIconDrawableState()
                }
            }
        }
    }

}
