/*
 * Handles a click by choosing an action from the integer kind and casting target to the type that
 * action needs. Kinds 0 and 1 call ActivityHelper.beforeFinish and then finish the activity, and
 * kind 2 dismisses a SearchDialog. Kind 3 works on a ChapterVersesFragment: it either jumps to a
 * verse or resets the list, then hides the keyboard. The remaining kinds clear, toggle or unmask a
 * text field.
 */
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
 * kind chooses both the action and the type target is cast to. A target of the wrong type throws
 * ClassCastException on click.
 */
class ParaBackClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener

{

    override fun onClick(v: View?) {

        when(kind){

            0 -> {
                target as ParaActivity

                ActivityHelper.beforeFinish(target)
                target.finish()
            }

            1 -> {
                target as SurahActivity

                ActivityHelper.beforeFinish(target)
                target.finish()
            }

            2 -> {
                target as SearchDialog

                target.dismiss()
            }

            3 -> {
                target as ChapterVersesFragment

                // If binding or the field is null, toString gives the text null, which is not
                // empty, so it reaches toInt and ends in the invalid-input toast.
                val query = target.binding?.searchEditText?.text.toString()

                if (query.isNotEmpty()) {
                    // Go to the searched ayah
                    try {
                        // An input of 12 reloads and scrolls to 12, while 12a makes toInt throw
                        // and shows the toast instead.
                        val n = query.toInt()
                        target.reloadAndScrollTo(n)
                    } catch (e: Exception) {
                        Toast.makeText(target.requireContext(), "Invalid input", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Reset view to default when query is empty
                    target.items.clear()
                    // The emptied list is pushed to the adapter before ReloadChapterVerses is
                    // launched on Dispatchers.Default, away from the main thread.
                    target.adapter?.notifyDataSetChanged()

                    CoroutineScope(Dispatchers.Default).launch(block = ReloadChapterVerses(target, null) as suspend CoroutineScope.() -> Unit)
                }
                // This runs after either branch: it drops focus and hides the soft keyboard using
                // the field's window token.
                target.binding?.searchEditText?.apply {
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
                target as TextInputLayout

                target.editText?.let {
                    it.text?.clear()
                    // The end icon is refreshed after clearing so its drawable state matches the
                    // now-empty field. With no EditText, nothing happens.
                    target.refreshEndIconDrawableState()
                }
            }

            6 -> {
                target as AutoCompleteHolder

                target.toggleDropdown()
            }

            else -> {
                // Every kind other than 0–3, 5 and 6 lands here.
                target as TextInputLayout

                if (target.editText != null) {
                    // The selection end is saved before the swap and restored after it. A value of
                    // -1, meaning no selection, is not restored.
                    val cursorPos: Int = target.editText!!.selectionEnd
                    // A masked field becomes plain text, and any other field becomes masked.
                    if (target.editText?.transformationMethod is PasswordTransformationMethod) {
                        target.editText!!.transformationMethod = null
                    } else {
                        target.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) target.editText!!.setSelection(cursorPos)

                    target.refreshEndIconDrawableState()
                }
            }
        }
    }

}
