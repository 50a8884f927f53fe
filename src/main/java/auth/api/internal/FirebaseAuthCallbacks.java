/*
 * Binder interface through which the auth service reports each outcome back. Every
 * FirebaseAuthService request carries one of these objects, so results arrive here rather than as
 * return values. FirebaseAuthCallbacksStub decodes incoming transaction codes 1 to 14 onto these
 * methods.
 */
package auth.api.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface FirebaseAuthCallbacks extends IInterface {
    void onAccountInfoResponse(s2.n0_2 response) throws RemoteException;

    void onCodeSent(String str) throws RemoteException;

    /**
     * Arrives as code 12. The status is read from the parcel before the credential, so both sides
     * must keep that order.
     */
    void onCredentialLinked(Status status, com.google.firebase.auth.h_2 credential) throws RemoteException;

    void onCustomTokenSignIn(String str) throws RemoteException;

    void onEmailCredentialResponse(s2.b0_2 response) throws RemoteException;

    void onEmailSent() throws RemoteException;

    void onPhoneCredentialResponse(com.google.firebase.auth.h_2 credential) throws RemoteException;

    void onSignInResponse(s2.h0_2 response) throws RemoteException;

    /**
     * Arrives as code 2. Two parcelables come from the same parcel: the response first, then the
     * result.
     */
    void onSignInResult(s2.h0_2 response, s2.f0_2 result) throws RemoteException;

    void onSignedOut() throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    void onSuccess() throws RemoteException;

    void onTokenRefreshed(String str) throws RemoteException;

    void onUserCreated(s2.d0_2 response) throws RemoteException;
}
