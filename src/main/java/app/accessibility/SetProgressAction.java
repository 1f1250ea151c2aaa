/*
 * Empty CommandArguments subtype, the arguments class of the set-progress action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetProgressAction extends CommandArguments
{
}
