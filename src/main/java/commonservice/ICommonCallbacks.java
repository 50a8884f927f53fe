/*
 * Callback interface through which the service reports a single int status code.
 */
package commonservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICommonCallbacks extends IInterface {
   void onStatus(int statusCode) throws RemoteException;
}
