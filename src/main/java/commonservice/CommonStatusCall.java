/*
 * Call base whose g override returns the given Status itself, typed as b2.g_2, as the call's
 * result.
 */
package commonservice;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

abstract class CommonStatusCall extends CommonApiCall {
   @Override
   public b2.g_2 g(Status status) {
      return status;
   }

   public CommonStatusCall(GoogleApiClient client) {
      super(client);
   }
}
