// Stand-in for Firebase Auth's FirebaseUser (firebase-auth): a signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Only four getters, unlike Firebase's FirebaseUser, which also has getUid and more.
 */
public abstract class FirebaseUser {

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();

    public abstract String getPhoneNumber();
}
