/*
 * Receives the service's status code over Binder and passes it, wrapped in a Status, to the d_2 it
 * was built with. ClearAccountCall passes itself here, so the code ends up with that call.
 */
package commonservice;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ClearAccountCallback extends CommonCallbacks {
   private final com.google.android.gms.common.api.internal.d_2<Status> statusCallback;

   @Override
   public final void onStatus(int statusCode) throws RemoteException {
      statusCallback.a(new Status(statusCode));
   }

   public ClearAccountCallback(com.google.android.gms.common.api.internal.d_2<Status> statusCallback) {
      this.statusCallback = statusCallback;
   }
}
