// Stand-in for the Facebook SDK's AccessToken (facebook-core): a Facebook login token, and the
// current one (null while nobody is logged in, which here is always, as no login service is here).
package com.facebook;

public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Kept only in memory here; the SDK also caches the current token on disk.
     */
    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
