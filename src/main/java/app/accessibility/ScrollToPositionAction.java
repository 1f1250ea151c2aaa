/*
 * Empty CommandArguments subtype, the arguments class of the scroll-to-position action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScrollToPositionAction extends CommandArguments
{
}
