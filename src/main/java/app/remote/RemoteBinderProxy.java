package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteBinderProxy implements RemoteTransactor, IInterface
{
    public final IBinder binder;

    public RemoteBinderProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    /**
     * The request is always recycled here. The caller must recycle the returned reply, except when
     * a RemoteException or RuntimeException is thrown, including one rethrown by readException;
     * then the reply is recycled first.
     */
    public final Parcel transact(Parcel request, int code) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, request, reply, 0);
            reply.readException();
        }
        catch (RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            request.recycle();
        }
        return reply;
    }
}
