// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth). No Firebase sign-in service is here:
// signing in with a credential gives a failed Task, and nobody is ever signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private FirebaseAuth() {
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception(
                "No Firebase sign-in service is available for " + credential.getProvider()));
    }

    /** Always null: nobody can sign in here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
