/*
 * Declares the clear-account operation: it takes a GoogleApiClient and returns a b2.c_2 of Status.
 */
package commonservice;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public interface ClearAccountApi {
       b2.c_2<Status> clearAccount(GoogleApiClient client);
}
