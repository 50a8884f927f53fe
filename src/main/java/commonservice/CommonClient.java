/*
 * Connects to the common service over Binder. w() supplies the start action string and f() the
 * service interface descriptor, both returned unchanged. createServiceInterface turns the bound
 * IBinder into the ICommonService that ClearAccountCall gets through H().
 */
package commonservice;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CommonClient extends GmsClient {

   @Override
   protected final String f() {
      return "com.google.android.gms.common.internal.service.ICommonService";
   }

   @Override
   protected final IInterface createServiceInterface(IBinder binder) {
      // A null binder yields null instead of a proxy.
      if (binder == null) {
         return null;
      } else {
         // queryLocalInterface returns an ICommonService only when the service object lives in
         // this process; otherwise CommonServiceProxy wraps the binder to make calls across
         // processes.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
         if (localInterface instanceof ICommonService) {
            return (ICommonService)localInterface;
         } else {
            return new CommonServiceProxy(binder);
         }
      }
   }

   @Override
   public final String w() {
      return "com.google.android.gms.common.service.START";
   }

   public CommonClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks conn, GoogleApiClient.OnConnectionFailedListener onConnFailed) {
      super(context, looper, 39, settings, conn, onConnFailed);
   }
}
