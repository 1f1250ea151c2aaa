package app.dialog

import android.widget.RadioGroup

/**
 * A new choice in the sheet's radio group runs the kept query again in the chosen mode.
 */
class CheckedChangeListener(private val host: SearchCallback) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked id is not read; filter takes the mode from the group's checked button.
        host.filter(host.query)
    }
}
