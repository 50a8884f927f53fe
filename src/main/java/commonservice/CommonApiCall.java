/*
 * Base for calls to this API: it binds each subclass to CommonApi.api and the given client through
 * the c_2 superclass.
 */
package commonservice;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class CommonApiCall<R extends b2.g_2> extends com.google.android.gms.common.api.internal.c_2<R, CommonClient> {
   public CommonApiCall(GoogleApiClient client) {
      super(CommonApi.api, client);
   }
}
