// Stand-in for Firebase's FirebaseInstanceId (firebase-iid). No push service is here to issue a
// token, so getToken() returns null until a test, acting as that service, issues one.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private static String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    private FirebaseInstanceId() {
    }

    /** The push token issued to this app, or null if none has been. */
    public String getToken() {
        // Never starts fetching a token, unlike Firebase, where getToken() begins generating one
        // when none exists.
        return token;
    }

    /** Test hook: plays the push service issuing a token. Nothing in the app calls it. */
    public static void issueToken(String newToken) {
        token = newToken;
    }
}
