// Stand-in for Google Play services' GoogleSignInApi (play-services-auth). No Google sign-in
// service is here: the sign-in intent is one nothing answers, and a result is successful only when
// the returned Intent really carries a GoogleSignInAccount under EXTRA_SIGN_IN_ACCOUNT.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SIGN_IN_ACCOUNT = "signInAccount";

    public Intent getSignInIntent(GoogleApiClient client) {
        // The client and its sign-in options are ignored. The real intent opens Play services'
        // sign-in screen configured by them.
        return new Intent(ACTION_SIGN_IN);
    }

    /** A null or empty Intent (the sign-in was cancelled or never answered) gives a failed result. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_SIGN_IN_ACCOUNT);
        return new GoogleSignInResult(account);
    }

    /** Nobody is signed in through this stand-in, so there is nothing to sign out. */
    public void signOut(GoogleApiClient client) {
    }
}
