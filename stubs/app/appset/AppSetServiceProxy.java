// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package app.appset;

import android.os.IBinder;

import app.ipc.AbstractBinderProxy;

/** Client side of the App Set service's binder. */
public final class AppSetServiceProxy extends AbstractBinderProxy {
    public AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService", 0);
    }
}
