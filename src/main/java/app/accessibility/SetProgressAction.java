package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for the set-progress action in AccessibilityActionCompat.
 */
public abstract class SetProgressAction extends FontFileUtils
{
}
