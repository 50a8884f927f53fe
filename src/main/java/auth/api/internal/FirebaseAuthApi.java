/*
 * Registers the internal auth API statically, tying its name to the client builder and client key,
 * and gives callers a direct factory for FirebaseAuthClient.
 */
package auth.api.internal;

import android.content.Context;

public final class FirebaseAuthApi {
    private static final com.google.android.gms.common.api.a_2.g_2<AuthClient> CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3<AuthClient, ApiKeyOptions> CLIENT_BUILDER = new AuthClientBuilder();
    /**
     * Static fields initialize in textual order, so CLIENT_BUILDER and CLIENT_KEY must stay
     * declared above this line; otherwise API would receive null for them.
     */
    public static final com.google.android.gms.common.api.a_2<ApiKeyOptions> API = new com.google.android.gms.common.api.a_2<>("InternalFirebaseAuth.FIREBASE_AUTH_API",
            CLIENT_BUILDER, CLIENT_KEY);

    public static FirebaseAuthClient createAuth(Context context, ApiKeyOptions apiKeyOptions) {
        return new FirebaseAuthClient(context, apiKeyOptions);
    }
}
