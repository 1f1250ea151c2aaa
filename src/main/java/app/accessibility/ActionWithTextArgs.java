/*
 * Empty CommandArguments subtype; AccessibilityActionCompat attaches it to ids 256 and 512.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ActionWithTextArgs extends CommandArguments
{
}
