/*
 * Wraps an IBinder as a client proxy that builds request parcels stamped with the interface
 * descriptor and sends them as binder transactions. A caller gets a parcel from newRequestParcel,
 * writes its arguments, and passes it to a transact method. Every transact method recycles that
 * request parcel, so it must not be touched afterward. Methods that return the reply hand
 * ownership to the caller, who must recycle it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
    public final int variant;
    public final IBinder binder;
    public final String descriptor;

    public AbstractBinderProxy(IBinder binder, String descriptor, int variant) {
        this.variant = variant;

        this.binder = binder;
        this.descriptor = descriptor;

    }

    @Override // IInterface
    public final IBinder asBinder() {
        switch (this.variant) {
            case 0:
                return binder;
            case 1:
                return binder;
            default:
                return binder;
        }
    }

    public Parcel newRequestParcel() {
        switch (this.variant) {
            case 1:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            default:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
        }
    }

    public void transactAndDiscard(Parcel data, int code) {

        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // Throws any exception the remote side wrote into the reply; the reply is recycled
                // either way.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Parcel transactSafely(Parcel data, int code) {

        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
                // On success the caller owns the reply and must recycle it; it is recycled here
                // only on a RuntimeException.
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void transactOneWay(Parcel data, int code) {

        try {
            try {
                // With a null reply and FLAG_ONEWAY the call does not wait for the remote side, so
                // no remote exception can come back.
                binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; the RuntimeException return
        // type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
