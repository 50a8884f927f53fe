/*
 * Factory that the auth API registration uses to create an AuthClientImpl from the framework's
 * context, looper, client settings and connection callbacks.
 */
package auth.api.internal;

import android.content.Context;
import android.os.Looper;

final class AuthClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper,
            com.google.android.gms.common.internal.c_2 settings, Object obj,
            com.google.android.gms.common.api.d_2.b_2 callbacks, com.google.android.gms.common.api.d_2.c_2 listener) {
        // The options argument is cast straight to ApiKeyOptions, so any other options type fails
        // here with a ClassCastException.
        return new AuthClientImpl(context, looper, settings, (ApiKeyOptions) obj, callbacks, listener);
    }
}
