/*
 * Empty CommandArguments subtype, the arguments class of the move-window action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class MoveWindowAction extends CommandArguments
{
}
