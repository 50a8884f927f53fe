// Stand-in for Firebase Auth's AuthCredential (firebase-auth): a provider's token to sign in with.
// The stand-in has no service to send the token to, so it keeps only the provider's name.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    /** "google.com" or "facebook.com". */
    public String getProvider() {
        return provider;
    }
}
