/*
 * Implements clearAccount by wrapping the request in a ClearAccountCall and passing it to the
 * client's j method, then returning what j returns.
 */
package commonservice;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class ClearAccountApiImpl implements ClearAccountApi {

    @Override
    public final b2.c_2<Status> clearAccount(GoogleApiClient client) {
        return client.j(new ClearAccountCall(this, client));
    }
}
