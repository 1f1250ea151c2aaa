/*
 * Adapts the platform InputContentInfo to ContentInfo. Every method forwards to the held instance,
 * and getInfo returns that instance unwrapped. The Object constructor casts its argument, so any
 * other type throws ClassCastException. The three-argument constructor builds a new
 * InputContentInfo, a class the platform provides from API 25.
 */
package app.textfield;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object info) {
        this.info = (InputContentInfo)info;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        InputContentInfo contentInfo = new InputContentInfo(contentUri, description, linkUri);
        this.info = contentInfo;
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }
}
