package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quran.list.QuranListAdapter
import app.ui.listeners.ProgressCardClickListener
import app.ui.listeners.ParaBackClickListener
import com.belvifen.quran.somaliquran.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Surah/page jump dialog.
 *
 * Expands the bottom sheet and wires up its list, numeric input field,
 * close button and radio-button mode selection.
 */
class BottomSheetShowListener(
    private val host: SearchCallback,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    /**
     * The cast assumes this listener is only registered on a BottomSheetDialog; any other dialog
     * type throws ClassCastException here.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val shownDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = shownDialog.findViewById<View?>(R.id.design_bottom_sheet)

        // The group is stored on the host before the adapter is created, so later filter calls can
        // read the selected mode from it.
        host.radioGroup = shownDialog.findViewById<RadioGroup?>(R.id.rbGroup)

        val recyclerView = shownDialog.findViewById<RecyclerView?>(R.id.rvJump)

        shownDialog.findViewById<ImageView?>(R.id.btnJumpCloseDialog)?.clipToOutline = true

        // Initialise adapter with listMode=2
        host.adapter = QuranListAdapter(host.activity, host.items, 2)

        // Look the list up again to attach layout manager and adapter
        val rv2 = shownDialog.findViewById<RecyclerView?>(R.id.rvJump)
        // Without a layout manager the RecyclerView lays out no rows, even with an adapter set.
        rv2?.layoutManager = LinearLayoutManager(shownDialog.context)
        rv2?.setAdapter(host.adapter)

        // Sizing and state are applied only when the container view is found; the rest of the
        // wiring still runs without it.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills the window height.
            layoutParams.height = -1
            bottomSheet.layoutParams = layoutParams
            // The callback is registered before the state change on the next line, so it receives
            // that transition too.
            val cb = BottomSheetStateCallback(host, behavior)
            behavior.setBottomSheetCallback(cb)
            behavior.setState(3)
        }

        // Search action on the input field (imeOptions=3) filters the list or jumps
        dialog.findViewById<EditText?>(R.id.jump_edit_text)
            ?.setOnEditorActionListener(DoneActionListener(host, dialog))

        // Close button
        dialog.findViewById<ImageView?>(R.id.btnJumpCloseDialog)
            ?.setOnClickListener(ProgressCardClickListener(dialog, 3, host))

        // Radio-button listener: filter mode changes
        val radioGroup = host.radioGroup
        // The listener is attached before the initial filter call.
        radioGroup?.setOnCheckedChangeListener(CheckedChangeListener(host))
        // Reapplies the query saved by the last search, so the list matches it when the dialog
        // opens again.
        host.filter(host.query)

        // Header title: set clipToOutline and click listener
        dialog.findViewById<TextView?>(R.id.tvJumpTitle)?.also { titleView ->
            titleView.clipToOutline = true
            // The title gets its own click handler, built with the same dialog and mode 2.
            titleView.setOnClickListener(ParaBackClickListener(2, dialog))
        }
    }
}
