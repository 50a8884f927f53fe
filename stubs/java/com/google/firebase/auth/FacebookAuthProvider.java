// Stand-in for Firebase Auth's FacebookAuthProvider (firebase-auth).
package com.google.firebase.auth;

public final class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        // Ignores the token, unlike Firebase, whose credential carries it.
        return new AuthCredential(PROVIDER_ID);
    }
}
