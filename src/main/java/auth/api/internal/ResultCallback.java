/*
 * Callback contract that delivers a typed result together with its Status in one call.
 */
package auth.api.internal;

import com.google.android.gms.common.api.Status;

interface ResultCallback<ResultT> {
    void onResult(ResultT result, Status status);
}
