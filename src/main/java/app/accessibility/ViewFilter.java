/*
 * A test on a View, held in AccessibilityActionCompat's filter field.
 */
package app.accessibility;

import android.view.View;

public interface ViewFilter
{
    boolean matches(View view);
}
