// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth). No Firebase sign-in service is here:
// signing in with a credential gives a failed Task and nobody is signed in, unless a test's own call
// (answerSignedInWith) has said which account the next sign-in succeeds as.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    /** The account the next sign-in succeeds as (set by a test), or null. */
    private static FirebaseUser nextUser;

    /**
     * Held in memory only, unlike Firebase, which keeps the signed-in user across app restarts.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private FirebaseAuth() {
    }

    /**
     * Test hook: the next sign-in with a credential (any provider) succeeds as this account. The
     * e-mail and photo URL may be null, as for an account that has none.
     */
    public static synchronized void answerSignedInWith(final String displayName, final String email, final String photoUrl) {
        nextUser = new FirebaseUser() {
            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public Uri getPhotoUrl() {
                return photoUrl == null ? null : Uri.parse(photoUrl);
            }

            @Override
            public String getPhoneNumber() {
                return null;
            }
        };
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            if (nextUser == null) {
                return Tasks.forException(new Exception(
                        "No Firebase sign-in service is available for " + credential.getProvider()));
            }
            currentUser = nextUser;
            nextUser = null;
        }
        final FirebaseUser user = currentUser;
        // The Task is already complete when returned, unlike Firebase's, which completes after a
        // server round trip.
        return Tasks.forResult((AuthResult) () -> user);
    }

    /** The account signed in last, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
