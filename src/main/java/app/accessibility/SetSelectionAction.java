package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for action id 131072 in AccessibilityActionCompat.
 */
public abstract class SetSelectionAction extends FontFileUtils
{
}
