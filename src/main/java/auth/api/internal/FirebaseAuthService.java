/*
 * Remote auth service contract. Each method sends one request together with a
 * FirebaseAuthCallbacks object, and the outcome comes back later through that object rather than
 * as a return value. FirebaseAuthServiceProxy gives each method a fixed transaction code. The call
 * classes pair a deprecated method (used when useLegacyApi is set) with a newer request-object
 * method, and pick one of the two per run.
 */
package auth.api.internal;

import android.os.IInterface;
import android.os.RemoteException;

import s2.o_2;
import s2.q_2;
import s2.s_2;
import s2.u_2;
import s2.w_2;
import s2.y_2;

public interface FirebaseAuthService extends IInterface {
    /**
     * Takes one request object and maps to proxy code 117.
     */
    void fetchSignInMethods(s2.h_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * The deprecated methods take raw strings or credentials and map to proxy codes below 30. The
     * call classes reach four of them, and only in legacy mode: linkWithEmailCredential,
     * reauthenticateWithEmailCredential, linkWithPhoneCredentialAndId and signInWithCredential.
     */
    @Deprecated
    void getAccountInfo(String str, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void linkWithEmailCredential(com.google.firebase.auth.b_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void linkWithPhoneCredentialAndId(String str, com.google.firebase.auth.h_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * The non-deprecated methods each take a single request object and map to proxy codes from 101
     * up.
     */
    void reauthenticateWithCredential(s2.j_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * LinkFederatedCredentialCall's legacy path, which sends user.Q() as the string.
     */
    @Deprecated
    void reauthenticateWithEmailCredential(String str, s2.r0_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Non-legacy path of both LinkEmailCredentialCall and ReauthenticateEmailLinkCall.
     */
    void reauthenticateWithEmailLink(w_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Non-legacy path of ReauthenticateWithCredentialCall.
     */
    void reauthenticateWithPhoneCredential(s_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void sendPasswordResetEmail(String str, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void sendVerificationCode(s2.l_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void setAccountInfo(String str, String str2, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void signInWithCredential(s2.r0_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Non-legacy path of LinkFederatedCredentialCall, which wraps user.Q() and its converted
     * credential in one o_2 request.
     */
    void signInWithEmailLink(o_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void signInWithPhoneCredential(com.google.firebase.auth.h_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void signInWithPhoneNumber(y_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    @Deprecated
    void updateEmailAndPassword(String str, String str2, String str3, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    void verifyAssertion(u_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;

    /**
     * Non-legacy path of LinkPhoneCredentialCall, which wraps user.Q() and the phone credential in
     * one q_2 request.
     */
    void verifyPhoneCredential(q_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException;
}
