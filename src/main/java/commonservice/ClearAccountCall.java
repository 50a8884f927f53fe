/*
 * Status call for the clear-account operation. Its r override casts the connected client to
 * CommonClient, takes the ICommonService from H() and registers a ClearAccountCallback that
 * reports back to this call.
 */
package commonservice;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ClearAccountCall extends CommonStatusCall {
   @Override
   protected final void r(Api.AnyClient client) throws RemoteException {
      ICommonService service = (ICommonService)((CommonClient)client).H();
      service.registerCallbacks(new ClearAccountCallback(this));
   }

   ClearAccountCall(ClearAccountApiImpl api, GoogleApiClient client) {
      super(client);
   }
}
