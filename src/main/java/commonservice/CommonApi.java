/*
 * Static registry that ties the "Common.API" name to its client key and CommonClientBuilder.
 * CommonApiCall reads api from here, and clearAccountApi is the entry point for the clear-account
 * operation.
 */
package commonservice;

import com.google.android.gms.common.api.Api;

public final class CommonApi {
   public static final Api.ClientKey<CommonClient> clientKey = new Api.ClientKey<>();
   private static final Api.AbstractClientBuilder<CommonClient, Object> clientBuilder = new CommonClientBuilder();
   public static final Api<Object> api;
   public static final ClearAccountApi clearAccountApi;

   static {
      api = new Api<>("Common.API", clientBuilder, clientKey);
      clearAccountApi = new ClearAccountApiImpl();
   }
}
