/*
 * Wraps an InputConnection so that content committed by a keyboard goes to ActivityResultHelper
 * first. On API 25 and up, non-null info is wrapped in InputContentInfoWrapper inside an
 * AppSettings tagged 12; otherwise the helper receives null. If the helper returns false, the call
 * falls through to the wrapped connection. Passing false to the super constructor keeps the target
 * from being replaced later.
 */
package app.textfield;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.settings.AppSettings;
import app.ui.listeners.ActivityResultHelper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ActivityResultHelper handler;

    public ContentInputConnection(InputConnection connection, ActivityResultHelper handler) {
        super(connection, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        AppSettings content;
        if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            content = new AppSettings(12, new InputContentInfoWrapper(info));
        } else {
            content = null;
        }

        return this.handler.commitContent(content, flags, opts) ? true : super.commitContent(info, flags, opts);
    }
}
