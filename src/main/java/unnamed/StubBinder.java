/*
 * Binder base that serves as its own IInterface: the constructor attaches it under the given
 * descriptor, so a local query for that descriptor returns this object. onTransact checks the
 * interface token on application call codes and passes them on to handleTransaction, which
 * subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder stubs.
 */
public class StubBinder extends Binder implements IInterface {
    protected StubBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION are application calls and must carry this interface's
        // token. Higher system codes go to Binder first, and any that Binder does not handle still
        // fall through to handleTransaction.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }
}
