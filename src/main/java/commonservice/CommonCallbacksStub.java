/*
 * Binder receiving side of ICommonCallbacks, registered under the ICommonCallbacks descriptor
 * passed to the superclass.
 */
package commonservice;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends q2.b_2 implements ICommonCallbacks {
    @Override
    protected boolean Z0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction code 1 carries one int, which goes to onStatus before an empty reply is
        // written; any other code returns false, so the transaction is left unhandled.
        if (code == 1) {
            this.onStatus(data.readInt());
            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }

    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }
}
