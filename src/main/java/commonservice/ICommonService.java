/*
 * Service interface with one operation: registering an ICommonCallbacks that will receive a
 * status.
 */
package commonservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICommonService extends IInterface {
   void registerCallbacks(ICommonCallbacks callbacks) throws RemoteException;
}
