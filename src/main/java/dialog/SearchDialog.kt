package dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The search sheet of the main screen, a bottom sheet in the theme its opener picks.
 */
class SearchDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
