/*
 * Gives its superclass the binder conversion and fixed values for the app set service, passing
 * every constructor argument through unchanged. o turns a binder into an AppSetServiceProxy, and
 * the other overrides return constants: the interface descriptor, the start action, an array taken
 * from B1.e_2, true and a fixed number.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import l1.o_2;

public final class AppSetClient extends H1.h_2 {
    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // In a same-process binding, queryLocalInterface returns the local object registered under
        // this descriptor, so it is reused instead of wrapped; any other binder gets a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override
    public final E1.d[] q() {
        return B1.e_2.b;
    }

    @Override
    public final String u() {
        // Must equal the descriptor queried in o, or local objects are never found.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int serviceId, o_2 settings, F1.g callbacks, F1.h_2 failureListener) {
        super(context, looper, serviceId, settings, callbacks, failureListener);
    }

    @Override
    public final int m() {
        return 212800000;
    }
}
