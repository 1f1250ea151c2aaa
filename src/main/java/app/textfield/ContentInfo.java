/*
 * Describes content committed by an input method: its content and link URIs, description,
 * permission request and wrapped object.
 */
package app.textfield;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    public void requestPermission();

    public Uri getLinkUri();

    public Object getInfo();

    Uri getContentUri();

    ClipDescription getDescription();
}
