/*
 * Factory that CommonApi registers to build a new CommonClient for each connection. The context,
 * looper, settings and both connection listeners go straight to the CommonClient constructor.
 */
package commonservice;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class CommonClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener failedCallbacks) {
      return new CommonClient(context, looper, clientSettings, connectedCallbacks, failedCallbacks);
   }
}
